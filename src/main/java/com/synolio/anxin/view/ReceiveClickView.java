/*
 * Click callback passing the clicked View together with its ReceiveData; this interface does not
 * extend ErrorView.
 */
package com.synolio.anxin.view;

import android.view.View;

import com.synolio.anxin.model.ReceiveData;

public interface ReceiveClickView {
    void onReceiveClick(View view, ReceiveData receiveData);
}
