/*
 * Attaches a UISearchView's input field and its three buttons to the view's handler methods. The
 * search field is stored in mContentEditText and gets two listeners: an editor-action listener,
 * whose boolean result goes back to the keyboard, and a text watcher. The search, clear and back
 * buttons each call one target method.
 */
package com.synolio.anxin.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class UISearchView$$ViewBinder<T extends UISearchView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_search_editText, "field 'mContentEditText', method 'onEditorAction', and method 'afterTextChanged'");
    target.mContentEditText = finder.castView(view, R.id.id_search_editText, "field 'mContentEditText'");
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(textView, actionId, event);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged forwards anything. It passes the current text, cast to Editable, into
      // the target's afterTextChanged, so the target hears every edit while the before- and
      // after-change callbacks do nothing.
      @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.afterTextChanged(finder.<Editable>castParam(text, "onTextChanged", 0, "afterTextChanged", 0));
      }

      @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable editable) {
      }
    });
    view = finder.findRequiredView(source, R.id.id_search_button, "method 'onSearchClick'");
    // The debouncing listener drops repeated clicks that arrive before its posted re-enable has
    // run, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onSearchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_cleartext_imageView, "method 'onClearEditText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClearEditText();
      }
    });
    view = finder.findRequiredView(source, R.id.id_back_imageView, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onBackPressed();
      }
    });
  }

  /**
   * Only the field is cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mContentEditText = null;
  }
}
