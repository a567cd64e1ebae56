/*
 * Connects FaultDescriptionActivity to its layout. bind finds six views by id, stores them in the
 * activity's fields, attaches a text watcher to the content field and a debounced click listener
 * to the commit view. unbind clears all six fields.
 */
package com.synolio.anxin.activity;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class FaultDescriptionActivity$$ViewBinder<T extends FaultDescriptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks an id, so each of
    // these views must exist.
    view = finder.findRequiredView(source, R.id.id_repair_address_textView, "field 'mRepairAddressTextView'");
    target.mRepairAddressTextView = finder.castView(view, R.id.id_repair_address_textView, "field 'mRepairAddressTextView'");
    view = finder.findRequiredView(source, R.id.id_label_view, "field 'mLabelView'");
    target.mLabelView = finder.castView(view, R.id.id_label_view, "field 'mLabelView'");
    view = finder.findRequiredView(source, R.id.id_content_editText, "field 'mContentEditText' and method 'afterTextChanged'");
    target.mContentEditText = finder.castView(view, R.id.id_content_editText, "field 'mContentEditText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged((android.text.Editable) finder.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(android.text.Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.id_number_textView, "field 'mNumberTextView'");
    target.mNumberTextView = finder.castView(view, R.id.id_number_textView, "field 'mNumberTextView'");
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_commit_textView, "field 'mCommitTextView' and method 'onClick'");
    target.mCommitTextView = finder.castView(view, R.id.id_commit_textView, "field 'mCommitTextView'");
    // Taps in quick succession are dropped, and the clicked view is passed on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

    });
  }

  @Override
  public void unbind(T target) {
    target.mRepairAddressTextView = null;
    target.mLabelView = null;
    target.mContentEditText = null;
    target.mNumberTextView = null;
    target.mRecyclerView = null;
    target.mCommitTextView = null;
  }
}
