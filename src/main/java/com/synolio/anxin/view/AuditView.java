/*
 * Callbacks for audit screens: the audit list cleared or loaded, a notice detail loaded, and a
 * submission finished; errors arrive through onError2.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.AuditData;
import com.synolio.anxin.model.NoticeDetail;

import java.util.List;

public interface AuditView extends ErrorView {
    void onAuditsCleared();

    void onNoticeLoaded(NoticeDetail noticeDetail);

    void onAuditsLoaded(List<AuditData> auditDatas);

    void onSubmitDone();
}
