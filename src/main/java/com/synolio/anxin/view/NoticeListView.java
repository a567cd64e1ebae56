package com.synolio.anxin.view;

import com.synolio.anxin.model.NoticeData;

import java.util.List;

/**
 * Notice list view with paging and refresh.
 */
public interface NoticeListView extends ErrorView {

    /**
     * 显示提示信息
     *
     * @param message
     */
    void showMessage(String message);

    /**
     * 显示公告列表
     *
     * @param noticeData
     * @param refresh
     */
    void showNotices(List<NoticeData> noticeData, boolean refresh);

    /**
     * 隐藏加载进度
     */
    void hideLoading();

    /**
     * 刷新
     */
    void refreshNotices();
}
