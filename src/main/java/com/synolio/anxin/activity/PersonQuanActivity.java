/*
 * Shows one person's posts, identified by the "id" intent extra, below a header view, and lets a
 * logged-in user like or delete posts. onCreate binds the views, creates the state helper and
 * calls initViews. initViews builds a merged adapter of header and post list and asks the
 * presenter for data, which showPersonQuan then fills in. Item actions arrive through updateQuan
 * and showQuanAt, which store the chosen post and position. The later callbacks setLoading and
 * refresh, and the delete dialog, act on that stored pair.
 */
package com.synolio.anxin.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.PersonQuanListAdapter;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.base.BaseActivity;
import com.synolio.anxin.model.PersonQuanData;
import com.synolio.anxin.model.QuanAddressData;
import com.synolio.anxin.model.QuanData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.PersonPresenter;
import com.synolio.anxin.view.PersonQuanView;
import com.synolio.anxin.widget.PersonQuanHeaderView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

import me.pelsatix.android.view.adapter.MergeAdapter;

public class PersonQuanActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, PersonQuanView, StateViewHelper.OnStateClickListener {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Position and post of the last item acted on. updateQuan and showQuanAt set them, and a
     * second action before the first answer arrives overwrites them.
     */
    private int position;
    private QuanData selectedQuan;
    private String personId;

    private StateViewHelper statusHelper;
    private PersonQuanListAdapter adapter;
    private PersonPresenter presenter;

    private PersonQuanHeaderView headerView;

    private void initViews() {
        mRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divide_quan_item_drawable));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new PersonQuanListAdapter(this, this);
        adapter.setEditable(true);

        headerView = new PersonQuanHeaderView(this, mRecyclerView);

        // The header view is added before the post adapter, so every post row follows the header
        // in the list.
        MergeAdapter mergeAdapter = new MergeAdapter();
        mergeAdapter.addView(headerView.getView());
        mergeAdapter.addAdapter(adapter);
        mRecyclerView.setAdapter(mergeAdapter);

        presenter = new PersonPresenter(this, this);
        // statusHelper must already exist here, because showPersonQuan switches its state when the
        // data arrives.
        presenter.loadPersonQuan(personId);
    }

    @Override
    public void refresh() {
        // Removes the row at the stored position and redraws the whole post list.
        adapter.removeItem(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateQuan(int position, QuanData quan) {
        // A logged-out user goes to login instead. Otherwise the post is stored and its praise
        // count is requested by its say id.
        if (UserSession.getInstance().isLoggedIn()) {
            this.selectedQuan = quan;
            this.position = position;

            presenter.loadPraiseNum(quan.getSay_id());
        } else {
            Navigator.openMobileLogin(this); //跳转登录
        }
    }

    @Override
    public void onStateClick(View view, int state) {
        // Any tap on the state view, whatever its state value, resets it to empty and reloads the
        // feed.
        statusHelper.showEmpty();
        presenter.loadPersonQuan(personId);
    }

    @Override
    public void showPersonQuan(PersonQuanData data) {
        mRefreshLayout.setRefreshing(false);
        // A null result shows the loading state. Otherwise the header and the post list are filled
        // from the same data.
        if (data == null) {
            statusHelper.showLoading();
        } else {
            headerView.bind(data);

            adapter.setItems(data.getContent());
            adapter.notifyDataSetChanged();
            statusHelper.showContent();
        }
    }

    @Override
    public void showAddresses(List<QuanAddressData> addresses) {
    }

    @Override
    public void setLoading(boolean loading) {
        // Treats the flag as the new liked state. true sets is_praise and adds one, e.g.
        // praise_num 4 becomes 5; false clears it and subtracts one. selectedQuan must have been
        // stored first, and only the stored position is redrawn.
        int praiseNum = loading ? selectedQuan.getPraise_num() + 1 : selectedQuan.getPraise_num() - 1;
        selectedQuan.setIs_praise(loading);
        selectedQuan.setPraise_num(praiseNum);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showQuanAt(int position, QuanData quan) {
        if (UserSession.getInstance().isLoggedIn()) {
            this.position = position;
            this.selectedQuan = quan;
            // Asks for delete confirmation through managed dialog id 1000, which onCreateDialog
            // builds.
            showDialog(1000);
        } else {
            Navigator.openMobileLogin(this); //跳转登录
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @OnClick(R.id.id_backPress_imageView)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_quan);
        ButterKnife.bind(this);

        personId = getIntent().getStringExtra("id");
        statusHelper = new StateViewHelper();
        statusHelper.attachTo(mRefreshLayout);
        statusHelper.setStateClickListener(this);
        statusHelper.showEmpty();

        initViews();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // A managed dialog is created once and then reused. For that reason the positive button
        // reads selectedQuan when clicked rather than capturing a post when built.
        if (id == 1000) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.string_payment_dialog_title_text);
            builder.setMessage(R.string.string_person_quan_list_delete_article);
            builder.setPositiveButton(R.string.string_person_quan_list_delete_button_text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    presenter.deleteArticle(PersonQuanActivity.this.selectedQuan.getSay_id());
                }
            });
            builder.setNegativeButton(R.string.string_common_cancel_text, null);

            return builder.create();
        }

        return super.onCreateDialog(id);
    }

    @Override
    public void onRefresh() {
        // Reloads the whole feed for personId. setRefreshing does nothing, and showPersonQuan
        // stops the spinner.
        presenter.loadPersonQuan(personId);
    }
}
