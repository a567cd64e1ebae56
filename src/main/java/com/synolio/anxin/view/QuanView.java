package com.synolio.anxin.view;

import com.synolio.anxin.model.QuanAddressData;
import com.synolio.anxin.model.QuanData;

import java.util.List;

/**
 * Shared circle contract: refresh state, loading state and item updates.
 */
public interface QuanView extends ErrorView {

    void setRefreshing(boolean isRefreshing);

    void setLoading(boolean isLoading);

    void refresh();

    /**
     * 显示地址列表
     *
     * @param addresses
     */
    void showAddresses(List<QuanAddressData> addresses);

    /**
     * 显示圈子详情
     *
     * @param position
     * @param quanData
     */
    void showQuanAt(int position, QuanData quanData);

    /**
     * 更新圈子
     *
     * @param position
     * @param quanData
     */
    void updateQuan(int position, QuanData quanData);
}
