/*
 * View contract for addresses: it shows a full list of QuanAddressData or a single address.
 * QuanView declares the same list method.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.QuanAddressData;

import java.util.List;

public interface QuanAddressView extends ErrorView {

    /**
     * 显示地址列表
     *
     * @param addresses
     */
    void showAddresses(List<QuanAddressData> addresses);

    /**
     * 显示地址
     *
     * @param address
     */
    void showAddress(QuanAddressData address);
}
