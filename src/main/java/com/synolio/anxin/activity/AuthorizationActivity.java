/*
 * Shows an outcome screen: the intent's "data" flag picks a success or error icon, and its "type"
 * string becomes the caption. Both are set once in onCreate.
 */
package com.synolio.anxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;

public class AuthorizationActivity extends BaseToolBarActivity {
  @Bind(R.id.id_imageView)
  ImageView mImageView;
  @Bind(R.id.id_text_textView)
  TextView mTextTextView;

  private String resultType;
  private int resultId;
  private boolean isSuccess;

  private void showResult() {
    mImageView.setImageResource(isSuccess ? R.drawable.ic_refund_success : R.drawable
        .ic_refund_error);
    // A missing "type" extra gives null, which leaves the text empty.
    mTextTextView.setText(resultType);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_authorization);
    ButterKnife.bind(this);

    Intent intent = getIntent();
    resultType = intent.getStringExtra("type");
    resultId = intent.getIntExtra("id", 0);
    // Defaults to true, so a missing flag shows the success icon.
    isSuccess = intent.getBooleanExtra("data", true);
    showResult();
  }
}
