/*
 * Displays the notice list screen by inflating activity_notice under the base toolbar activity,
 * with no state or logic of its own.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;

/**
 * 通知信息--activity
 */
public class NoticeListActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
    }

}
