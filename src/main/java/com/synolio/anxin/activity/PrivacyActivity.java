package com.synolio.anxin.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.model.PrivacyData;
import com.synolio.anxin.presenter.PrivacyPresenter;
import com.synolio.anxin.view.PrivacyView;
import com.synolio.anxin.widget.StateViewHelper;

/**
 * The privacy policy, loaded from the server: its title in the toolbar and its text below.
 */
public class PrivacyActivity extends BaseToolBarActivity implements PrivacyView,
        StateViewHelper.OnStateClickListener {

    private TextView mContentTextView;
    private StateViewHelper stateView;
    private PrivacyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        mContentTextView = (TextView) findViewById(R.id.id_content_textView);
        // links in the policy open in the browser
        mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        stateView = new StateViewHelper();
        stateView.attachTo(findViewById(R.id.id_scrollView));
        stateView.setStateClickListener(this);
        // StateViewHelper's showEmpty shows the loading view, showLoading the empty one
        stateView.showEmpty();

        presenter = new PrivacyPresenter(this, this);
        presenter.loadPrivacyData();
    }

    @Override
    public void showPrivacy(PrivacyData privacy) {
        if (privacy == null) {
            stateView.showLoading();
            return;
        }
        if (!TextUtils.isEmpty(privacy.getTitle())) {
            setTitle(privacy.getTitle());
        }
        mContentTextView.setText(privacy.getContent() == null ? "" : Html.fromHtml(privacy.getContent()));
        stateView.showContent();
    }

    @Override
    public void onError2(Throwable throwable) {
        stateView.showError();
    }

    @Override
    public void onStateClick(View view, int state) {
        stateView.showEmpty();
        presenter.loadPrivacyData();
    }
}
