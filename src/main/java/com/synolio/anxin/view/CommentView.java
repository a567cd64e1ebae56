package com.synolio.anxin.view;

import com.synolio.anxin.model.CommentData;
import com.synolio.anxin.model.QuanData;
import com.synolio.anxin.model.quan.DetailParentData;

import java.util.List;

/**
 * Comment view for a circle post and its comments and replies.
 */
public interface CommentView extends ErrorView {

    /**
     * 显示评论列表
     *
     * @param comments
     * @param refresh
     */
    void showComments(List<CommentData> comments, boolean refresh);

    void setLoading(boolean isLoading);

    /**
     * 显示圈子信息
     *
     * @param quanData
     * @param isQuanDeleted
     */
    void showQuan(QuanData quanData, boolean isQuanDeleted);

    /**
     * 显示评论
     *
     * @param commentData
     */
    void showComment(CommentData commentData);

    /**
     * 显示回复
     *
     * @param replyData
     * @param parent
     * @param parentPosition
     */
    void showReply(CommentData replyData, DetailParentData parent, int parentPosition);

    /**
     * 在指定位置显示评论
     *
     * @param parentData
     * @param position
     */
    void showCommentAt(CommentData parentData, int position);

    /**
     * 更新评论
     *
     * @param position
     * @param quanData
     */
    void updateComment(int position, CommentData quanData);

    /**
     * 显示评论数量
     *
     * @param commentCount
     */
    void showCommentCount(int commentCount);

    /**
     * 隐藏进度信息
     *
     * @param isPraise true if the comment is now praised, false if un-praised
     */
    void hideLoading(boolean isPraise);
}
