/*
 * View contract for the personal page: it shows room information, a list of configuration entries
 * and messages, and it can be told to refresh.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.MineConfigData;
import com.synolio.anxin.model.RoomItemData;

import java.util.List;

public interface MineView extends ErrorView {

    /**
     * 显示房间信息
     *
     * @param roomItem
     */
    void showRoomItem(RoomItemData roomItem);

    /**
     * 显示配置列表
     *
     * @param configs
     */
    void showConfigs(List<MineConfigData> configs);

    /**
     * 显示信息
     *
     * @param message
     */
    void showMessage(String message);

    void refresh();
}
