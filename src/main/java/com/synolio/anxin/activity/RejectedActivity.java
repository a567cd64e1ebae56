/*
 * Screen that takes a written reason for rejecting one audit record and sends it through
 * NoticePresenter as a status change to "refused". onCreate reads the record id and audit type
 * from the intent extras "id" and "type", binds the views and creates the presenter, all before
 * any click can reach onClick. Submitting needs non-blank text. The screen closes on cancel or
 * when the presenter calls onAuditsCleared, and the other AuditView callbacks do nothing here.
 */
package com.synolio.anxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseActivity;
import com.synolio.anxin.presenter.NoticePresenter;
import com.synolio.anxin.model.AuditData;
import com.synolio.anxin.model.NoticeDetail;
import com.synolio.anxin.view.AuditView;

import java.util.List;

import me.pelsatix.android.util.ToastUtils;

/**
 * 驳回
 */
public class RejectedActivity extends BaseActivity implements AuditView {

    /**
     * Set from the intent in onCreate and passed to the presenter unchanged, null included if the
     * extra is absent.
     */
    private String recordId;
    private String auditType;

    /**
     * Created at the end of onCreate; submitRejection depends on it being set.
     */
    private NoticePresenter auditPresenter;

    @Bind(R.id.id_cancel_textView)
    TextView mCancelTextView;
    @Bind(R.id.id_submit_textView)
    TextView mSubmitTextView;
    @Bind(R.id.id_content_textView)
    EditText mContentTextView;


    @OnClick({R.id.id_cancel_textView, R.id.id_submit_textView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_cancel_textView: {
                finish();
                break;
            }

            case R.id.id_submit_textView: {
                submitRejection();
                break;
            }
        }
    }

    private void submitRejection() {
        // Trimming makes a reason of only spaces count as empty: "   " becomes "" and shows the
        // toast instead of submitting.
        String content = mContentTextView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToastRes(this, R.string.string_notice_reject_null_text);
        } else {
            // The literal "refused" is the status sent together with the id, type and trimmed
            // reason.
            auditPresenter.changeAuditStatus(recordId, "refused", auditType, content);
        }
    }

    /**
     * Left empty because this screen displays no notice detail.
     */
    @Override
    public void onNoticeLoaded(NoticeDetail detail) {

    }

    @Override
    public void onAuditsLoaded(List<AuditData> list) {

    }

    /**
     * Submitting does not close the screen. It finishes only when onAuditsCleared is called.
     */
    @Override
    public void onAuditsCleared() {
        finish();
    }

    @Override
    public void onSubmitDone() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rejected);

        // Must run after setContentView, so the bound views exist in the inflated layout.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        recordId = intent.getStringExtra("id");
        auditType = intent.getStringExtra("type");

        // The activity serves as both context and AuditView, so the presenter's results come back
        // to the callbacks above.
        auditPresenter = new NoticePresenter(this, this);

    }
}
