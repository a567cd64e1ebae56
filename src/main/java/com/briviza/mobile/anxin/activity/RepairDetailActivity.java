/*
 * Shows one repair record passed in through the launching intent: its text, add time, a status
 * badge and a three-column grid of images. onCreate inflates the layout, binds the views and reads
 * the record, then builds the grid before filling it, because bindRepairData hands the images to
 * the adapter that initRecyclerView creates. Tapping an image opens a preview, passing the index
 * stored in the tapped view's tag and the adapter's full URL list.
 */
package com.briviza.mobile.anxin.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.adapter.ImageAdapter;
import com.briviza.mobile.anxin.base.BaseToolBarActivity;
import com.briviza.mobile.anxin.model.RepairData;
import com.briviza.mobile.anxin.util.Navigator;

import java.util.ArrayList;
import java.util.List;

public class RepairDetailActivity extends BaseToolBarActivity {

  @Bind(R.id.id_title_textView) TextView mTitleTextView;
  @Bind(R.id.id_recyclerView) RecyclerView mRecyclerView;
  @Bind(R.id.id_button_textView) TextView mButtonTextView;
  @Bind(R.id.id_time_textView) TextView mTimeTextView;

  private ImageAdapter imageAdapter;

  private RepairData repairData;

  private void initRecyclerView() {
    // The same span count goes to the layout manager and to the item decoration, so the spacing is
    // laid out for exactly three columns.
    int spanCount = 3;
    GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
    layoutManager.setAutoMeasureEnabled(true);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(layoutManager);

    int spacing = getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
    mRecyclerView.addItemDecoration(new com.yongchun.library.c.c_2(spanCount, spacing, false));

    imageAdapter = new ImageAdapter(this);
    mRecyclerView.setAdapter(imageAdapter);

    me.pelsatix.android.view.a.b.a_2.a(mRecyclerView).a(new me.pelsatix.android.view.a.b.c_2() {
      @Override public void a(RecyclerView recyclerView, View itemView, int position, long id) {
        List<String> imageUrls = imageAdapter.getImages();
        // The item view's tag must hold an integer string, or Integer.valueOf throws; the cast to
        // ArrayList succeeds only if the adapter's list is an ArrayList.
        int imageId = Integer.valueOf(itemView.getTag().toString());
        Navigator.openImagePreview(RepairDetailActivity.this, imageId, (ArrayList<String>) imageUrls);
      }
    });
  }

  private void bindRepairData() {
    mTitleTextView.setText(repairData.getText());
    mTimeTextView.setText(repairData.getAdd_time());
    // Waiting, in-progress and done set drawable levels 2, 3 and 1 on the badge background; a
    // record matching none of the three keeps the layout's default text and background.
    if (repairData.isWait()) {
      mButtonTextView.setText(R.string.string_repair_wait_task_text);
      mButtonTextView.getBackground().setLevel(2);
    } else if (repairData.isDoing()) {
      mButtonTextView.setText(R.string.string_repair_doing_task_text);
      mButtonTextView.getBackground().setLevel(3);
    } else if (repairData.isDone()) {
      mButtonTextView.setText(R.string.string_repair_already_task_text);
      mButtonTextView.getBackground().setLevel(1);
    }
    List<String> images = repairData.getImages();
    // A null or empty image list leaves the adapter empty and the grid's visibility as the layout
    // declares it.
    if (images != null && images.size() > 0) {
      imageAdapter.setImages(images);
      imageAdapter.notifyDataSetChanged();
      mRecyclerView.setVisibility(View.VISIBLE);
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_repair_detail);
    ButterKnife.bind(this);

    // 获取保修对象
    repairData = getIntent().getParcelableExtra("repair");

    // Must run before bindRepairData, which uses imageAdapter; bindRepairData also reads
    // repairData without a null check, so the "repair" extra must be present.
    initRecyclerView();

    bindRepairData();
  }
}
