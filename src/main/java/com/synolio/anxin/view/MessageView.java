/*
 * View contract, extending ErrorView, with one call that shows a list of MessageData.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.quan.MessageData;

import java.util.List;

public interface MessageView extends ErrorView {

    /**
     * 显示消息列表
     *
     * @param data
     */
    void showMessages(List<MessageData> data);

}
