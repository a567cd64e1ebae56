/*
 * Search header bar with a back button, a text field, a clear button and a search button. Every
 * constructor inflates the layout into this horizontal layout and binds it. After that,
 * ButterKnife routes clicks, the keyboard's search action and text edits into the handler methods
 * here. Callers observe the bar through two listener interfaces: TextChangeListener for every edit
 * and SearchButtonListener for a search request.
 */
package com.synolio.anxin.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.synolio.anxin.R;
import com.synolio.anxin.navigation.ClickFilter;

import me.pelsatix.android.util.KeyboardUtils;

/**
 * 搜索模块头部输入栏
 */

public class UISearchView extends LinearLayout {
    
    @Bind(R.id.id_search_editText) EditText mContentEditText;
    
    /**
     * Obtained from the context in init and used only by onBackPressed.
     */
    private Activity            activity;
    private SearchButtonListener buttonClickListener;
    private TextChangeListener  textChangedListener;
    
    public UISearchView(Context context) {
        super(context);
        init(context);
    }
    
    public UISearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public UISearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        activity = KeyboardUtils.getActivity(context);
        // 初始化
        inflate(context, R.layout.widget_search_header_item_view, this);
        // Binding must follow inflate because it looks up ids inside the inflated layout.
        ButterKnife.bind(this, this);
    }
    
    public void setContentText(CharSequence text) {
        mContentEditText.setText(text);
        // Moves the cursor to the end of the new text; for example, after setting "abc" the
        // selection is at 3.
        mContentEditText.setSelection(mContentEditText.getText().length());
    }
    
    @OnTextChanged(R.id.id_search_editText)
    public void afterTextChanged(Editable edit) {
        if (textChangedListener != null) {
            textChangedListener.onTextChanged(edit);
        }
    }
    
    public CharSequence getTextContent() {
        return mContentEditText.getText();
    }
    
    @OnClick(R.id.id_back_imageView)
    public void onBackPressed() {
        activity.onBackPressed();
    }
    
    @OnClick(R.id.id_cleartext_imageView)
    public void onClearEditText() {
        mContentEditText.setText("");
    }
    
    @OnEditorAction(R.id.id_search_editText)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true for IME_ACTION_SEARCH marks the action as handled. Other actions return
        // false and are left to the system.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearchClick();
            return true;
        }
        return false;
    }
    
    @OnClick(R.id.id_search_button)
    public void onSearchClick() {
        // Searches only when a listener is set and the field is non-empty. With an empty field
        // nothing happens, so onSearch is never called for an empty query.
        if (buttonClickListener != null && !TextUtils.isEmpty(mContentEditText.getText())) {
            if (!ClickFilter.isFastClick()) { // 过滤快速点击
                buttonClickListener.onSearch();
            }
        }
    }
    
    public void setButtonClickListener(SearchButtonListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }
    
    public void setOnTextChangedListener(TextChangeListener listener) {
        this.textChangedListener = listener;
    }
    
    public interface SearchButtonListener {
        void onSearch();
    }
    
    public interface TextChangeListener {
        void onTextChanged(Editable editable);
    }
}
