/*
 * Shows one post with its comments. A header view for the post sits above a comment adapter in one
 * merged list, and the presenter fills both after loadQuanDetail. A load-more scroll listener asks
 * for further pages while canLoadMore allows, and any scroll-state change clears the input and
 * drops the reply target. Sending posts either a top-level comment or a reply, chosen by whether
 * replyTarget is set, and showComment inserts the result locally. Praise actions require login and
 * update counts in place through hideLoading and setLoading.
 */
package com.synolio.anxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.QuanCommentAdapter;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.model.CommentData;
import com.synolio.anxin.model.QuanData;
import com.synolio.anxin.model.quan.DetailParentData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.QuanDetailPresenter;
import com.synolio.anxin.view.CommentView;
import com.synolio.anxin.widget.QuanDetailHeaderView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

import me.pelsatix.android.util.KeyboardUtils;
import me.pelsatix.android.util.ToastUtils;
import me.pelsatix.android.view.OnLoadMoreListener;
import me.pelsatix.android.view.adapter.LoadMoreScrollListener;
import me.pelsatix.android.view.adapter.MergeAdapter;

public class QuanDetailAcitivity extends BaseToolBarActivity
        implements OnLoadMoreListener, CommentView, StateViewHelper.OnStateClickListener {

    @Bind(R.id.id_recyclerView) RecyclerView mRecyclerView;
    @Bind(R.id.id_comment_text_editText) EditText mCommentTextEditText;
    @Bind(R.id.id_release_text_imageView) ImageView mReleaseTextImageView;

    private StateViewHelper stateView;
    private QuanDetailHeaderView headerView;
    private QuanCommentAdapter commentAdapter;

    private QuanDetailPresenter commentPresenter;

    private int quanId;
    /**
     * Position given by showCommentAt or showReply. showComment inserts the reply at
     * commentPosition - 1 in commentAdapter, so this is one past the adapter index.
     */
    private int commentPosition;
    /**
     * Nonzero only when showReply set it, and then sent as parent_id.
     */
    private int parentCommentId = 0;
    /**
     * The page of comments last requested; the detail load counts as page 1.
     */
    private int pageIndex = 1;
    private int clickedPosition;    // 点赞的当前位置(点赞使用，刷新点赞评论)
    private boolean isNewComment;   // 是否为最新评论(发布评论及二级评论刷新使用)
    /**
     * Set by every detail or comments response; canLoadMore returns its inverse.
     */
    private boolean isEnd;
    /**
     * The comment being answered, where null means the next send is a top-level comment. It is
     * cleared after a send completes and on any scroll-state change.
     */
    private CommentData replyTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quan_detail);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        quanId = intent.getIntExtra("id", 0);

        stateView = new StateViewHelper();
        stateView.attachTo(mRecyclerView);
        stateView.setStateClickListener(this);
        stateView.showEmpty();

        initList();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(commentAdapter);
        // Load-more requests arrive in onLoadMore, gated by canLoadMore.
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        commentAdapter = new QuanCommentAdapter(this, this);
        headerView = new QuanDetailHeaderView(this, mRecyclerView);
        headerView.setActionListener(this);

        // The header view goes first, then the comments, so each comment row sits below the header
        // in the list.
        MergeAdapter mergeAdapter = new MergeAdapter();
        mergeAdapter.addView(headerView.getView());
        mergeAdapter.addAdapter(commentAdapter);
        mRecyclerView.setAdapter(mergeAdapter);

        commentPresenter = new QuanDetailPresenter(this, this);
        // The first load is made only after headerView and commentAdapter exist, because showQuan
        // writes into both.
        commentPresenter.loadQuanDetail(quanId);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any scroll-state change, including the start of a drag, discards the typed text
                // and the reply target, so the next send becomes a top-level comment.
                KeyboardUtils.hideKeyboard(mCommentTextEditText);
                mCommentTextEditText.setText("");
                mCommentTextEditText.setHint(R.string.string_quan_detail_write_reviews);
                replyTarget = null;
            }
        });
    }

    @OnClick(R.id.id_release_text_imageView)
    public void startPostCommentTask() {
        // Logged-out users are sent to login and nothing is posted.
        if (!UserSession.getInstance().isLoggedIn()) {
            Navigator.openLogin(this, null);
        } else {
            if (TextUtils.isEmpty(mCommentTextEditText.getText())) {
                ToastUtils.showToastRes(this, R.string.string_comment_content_empty_text);
            } else {
                JSONObject jsonObject = new JSONObject();
                if (replyTarget != null) {
                    // Recorded so showComment knows, when the presenter answers, whether to insert
                    // at the top or at the replied position.
                    isNewComment = false;
                    jsonObject.put("comment_id", replyTarget.getComment_id());
                    // When 0, which is what showCommentAt sets, parent_id is left out of the
                    // request.
                    if (parentCommentId != 0) {
                        jsonObject.put("parent_id", parentCommentId);
                    }
                    jsonObject.put("content", mCommentTextEditText.getText().toString());
                    commentPresenter.postSecondComment(jsonObject.toString());
                } else {
                    // A top-level comment is tied to the post through say_id.
                    isNewComment = true;
                    jsonObject.put("say_id", quanId);
                    jsonObject.put("content", mCommentTextEditText.getText().toString());
                    commentPresenter.postComment(jsonObject.toString());
                }
                KeyboardUtils.hideKeyboard(mCommentTextEditText);
            }
        }
    }

    // 加载更多响应
    @Override
    public void onLoadMore() {
        // Pages advance by one per call; after the detail load at page 1, the first call asks for
        // page 2.
        pageIndex += 1;
        commentPresenter.loadComments(pageIndex, quanId);
    }

    @Override
    public void showQuan(QuanData data, boolean isEnd) {
        // isEnd is stored even when data is null, so this response alone decides whether more
        // pages are requested.
        this.isEnd = isEnd;
        // A null post keeps the state view in front of the list.
        if (data == null) {
            stateView.showLoading();
        } else {
            headerView.bindData(data);
            commentAdapter.setCommentCount(data.getComment_num());
            commentAdapter.setItems(data.getComment());
            commentAdapter.notifyDataSetChanged();
            stateView.showContent();
        }
    }

    @Override
    public void showComments(List<CommentData> data, boolean isEnd) {
        this.isEnd = isEnd;
        commentAdapter.addItems(data);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showComment(CommentData data) {
        // A new comment goes to the top of commentAdapter.
        if (isNewComment) {
            commentAdapter.insertItem(0, data);
            commentAdapter.notifyItemInserted(1);
        } else {
            // For a reply, the target comment is removed and the returned comment is inserted at
            // commentPosition - 1. For example, a reply from position 3 goes in at adapter index
            // 2, where the target sat if that was its index.
            commentAdapter.removeItem(replyTarget);
            commentAdapter.notifyDataSetChanged();
            commentAdapter.insertItem(commentPosition - 1, data);
            commentAdapter.notifyItemInserted(commentPosition);
        }

        mCommentTextEditText.setText("");
        mCommentTextEditText.setHint(R.string.string_quan_detail_write_reviews);
        // Only a top-level comment raises the count; a reply leaves it unchanged. Item 0 is then
        // refreshed.
        commentAdapter.setCommentCount(isNewComment ? commentAdapter.getCommentCount() + 1 : commentAdapter.getCommentCount());
        commentAdapter.notifyItemChanged(0);
        // With replyTarget cleared, the next send is a top-level comment again.
        replyTarget = null;
    }

    @Override
    public void showCommentCount(int quanId) {
        // Praising the post needs login; otherwise the login screen opens instead.
        if (!UserSession.getInstance().isLoggedIn()) {
            Navigator.openLogin(this, null);
        } else {
            commentPresenter.loadPraiseNum(quanId);
        }
    }

    @Override
    public void updateComment(int position, CommentData comment) {
        if (UserSession.getInstance().isLoggedIn()) {
            // Remembered so hideLoading can apply the praise change to this row once the presenter
            // answers.
            this.clickedPosition = position;
            commentPresenter.loadCommentPraiseNum(comment.getComment_id());
        } else {
            Navigator.openLogin(this, null);
        }
    }

    @Override
    public void showCommentAt(CommentData data, int position) {
        this.replyTarget = data;
        this.parentCommentId = 0;
        this.commentPosition = position;
        KeyboardUtils.toggleKeyboard(this);
        // The hint names the comment's author, so the user sees who the reply goes to.
        mCommentTextEditText.setHint(getString(R.string.string_quan_detail_replay_text) + " " + data.getNickname());
    }

    @Override
    public void showReply(CommentData commentData, DetailParentData parentData, int position) {
        this.commentPosition = position;
        // The parent id goes with this reply only; a reply to the comment itself clears it.
        this.parentCommentId = parentData.getSecond_comment_id();
        this.replyTarget  = commentData;
        KeyboardUtils.toggleKeyboard(this);
        // The hint names the second-level author, not the author of commentData.
        mCommentTextEditText.setHint(getString(R.string.string_quan_detail_replay_text) + " " + parentData.getNick_name());
    }

    @Override
    public void hideLoading(boolean isPraise) {
        CommentData comment = commentAdapter.getComment(clickedPosition);
        // Adds one for a praise and takes one away otherwise; for example, 5 becomes 6 or 4.
        comment.setPraise_num(comment.getPraise_num() + (isPraise ? 1 : -1));
        commentAdapter.notifyItemChanged(clickedPosition);
    }

    @Override
    public void setLoading(boolean loading) {
        // The header's praise display follows the flag passed in.
        headerView.updatePraise(loading);
    }

    @Override
    public boolean canLoadMore(int totalItemCount) {
        // Returns true until the last response marked the last page.
        return !isEnd;
    }

    @Override
    public void onStateClick(View view, int state) {
        // A retry from the state view reloads the whole detail, including the header and the first
        // comments, through showQuan.
        stateView.showEmpty();
        commentPresenter.loadQuanDetail(quanId);
    }
}
