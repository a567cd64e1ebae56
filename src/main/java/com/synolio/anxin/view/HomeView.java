package com.synolio.anxin.view;

import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.model.MarketImageData;
import com.synolio.anxin.model.ModuleData;
import com.synolio.anxin.model.RoomFeeData;
import com.synolio.anxin.model.RoomItemData;

import java.util.List;

/**
 * Contract for the home screen; the presenter calls these methods to push data to it.
 */
public interface HomeView extends ErrorView {

    /**
     * 显示房内信息
     *
     * @param roomItemData
     */
    void showRoomItem(RoomItemData roomItemData);

    /**
     * 显示消息
     *
     * @param message
     */
    void showMessage(String message);

    /**
     * 显示未读消息数
     *
     * @param unreadCount
     */
    void showUnreadCount(int unreadCount);

    /**
     * 显示房费
     *
     * @param data
     */
    void showRoomFee(RoomFeeData data);

    /**
     * 显示购物车商品数量
     *
     * @param depotData
     */
    void showDepot(DepotData depotData);

    /**
     * 显示跳转信息
     *
     * @param jumpData
     */
    void showJump(JumpData jumpData);

    /**
     * 显示商城图片
     *
     * @param marketImageData
     */
    void showMarketImage(MarketImageData marketImageData);

    /**
     * 显示广告图片索引
     *
     * @param index
     */
    void showBannerIndex(int index);

    /**
     * 显示自定义导航
     *
     * @param moduleData
     */
    void showModules(List<ModuleData> moduleData);

    /**
     * 显示公告信息
     *
     * @param url
     */
    void showNotice(String url);

    /**
     * 刷新
     */
    void refresh();
}
