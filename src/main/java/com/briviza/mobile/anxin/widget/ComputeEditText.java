/*
 * Quantity stepper made of an inflated text field between minus and plus buttons that rewrite the
 * field as an integer. A button click reads the current text, adjusts the number and writes it
 * back. Each change to the text is forwarded to the optional listener through a TextWatcher that
 * is attached only while the view is in a window.
 */
package com.briviza.mobile.anxin.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.synolio.anxin.R;

public class ComputeEditText extends LinearLayout implements View.OnClickListener {

    private EditText editText;

    public ComputeEditText(Context context) {
        this(context, null);
    }

    public ComputeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.widget_compute_count_item_view, this);
        editText = (EditText) findViewById(R.id.id_editext_view);
        findViewById(R.id.id_less_value_view).setOnClickListener(this);
        findViewById(R.id.id_add_value_view).setOnClickListener(this);
    }

    /**
     * Never goes below 1: a count of 5 becomes 4, while 1, 0 or unparsable text all become 1.
     */
    private void decreaseCount() {
        int count = currentCount();
        if (count > 1) {
            count--;
        } else {
            count = 1;
        }
        editText.setText(String.valueOf(count));
    }

    /**
     * Empty or non-numeric text counts as 0, so a first press writes 1.
     */
    private void increaseCount() {
        int count = currentCount();
        count++;
        editText.setText(String.valueOf(count));
    }

    private int currentCount() {
        try {
            return getBuyCount();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * This throws NumberFormatException when the text is empty or not an integer, for example
     * after the user clears the field; the buttons read it through currentCount, which takes that
     * as 0.
     */
    public int getBuyCount() {
        return Integer.valueOf(editText.getText().toString());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Text set by the buttons or by setNumberValue reaches the listener only after attach,
        // because the watcher is registered here.
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_less_value_view:
                decreaseCount();
                break;
            case R.id.id_add_value_view:
                increaseCount();
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        editText.removeTextChangedListener(textWatcher);
        super.onDetachedFromWindow();
    }

    /**
     * Writing the text fires the watcher, so a registered listener also hears values set from code
     * while the view is attached.
     */
    public void setNumberValue(int value) {
        editText.setText(String.valueOf(value));
    }

    private OnTextChangedListener onTextChangedListener;

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        onTextChangedListener = listener;
    }

    /**
     * Receives the full new text on every edit, whether typed or set by a button; it may be empty
     * or non-numeric.
     */
    public interface OnTextChangedListener {
        void onTextChanged2(CharSequence charSequence);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (onTextChangedListener != null) {
                onTextChangedListener.onTextChanged2(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
