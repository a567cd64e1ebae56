/*
 * View contract to show a loading state and a single NoticeDetail.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.NoticeDetail;

public interface NoticeDetailView extends ErrorView {

    void showLoading();

    void showNoticeDetail(NoticeDetail noticeDetail);
}
