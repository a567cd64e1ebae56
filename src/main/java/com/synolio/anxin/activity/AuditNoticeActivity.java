/*
 * Shows a notice's audit records in a list with the pull gesture turned off, using a state overlay
 * for loading, error and content. onCreate asks the presenter for the notice, and onAuditsLoaded
 * fills the first of two merged adapters. Tapping the state view or clearing an audit reloads the
 * same notice. A finished submit posts a noticeReadState event that carries the notice ID.
 */
package com.synolio.anxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.AuditNewListAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.AuditData;
import com.synolio.anxin.model.NoticeDetail;
import com.synolio.anxin.presenter.NoticePresenter;
import com.synolio.anxin.view.AuditView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

import me.pelsatix.android.view.adapter.MergeAdapter;

public class AuditNoticeActivity extends BaseToolBarActivity
  implements AuditView, StateViewHelper.OnStateClickListener {

  @Bind(R.id.id_recyclerView)
  RecyclerView mRecyclerView;
  @Bind(R.id.id_refreshLayout)
  SwipeRefreshLayout mRefreshLayout;

  private StateViewHelper pageStateController;
  /**
   * Both adapters go into one MergeAdapter, so contractAdapter rows come first in the list.
   */
  private AuditNewListAdapter contractAdapter, readOnlyAdapter;

  private NoticePresenter presenter;
  /**
   * Taken from the intent's "id" extra and reused by every reload.
   */
  private String noticeId;

  @Override public void onAuditsCleared() {
    presenter.loadNotice(noticeId);
  }

  @Override public void onStateClick(View view, int flag) {
    // Resets the overlay before reloading, so a retry starts over from the first state.
    this.pageStateController.showEmpty();
    presenter.loadNotice(noticeId);
  }

  @Override public void onAuditsLoaded(List<AuditData> list) {
    // An empty or null result shows the empty state.
    if (list == null || list.size() == 0) {
      pageStateController.showLoading();
    } else {
      // Each load replaces the audits, so a reload after a cleared audit shows them once.
      contractAdapter.setItems(list);
      contractAdapter.notifyDataSetChanged();
      this.pageStateController.showContent();
    }
  }

  @Override public void onError2(Throwable throwable) {
    // Any load failure replaces the page with the error state; the state helper reports taps to
    // onStateClick.
    this.pageStateController.showError();
  }

  @Override public void onNoticeLoaded(NoticeDetail detailData) {

  }

  @Override public void onSubmitDone() {
    // Posts on the shared EventBus under the key noticeReadState, with the notice ID as payload.
    EventBus.getInstance()
        .postEvent("noticeReadState", noticeId);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_recyclerview);
    ButterKnife.bind(this);

    Intent intent = getIntent();
    noticeId = intent.getStringExtra("id");

    // Pull-to-refresh is switched off, so reloads come only from state taps and cleared audits.
    mRefreshLayout.setEnabled(false);
    pageStateController = new StateViewHelper();
    pageStateController.setStateClickListener(this);
    pageStateController.attachTo(mRefreshLayout);
    pageStateController.showEmpty();

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(layoutManager);

    contractAdapter = new AuditNewListAdapter(this, this);
    readOnlyAdapter = new AuditNewListAdapter(this, this);
    readOnlyAdapter.setShowFirstDivider(true);
    MergeAdapter mergeAdapter = new MergeAdapter();
    mergeAdapter.addAdapter(contractAdapter);
    mergeAdapter.addAdapter(readOnlyAdapter);
    mRecyclerView.setAdapter(mergeAdapter);

    presenter = new NoticePresenter(this, this);
    // The presenter gets the ID both as its own state and as the argument of the first load.
    presenter.setNoticeId(noticeId);
    presenter.loadNotice(noticeId);
  }
}
