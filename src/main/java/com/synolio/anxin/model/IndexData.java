/*
 * Groups the parts of the index screen payload: room info, a banner list, an application list and
 * a notice list. Getters hand back the stored references and setters keep the given ones, with no
 * copying or null checks.
 */
package com.synolio.anxin.model;

import java.util.List;

public class IndexData {
    private RoomItemData room_info;
    private List<BannerData> banner;// 轮播
    private List<AppItemData> applications;// app
    private List<NoticeData> notice_list_2; //公告

    public List<AppItemData> getApplications() {
        return applications;
    }

    public void setApplications(List<AppItemData> applications) {
        this.applications = applications;
    }

    public List<BannerData> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerData> banner) {
        this.banner = banner;
    }

    public List<NoticeData> getNotice_list_2() {
        return notice_list_2;
    }

    public void setNotice_list_2(List<NoticeData> notice_list_2) {
        this.notice_list_2 = notice_list_2;
    }

    public RoomItemData getRoom_info() {
        return room_info;
    }

    public void setRoom_info(RoomItemData room_info) {
        this.room_info = room_info;
    }
}
