package com.synolio.anxin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.presenter.RepairActionPresenter;
import com.synolio.anxin.view.StatusView;

import me.pelsatix.android.util.ToastUtils;

/**
 * 报修评价
 * <p>
 * Rates a finished repair order (the "id" extra) with a score and an optional text, or reports the
 * same fault again when the repair did not help. Either way the screen closes on success, and the
 * order screens reload on resume.
 */
public class RepairEvaluationActivity extends BaseToolBarActivity implements StatusView, View.OnClickListener {

    private RatingBar mRatingBar;
    private EditText mContentEditText;
    private TextView mCommitTextView;
    private TextView mAgainTextView;

    private RepairActionPresenter actionPresenter;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_evaluation);
        setTitle(R.string.string_repair_order_item_evaluation_text);
        mRatingBar = (RatingBar) findViewById(R.id.ratingBar);
        mContentEditText = (EditText) findViewById(R.id.id_content_editText);
        mCommitTextView = (TextView) findViewById(R.id.id_commit_textView);
        mAgainTextView = (TextView) findViewById(R.id.id_again_textView);
        mCommitTextView.setOnClickListener(this);
        mAgainTextView.setOnClickListener(this);

        orderId = getIntent().getStringExtra("id");
        actionPresenter = new RepairActionPresenter(this, this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_commit_textView) {
            int score = Math.round(mRatingBar.getRating());
            if (score <= 0) {
                ToastUtils.showToastRes(this, R.string.string_repair_evaluation_score_null_text);
                return;
            }
            JSONObject object = new JSONObject();
            object.put("id", orderId);
            object.put("score", score);
            object.put("text", mContentEditText.getText().toString());
            showLoading();
            actionPresenter.postEvaluation(object.toString());
        } else if (view.getId() == R.id.id_again_textView) {
            JSONObject object = new JSONObject();
            object.put("id", orderId);
            showLoading();
            actionPresenter.postAgainRepair(object.toString());
        }
    }

    /**
     * A request is on its way: both buttons are off until it answers.
     */
    @Override
    public void showLoading() {
        mCommitTextView.setEnabled(false);
        mAgainTextView.setEnabled(false);
    }

    /**
     * The evaluation was saved.
     */
    @Override
    public void hideLoading() {
        ToastUtils.showToastRes(this, R.string.string_repair_evaluation_success_text);
        finish();
    }

    /**
     * The fault was reported again as a new order.
     */
    @Override
    public void showEmpty() {
        ToastUtils.showToastRes(this, R.string.string_repair_again_success_text);
        finish();
    }

    @Override
    public void onError2(Throwable throwable) {
        super.onError2(throwable);
        mCommitTextView.setEnabled(true);
        mAgainTextView.setEnabled(true);
    }
}
