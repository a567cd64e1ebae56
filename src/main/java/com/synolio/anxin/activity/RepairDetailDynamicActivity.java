/*
 * Two-tab screen showing a repair's detail and its dynamic updates as fragments in a
 * ViewPagerFixed. Tabs are changed by the radio buttons, each mapped to a fixed page index. Both
 * fragments get the same record id. The starting tab comes from the int extra "data" and is opened
 * by clicking the matching radio button.
 */
package com.synolio.anxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseActivity;
import com.synolio.anxin.fragment.RepairDetailFragment;
import com.synolio.anxin.fragment.RepairDynamicFragment;

import me.pelsatix.android.adapter.FragmentTabAdapter;
import me.pelsatix.android.view.ViewPagerFixed;

/**
 * 报修详情和报修动态
 */
public class RepairDetailDynamicActivity extends BaseActivity {

    @Bind(R.id.id_back_imageView)
    ImageView mBackImageView;
    @Bind(R.id.id_repair_detail_button)
    RadioButton mRepairDetailButton;
    @Bind(R.id.id_repair_Dynamic_button)
    RadioButton mRepairDynamicButton;
    @Bind(R.id.id_tab_item_view)
    RadioGroup mTabItemView;
    @Bind(R.id.id_viewPager)
    ViewPagerFixed mViewPager;

    private String recordId;

    private int initialTab;

    private FragmentTabAdapter pagerAdapter;

    @OnClick({R.id.id_repair_detail_button, R.id.id_repair_Dynamic_button})
    public void onButtonClickEvent(RadioButton button) {
        switch (button.getId()) {
            case R.id.id_repair_detail_button: {
                // The false argument jumps to the page without the scroll animation; index 0 is
                // the detail fragment because it is added first.
                mViewPager.setCurrentItem(0, false);
                break;
            }

            case R.id.id_repair_Dynamic_button: {
                mViewPager.setCurrentItem(1, false);
                break;
            }
        }
    }

    @OnClick(R.id.id_back_imageView)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_detail_dynamic);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        recordId = intent.getStringExtra("id");
        // Defaults to 0 when absent; it must be the index of an existing child of mTabItemView.
        initialTab = intent.getIntExtra("data", 0);

        pagerAdapter = new FragmentTabAdapter(this, getSupportFragmentManager());
        // The order of addTab sets the page indices 0 and 1 that onButtonClickEvent relies on.
        pagerAdapter.addTab(RepairDetailFragment.class, buildArguments(recordId));
        pagerAdapter.addTab(RepairDynamicFragment.class, buildArguments(recordId));
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setEnabled(false);

        // 按传入的下标选中对应标签页
        mTabItemView.getChildAt(initialTab).performClick();
    }

    private Bundle buildArguments(String recordId) {
        Bundle arguments = new Bundle();
        // The record id is stored under the key "type", which is the key the fragments read it
        // from.
        arguments.putString("type", recordId);
        return arguments;
    }


}
