/*
 * View contract for room fees: showLoading2 and hideLoading control progress, and further calls
 * show the fee data or an error string.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.RoomFeeData;

public interface RoomFeeView extends ErrorView {

    void showLoading2();

    void hideLoading();

    /**
     * 显示房费
     *
     * @param roomFeeData
     */
    void showRoomFee(RoomFeeData roomFeeData);

    /**
     * 显示房费错误
     *
     * @param error
     */
    void showRoomFeeError(String error);

}
