/*
 * Shows the post list of one selected circle address, with pull-to-refresh, paged loading,
 * deleting and praising, and sends each load or change request to a CircleQuanPresenter. The
 * QuanListView callbacks implemented below update the screen. A list needs an address first:
 * without one the fragment requests the address list, and showAddresses binds the default address
 * or opens the picker. A picked address also arrives as a "quanAddress" event. Binding an address
 * reloads page 1, and the refreshing flag decides in showQuans whether a page replaces or extends
 * the list. itemPosition and selectedQuan are recorded before a delete or praise request and read
 * back by refresh and setLoading.
 */
package com.synolio.anxin.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.QuanListAdapter;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.event.EventListener;
import com.synolio.anxin.model.QuanAddressData;
import com.synolio.anxin.model.QuanData;
import com.synolio.anxin.model.UserData;
import com.synolio.anxin.model.quan.PraiseData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.CircleQuanPresenter;
import com.synolio.anxin.view.QuanListView;
import com.synolio.anxin.widget.CenterTextView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;
import me.pelsatix.android.view.adapter.MergeAdapter;

/**
 * 圈子
 */

public class QuanFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, EventListener, QuanListView, StateViewHelper.OnStateClickListener, OnLoadMoreListener {

    /**
     * Inflated once and kept across view recreation, so the same view and its bound fields are
     * reused each time.
     */
    private View rootView;
    private QuanListAdapter adapter;
    private CircleQuanPresenter presenter;
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.id_title_textView)
    TextView mTitleTextView;
    @Bind(R.id.id_release_imageView)
    ImageView mReleaseImageView;
    @Bind(R.id.id_linear_layout_view)
    RelativeLayout mLinearLayout;
    @Bind(R.id.id_title_item_view)
    RelativeLayout mTitleItemView;
    @Bind(R.id.id_praise_comment_textView)
    CenterTextView mPraiseCommentTextView;

    private StateViewHelper stateLayout;
    private QuanAddressData address;
    /**
     * Page number sent to the presenter. onRefresh resets it to 1 and each onLoadMore adds one, so
     * two load-mores after a refresh request page 3.
     */
    private int pageIndex = 1;

    private int addressId;
    /**
     * Adapter position of the post last acted on. showQuanAt sets it before a delete and
     * updateQuan before a praise; refresh and setLoading read it, and a later action overwrites
     * it.
     */
    private int itemPosition;
    /**
     * Taken from the latest page result; while it is true, canLoadMore stops further page
     * requests.
     */
    private boolean lastPage;
    /**
     * True when the pending page request came from onRefresh, so showQuans replaces the items
     * instead of appending them.
     */
    private boolean refreshing;

    /**
     * Post whose praise state setLoading updates. Only updateQuan sets it, so setLoading depends
     * on updateQuan having run first.
     */
    private QuanData selectedQuan;
    private List<PraiseData> praiseList;

    public QuanFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The null check binds the fields only on the first call; later calls return the same
        // already-bound view.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_quan, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    /**
     * Detaches the cached root from its container so the next onCreateView can hand it to a new
     * parent.
     */
    @Override
    public void onDestroyView() {
        // 当前视图已经被销毁，移除保存的视图
        ((ViewGroup) rootView.getParent()).removeView(rootView);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // 移除事件侦听器
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态视图辅助工具类
        stateLayout = new StateViewHelper();
        // Taps on the state view come back to this fragment's onStateClick, which retries from
        // page 1.
        stateLayout.setStateClickListener(this);
        // 添加事件侦听器
        EventBus.getInstance().addListener(this);

        // activity must already be set by onAttach at this point.
        presenter = new CircleQuanPresenter(activity, this);
    }

    /**
     * 绑定地址
     */
    private void bindAddress() {
        // Requires a non-null address. addressId is the value later page loads, the address picker
        // and the post editor receive.
        addressId = address.getId();
        // 填充标题字段
        mTitleTextView.setText(address.getName());
        // The release icon appears only for addresses that allow posting, so openPostArticle is
        // reachable only then.
        if (address.is_post()) {
            mReleaseImageView.setVisibility(View.VISIBLE);
        } else {
            mReleaseImageView.setVisibility(View.GONE);
        }
        // Every address change therefore reloads the list from page 1.
        onRefresh();
    }

    /**
     * 显示空地址
     */
    private void showAddressEmpty() {
        // 地址数据为空，打开地址选择界面
        Navigator.openQuanAddress(activity, addressId);
        // 更新空状态描述
        stateLayout.setMessageRes(R.string.string_quan_list_select_empty_text);
        // Besides opening the picker right away, this gives the empty view an action button that
        // reopens it if the user returns without choosing.
        stateLayout.setActionText(R.string.string_quan_list_select_title_text);
        stateLayout.setActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 切换到用户地址列表
                Navigator.openQuanAddress(activity, addressId);
            }
        });
        // 显示空状态 (StateViewHelper.showLoading shows the empty view)
        stateLayout.showLoading();
    }

    @Override
    protected void loadData() {
        // Without an address no list can be loaded, so the address list is requested first and
        // showAddresses decides what to bind.
        if (address == null) {
            // 显示加载状态 (StateViewHelper.showEmpty shows the loading view)
            stateLayout.showEmpty();
            // 没有选择默认地址，查询默认地址
            presenter.loadQuanAddress();
        } else {
            // 填充地址数据
            bindAddress();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置当前下拉刷新视图监听器
        mRefreshLayout.setOnRefreshListener(this);
        // 绑定状态视图到刷新视图
        stateLayout.attachTo(mRefreshLayout);
        // 显示加载状态 (StateViewHelper.showEmpty shows the loading view)
        stateLayout.showEmpty();

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        // 设置固定大小
        mRecyclerView.setHasFixedSize(true);
        // 设置布局管理器
        mRecyclerView.setLayoutManager(manager);
        // adapter is null only on the first view creation. The same RecyclerView is reused later,
        // so adding the scroll listener and divider again would stack duplicates.
        if (adapter == null) {
            // 添加加载更多滚动侦听器
            mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
            // 创建项目分割线
            DividerItemDecoration decoration = new DividerItemDecoration(activity,
                    manager.getOrientation());
            decoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.ll_divide_quan_item_drawable));
            mRecyclerView.addItemDecoration(decoration);
        }

        // 创建合并适配器
        MergeAdapter mergeAdapter = new MergeAdapter();
        // A new adapter is built on each view creation, so the list starts empty until posts are
        // loaded again.
        adapter = new QuanListAdapter(activity, this);
        mergeAdapter.addAdapter(adapter);
        mRecyclerView.setAdapter(mergeAdapter);

        // Messages load here and again on every onResume.
        presenter.loadMessage();
    }

    @Override
    public void onResume() {
        presenter.loadMessage();
        super.onResume();
    }

    private void openPostArticle() {
        // Posting requires a logged-in user; otherwise the login screen opens instead of the
        // editor.
        if (!UserSession.getInstance().isLoggedIn()) {
            // 用户未登录
            Navigator.openMobileLogin(activity);
        } else {
            // 已登录 打开文字编辑页面
            Navigator.openPostArticle(activity, addressId);
        }
    }

    @OnClick({R.id.id_title_textView, R.id.id_release_imageView, R.id.id_praise_comment_textView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_title_textView:    // 跳转到地址界面
                Navigator.openQuanAddress(activity, addressId);
                break;
            case R.id.id_release_imageView:
                openPostArticle();
                break;
            case R.id.id_praise_comment_textView:
                Navigator.openMessages(activity);  // 跳转到评论和赞
                break;
        }
    }

    @Override
    public void onEvent(String eventName, Object object) {
        // "quanAddress" carries the picked QuanAddressData. "postArticle" reloads the current
        // address from page 1 and scrolls to the top, so it relies on address already being set.
        if (TextUtils.equals(eventName, "quanAddress")) {
            // 选择了一个地址
            address = (QuanAddressData) object;
            // 绑定地址
            bindAddress();
        } else if (TextUtils.equals(eventName, "postArticle")) {
            // 刷新圈子列表
            bindAddress();
            // 回到列表顶部
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        refreshing = true;
        // 加载第一页的圈子数据
        presenter.loadCircleData(addressId, pageIndex);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        refreshing = false;
        // 加载更多的圈子数据
        presenter.loadCircleData(addressId, pageIndex);
    }

    @Override
    public void onStateClick(View view, int state) {
        // Switches back to the loading view before retrying from page 1.
        stateLayout.showEmpty();
        // 重新加载圈子数据
        onRefresh();
    }

    @Override
    public boolean canLoadMore(int page) {
        // The page argument is ignored; only the last-page flag from the most recent result
        // decides.
        return !lastPage;
    }

    @Override
    public void onError2(Throwable error) {
        stateLayout.showError();
    }

    @Override
    public void showAddresses(List<QuanAddressData> addresses) {
        // Takes the first address marked default. The else branch clears address for each
        // non-default entry seen before that. Example: for [A, B(default)], address is null after
        // A, then becomes B and the loop stops. An empty list skips the loop and leaves address as
        // it was.
        if (addresses != null) {
            for (int i = 0; i < addresses.size(); i++) {
                if (addresses.get(i).is_default()) {
                    address = addresses.get(i);
                    break;
                } else {
                    address = null;
                }
            }
            if (address != null) {
                // 填充地址数据
                bindAddress();
            } else {
                // 没有默认地址
                showAddressEmpty();
            }
        } else {
            // 地址数据为空
            showAddressEmpty();
        }
    }

    @Override
    public void showQuans(List<QuanData> quans, boolean last) {
        lastPage = last;
        // 设置不是正在刷新
        mRefreshLayout.setRefreshing(false);
        // The list is replaced on refresh and appended on load-more, and it is redrawn fully in
        // both cases.
        if (refreshing) {
            // 重新设置加载的新数据
            adapter.setItems(quans);
            adapter.notifyDataSetChanged();
        } else {
            // 添加加载的下一页数据
            adapter.addItems(quans);
            adapter.notifyDataSetChanged();
        }
        // This is checked after the update. A refresh with no posts shows the empty view, while an
        // empty later page keeps the existing content.
        if (adapter.isEmpty()) {
            // 显示空数据视图 (StateViewHelper.showLoading shows the empty view)
            stateLayout.showLoading();
        } else {
            // 显示内容视图
            stateLayout.showContent();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Only toggles mLinearLayout's visibility; the swipe refresh spinner is turned off
        // separately in showQuans.
        mLinearLayout.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showQuanAt(int position, QuanData object) {
        // Deleting needs a logged-in user. The position is stored before the request so refresh
        // can remove that row afterwards.
        if (!UserSession.getInstance().isLoggedIn()) {
            // 用户未登录
            Navigator.openMobileLogin(activity);
        } else {
            itemPosition = position;
            presenter.deleteArticle(object.getSay_id());
        }
    }

    @Override
    public void setLoading(boolean isParised) {
        // The count moves by one in the chosen direction: a post with 5 praises shows 6 after
        // praising and 4 after withdrawing.
        int praise_num = isParised ? (selectedQuan.getPraise_num() + 1) : (selectedQuan.getPraise_num() - 1);
        UserData userData = UserSession.getInstance().getUser();
        // The list taken from the post is edited and then set back on it before the row at
        // itemPosition is redrawn.
        praiseList = selectedQuan.getPraise_list();
        if (isParised) {
            // The new entry for the current user, built from the session user's id, nickname and
            // face image, goes at the end of the list.
            PraiseData praiseData = new PraiseData();
            praiseData.setUser_id(userData.getUser_id());
            praiseData.setNick_name(userData.getNickname());
            praiseData.setFace_img(userData.getUser_face());
            praiseList.add(praiseData);
        } else {
            // Matches entries by nickname. If no match is found, nothing is removed.
            int index = -1;
            for (int i = 0; i < praiseList.size(); i++) {
                PraiseData praiseData = praiseList.get(i);
                // 用户昵称相同
                if (userData.getNickname().equals(praiseData.getNick_name())) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                praiseList.remove(index);
            }
        }

        selectedQuan.setPraise_list(praiseList);
        selectedQuan.setIs_praise(isParised);
        selectedQuan.setPraise_num(praise_num);
        adapter.notifyItemChanged(itemPosition);
    }

    @Override
    public void refresh() {
        // Removes the post recorded by showQuanAt, so itemPosition must still point at that row.
        adapter.removeItem(itemPosition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateQuan(int position, QuanData quan) {
        // Praising needs login. The post and its position are stored first because setLoading
        // later updates that post and redraws that row.
        if (UserSession.getInstance().isLoggedIn()) {
            this.selectedQuan = quan;
            this.itemPosition = position;
            presenter.loadPraiseNum(quan.getSay_id());
        } else {
            Navigator.openMobileLogin(activity);
        }
    }
}
