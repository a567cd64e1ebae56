/*
 * Vertical white header that shows one repair record: check-in info, title, formatted time and
 * author, a state label and a horizontal strip of images. The constructor inflates the header
 * layout into itself, binds the views and wires the image list to a RepairCoverAdapter. bindData
 * then copies a RepairData into those views and can be called again for another record.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.RepairCoverAdapter;
import com.synolio.anxin.model.RepairData;

import java.util.List;

public class UIRepairDetailView extends LinearLayout {
    
    @Bind(R.id.id_repair_checkin_textView) TextView mCheckinTextView;
    @Bind(R.id.id_repair_state_textView) TextView mStateTextView;
    @Bind(R.id.id_repair_title_textView) TextView mTitleTextView;
    @Bind(R.id.id_recyclerView) RecyclerView mRecyclerView;
    @Bind(R.id.id_repair_time_textView) TextView mTimeTextView;
    @Bind(R.id.id_repair_author_textView) TextView mAuthorTextView;
    
    /**
     * Created once in the constructor; bindData replaces its items rather than creating a new
     * adapter.
     */
    private RepairCoverAdapter adapter;
    
    public UIRepairDetailView(Context context) {
        this(context, null);
    }
    
    public UIRepairDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 初始化
        View.inflate(context, R.layout.widget_repair_detail_header_view, this);
        // Must come after the inflate call, because the bound views live in the inflated layout
        // and every lookup throws if its view is missing.
        ButterKnife.bind(this, this);
        // Horizontal and not reversed, with auto-measure so the strip can size itself to its
        // content.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.recyclerview_divider_drawable));
        mRecyclerView.addItemDecoration(divider);
        adapter = new RepairCoverAdapter(context);
        mRecyclerView.setAdapter(adapter);
    }
    
    public void bindData(RepairData data) {
        mCheckinTextView.setText(data.getBed_info());
        mTitleTextView.setText(data.getText());
        mTimeTextView.setText(getResources().getString(R.string.string_repair_detail_time_text, data.getAdd_time()));
        mAuthorTextView.setText(getResources().getString(R.string.string_repair_detail_author_text,
                data.getPublish_name()));
        // Only the first true flag among wait, doing and done is used, and each one sets its own
        // text and background level. If none is true, the label keeps its previous text and level.
        if (data.isWait()) {
            mStateTextView.setText(R.string.string_repair_wait_task_text);
            mStateTextView.getBackground().setLevel(2);
        } else if (data.isDoing()) {
            mStateTextView.setText(R.string.string_repair_doing_task_text);
            mStateTextView.getBackground().setLevel(3);
        } else if (data.isDone()) {
            mStateTextView.setText(R.string.string_repair_already_task_text);
            mStateTextView.getBackground().setLevel(1);
        }
        List<String> images = data.getImages();
        // A null or empty image list leaves the adapter items and the strip's visibility as they
        // were, so a record without images keeps whatever the previous bind left.
        if (images != null && images.size() > 0) {
            adapter.setItems(images);
            adapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(VISIBLE);
        }
    }
    
}
