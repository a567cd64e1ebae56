/*
 * Groups one index response: a list of BannerData, one AnnoucementData, one RoomItemData and a
 * list of NoticeData, each exposed through a getter and a setter.
 */
package com.briviza.mobile.anxin.model;

import java.util.List;

public class IndexData {
    /**
     * Both lists are stored as passed in and returned as the same reference, so changes a caller
     * makes to a list are visible through this object.
     */
    private List<BannerData> banner;
    private AnnoucementData annoucement;
    private RoomItemData room_info;
    private List<NoticeData> notice_list;

    public AnnoucementData getAnnoucement() {
        return annoucement;
    }

    public List<BannerData> getBanner() {
        return banner;
    }

    public List<NoticeData> getNotice_list() {
        return notice_list;
    }

    public RoomItemData getRoom_info() {
        return room_info;
    }

    public void setAnnoucement(AnnoucementData annoucement) {
        this.annoucement = annoucement;
    }

    public void setBanner(List<BannerData> banner) {
        this.banner = banner;
    }

    public void setNotice_list(List<NoticeData> notice_list) {
        this.notice_list = notice_list;
    }

    public void setRoom_info(RoomItemData room_info) {
        this.room_info = room_info;
    }
}
