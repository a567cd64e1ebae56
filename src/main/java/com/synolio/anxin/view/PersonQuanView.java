/*
 * Extends QuanView with one call that shows a person's PersonQuanData.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.PersonQuanData;

public interface PersonQuanView extends QuanView {

    /**
     * 显示个人圈子列表
     *
     * @param personQuanData
     */
    void showPersonQuan(PersonQuanData personQuanData);
}
