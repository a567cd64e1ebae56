/*
 * Shows one notice's detail as stacked section adapters and, for a notice awaiting a decision, a
 * refuse and confirm bar. The presenter loads the notice on create, on each resume, on each state
 * tap and after each cleared audit. It answers through onNoticeLoaded, which rebuilds the
 * sections, stores the detail and marks the notice read. The buttons act on that stored detail:
 * refuse opens the rejection screen, and confirm sends an audit status change.
 */
package com.synolio.anxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.contract.AuditInfoAdapter;
import com.synolio.anxin.adapter.contract.CompanyAdapter;
import com.synolio.anxin.adapter.contract.DetailedAdapter;
import com.synolio.anxin.adapter.contract.EnclosureAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.AuditData;
import com.synolio.anxin.model.NoticeDetail;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.NoticePresenter;
import com.synolio.anxin.view.AuditView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.ArrayList;
import java.util.List;

public class AuditNoticeNewActivity extends BaseToolBarActivity
    implements SwipeRefreshLayout.OnRefreshListener, AuditView,
    StateViewHelper.OnStateClickListener {
  @Bind(R.id.id_recyclerView)
  RecyclerView mRecyclerView;
  @Bind(R.id.id_refreshLayout)
  SwipeRefreshLayout mRefreshLayout;
  @Bind(R.id.id_confirm_button)
  TextView mConfirmButton;
  @Bind(R.id.id_item_view)
  LinearLayout mItemView;
  @Bind(R.id.id_refuse_button)
  TextView mRefuseButton;

  private StateViewHelper pageStateController;
  private DelegateAdapter delegateAdapter;
  private List<DelegateAdapter.Adapter> adapterList;

  private NoticePresenter presenter;
  /**
   * Holds the last loaded detail; it stays null until the first onNoticeLoaded, and onClick reads
   * it.
   */
  private NoticeDetail noticeDetail;
  /**
   * Starts null and is set from the loaded detail's app_notice_id; onSubmitDone posts it.
   */
  private String noticeId;

  /**
   * Comes from the intent's "data" boolean extra, false when absent, and is passed unchanged to
   * every load.
   */
  private boolean showActions;

  private void buildDetailAdapters(NoticeDetail detail) {
    // Sections appear in the order they are added: company, audit info, contract attachments, file
    // attachments, then contract details. The caller clears adapterList first, so each load
    // produces exactly five adapters.
    final CompanyAdapter companyAdapter = new CompanyAdapter(this);
    companyAdapter.setNotice(detail);
    companyAdapter.setItems(detail.getMain());
    adapterList.add(companyAdapter);

    final AuditInfoAdapter auditAdapter = new AuditInfoAdapter(this);
    auditAdapter.setItems(detail.getAudit_info());
    adapterList.add(auditAdapter);

    // The two EnclosureAdapter instances differ only in their title and in the attachment list
    // they get.
    final EnclosureAdapter contractAdapter = new EnclosureAdapter(this);
    contractAdapter.setTitle(getString(R.string.string_notice_contract_text));
    contractAdapter.setItems(detail.getContract_attachment());
    adapterList.add(contractAdapter);

    final EnclosureAdapter fileAdapter = new EnclosureAdapter(this);
    fileAdapter.setTitle(getString(R.string.string_notice_file_text));
    fileAdapter.setItems(detail.getFile_attachment());
    adapterList.add(fileAdapter);

    final DetailedAdapter detailedAdapter = new DetailedAdapter(this);
    detailedAdapter.setTitle(getString(R.string.string_notice_detailed_text));
    detailedAdapter.setItems(detail.getContract_detail_content());
    adapterList.add(detailedAdapter);
  }

  private void initRecyclerView() {
    final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
    mRecyclerView.setLayoutManager(layoutManager);
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    viewPool.setMaxRecycledViews(0, 10);
    mRecyclerView.setRecycledViewPool(viewPool);

    delegateAdapter = new DelegateAdapter(layoutManager, false);
    mRecyclerView.setAdapter(delegateAdapter);
  }

  @Override public void onAuditsCleared() {
    presenter.loadAuditNotice(showActions);
  }

  @Override public void onStateClick(View view, int flag) {
    this.pageStateController.showEmpty();
    presenter.loadAuditNotice(showActions);
  }

  @Override public void onNoticeLoaded(NoticeDetail detailData) {
    mRefreshLayout.setRefreshing(false);
    // Cleared first, so a reload replaces the five sections instead of adding five more.
    adapterList.clear();

    if (detailData == null) {
      pageStateController.showLoading();
    } else {
      noticeDetail = detailData;
      // The button bar shows only for status "wait". Any other or null status hides it, since the
      // literal-first equals tolerates null.
      mItemView.setVisibility("wait".equals(detailData.getStatus()) ?
          View.VISIBLE : View.GONE);
      buildDetailAdapters(detailData);

      // 刷新列表
      delegateAdapter.setAdapters(adapterList);
      delegateAdapter.notifyDataSetChanged();
      this.pageStateController.showContent();

      // Takes the ID from the loaded detail, so later noticeReadState events carry it.
      noticeId = detailData.getApp_notice_id();
      // Every successful load also reports the notice as read.
      presenter.setNoticeRead(detailData.getApp_notice_id());
    }
  }

  @Override public void onAuditsLoaded(List<AuditData> dataList) {
  }

  @Override public void onError2(Throwable throwable) {
    this.pageStateController.showError();
  }

  @Override public void onSubmitDone() {
    EventBus.getInstance().postEvent("noticeReadState", noticeId);
  }

  @OnClick({ R.id.id_refuse_button, R.id.id_confirm_button })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.id_refuse_button:
        // Passes the detail's ID and type to the rejection screen.
        Navigator.openRejected(this, noticeDetail.getId(), noticeDetail.getType());
        break;

      case R.id.id_confirm_button:
        // Sends status "audit" for the detail's ID and type, with an empty string as the last
        // argument.
        presenter.changeAuditStatus(noticeDetail.getId(),
            "audit", noticeDetail.getType(), "");
        break;

      default:
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_audit_notice);
    ButterKnife.bind(this);

    final Intent intent = getIntent();
    final String intentNoticeId = intent.getStringExtra("id");
    showActions = intent.getBooleanExtra("data", false);

    // The pull gesture is off, so reloads come from resume, state taps and cleared audits.
    mRefreshLayout.setEnabled(false);
    pageStateController = new StateViewHelper();
    pageStateController.setStateClickListener(this);
    mRefreshLayout.setOnRefreshListener(this);
    pageStateController.attachTo(mRefreshLayout);
    pageStateController.showEmpty();

    adapterList = new ArrayList<>();
    presenter = new NoticePresenter(this, this);
    presenter.setNoticeId(intentNoticeId);
    presenter.loadAuditNotice(showActions);
    initRecyclerView();
  }

  @Override public void onRefresh() {
    presenter.loadAuditNotice(showActions);
  }

  @Override protected void onResume() {
    super.onResume();
    // Runs on every return to the screen, so on the first start the notice is requested here as
    // well as in onCreate.
    presenter.loadAuditNotice(showActions);
  }
}
