/*
 * Collects a fault description for the current room and submits it as a repair order. The user
 * picks a fault type, types a description and adds up to 3 images through the image picker. The
 * commit click checks the type and the images, then shows progress dialog 1000. uploadImages makes
 * thumbnails off the main thread and passes them to RepairOrderPresenter.uploadImages. Strings
 * later received in onTagsLoaded become the "img" array of a JSON order sent with postRepairOrder.
 * onTagsCleared closes the dialog and this screen and opens the repair order screen.
 */
package com.synolio.anxin.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.repair.RepairDescriptionAdapter;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.model.RoomData;
import com.synolio.anxin.model.repair.ChildData;
import com.synolio.anxin.navigation.BitmapUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.RepairOrderPresenter;
import com.synolio.anxin.view.TagListView;
import com.synolio.anxin.widget.LabelView;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.ToastUtils;
import me.pelsatix.android.view.recycler.click.ItemClickSupport;
import me.pelsatix.android.view.recycler.click.OnItemClickListener;
import me.pelsatix.imagepicker.utils.ImagePickerConfig;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FaultDescriptionActivity extends BaseToolBarActivity implements TagListView,
        OnItemClickListener {

    @Bind(R.id.id_repair_address_textView)
    TextView mRepairAddressTextView;
    @Bind(R.id.id_label_view)
    LabelView mLabelView;
    @Bind(R.id.id_content_editText)
    EditText mContentEditText;
    @Bind(R.id.id_number_textView)
    TextView mNumberTextView;
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_commit_textView)
    TextView mCommitTextView;
    private RepairOrderPresenter repairPresenter;
    private RepairDescriptionAdapter imageAdapter;
    private List<ChildData> childList;
    private RoomData roomData;
    /**
     * Id of the selected label; it stays null until onItemSelected runs, and commit is refused
     * until then.
     */
    private String typeId;
    /**
     * True from the commit click until an error, so onError2 knows dialog 1000 is showing.
     */
    private boolean uploading = false;

    /**
     * saveThumbnail runs for each path on an io thread. Results arrive on the main thread in order
     * and are collected, and only onCompleted hands the full list to the presenter. An error on
     * any path skips the upload and goes to onError2.
     */
    private void uploadImages(List<String> images) {
        Observable.from(images)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String path) {
                        return BitmapUtil.saveThumbnail(path);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // Buffer local to one subscription, so each upload attempt starts empty.
                    private List<String> paths = new ArrayList<>();

                    @Override
                    public void onCompleted() {
                        repairPresenter.uploadImages(paths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        FaultDescriptionActivity.this.onError2(e);
                    }

                    @Override
                    public void onNext(String path) {
                        paths.add(path);
                    }
                });
    }

    @Override
    public void onTagsCleared() {
        dismissDialog(1000);
        onBackPressed();
        Navigator.openRepairOrder(this);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position, long id) {
        // A selected cell opens the picker with up to 3 images, camera and multi-select; otherwise
        // the clicked item is removed at its position.
        if (view.isSelected()) {
            ImagePickerConfig.Builder config = new ImagePickerConfig.Builder(this);
            config.maxCount(3)
                    .showCamera(true)
                    .multiSelect(true)
                    .start();
        } else {
            imageAdapter.removeItem(position);
            imageAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onError2(Throwable e) {
        super.onError2(e);
        if (uploading) {
            uploading = false;
            dismissDialog(1000);
        }
    }

    @Override
    public void onTagsLoaded(List<String> data) {
        JSONArray array = new JSONArray();
        for (String temp : data) {
            array.add(temp);
        }

        JSONObject object = new JSONObject();
        object.put("type_id", typeId);
        object.put("store_name", roomData.getStore_name());
        object.put("store_id", roomData.getStore_id());
        object.put("room_no", roomData.getRoom_no());
        object.put("room_id", roomData.getRoom_id());
        object.put("bed_no", roomData.getBed_no());
        object.put("bed_id", roomData.getBed_id());
        object.put("user_name", roomData.getFull_name());
        object.put("describe", mContentEditText.getText().toString());
        object.put("img", array);

        repairPresenter.postRepairOrder(object.toString());
    }

    @OnTextChanged(R.id.id_content_editText)
    public void afterTextChanged(Editable editable) {
        // Shows the current text length; onCreate shows 0 before any typing.
        mNumberTextView.setText(getString(R.string.string_repair_fault_description_content_number_text, editable.length()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker output is added only if the total stays within 3. With 2 items held and 2
        // returned, 4 exceeds 3, so a toast reports the limit and nothing is added.
        if (resultCode == RESULT_OK) {
            ArrayList<String> outputList = data.getStringArrayListExtra("OutputList");
            if (imageAdapter.getItems().size() + (outputList.size()) <= 3) {
                imageAdapter.addItems(outputList);
                imageAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast(this, getString(R.string.string_repair_image_count_text, 3));
            }
        }
    }

    @OnClick(R.id.id_commit_textView)
    public void onClick(View v) {
        // The type is checked first, then the image list; both must pass before the upload starts.
        if (TextUtils.isEmpty(typeId)) {
            ToastUtils.showToastRes(this, R.string.string_repair_fault_description_label_null_text);
        } else {
            List<String> lists = imageAdapter.getItems();
            if (lists == null || lists.isEmpty()) {
                ToastUtils.showToastRes(this, R.string.string_feedback_image_list_text);
            } else {
                // Set before showDialog, so an error during the upload dismisses the dialog.
                uploading = true;
                showDialog(1000);
                uploadImages(lists);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_description);
        ButterKnife.bind(this);
        // Fault types passed in the "data" extra, shown as labels.
        childList = getIntent().getParcelableArrayListExtra("data");

        mNumberTextView.setText(getString(R.string.string_repair_fault_description_content_number_text, 0));

        imageAdapter = new RepairDescriptionAdapter(this);
        imageAdapter.setMaxCount(3);
        // Four columns, while the adapter caps images at 3.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(imageAdapter);
        ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(this);

        repairPresenter = new RepairOrderPresenter(this, this);
        // An empty id shows no label selected. Each selection stores typeId and redraws the labels
        // with that id marked.
        mLabelView.setLabels(childList, "");
        mLabelView.setOnItemSelectedListener(new LabelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String id) {
                typeId = id;
                mLabelView.setLabels(childList, id);
            }
        });
        // The room comes from CheckinState and is read again in onTagsLoaded.
        roomData = CheckinState.getInstance().getRoom();
        mRepairAddressTextView.setText(roomData.getText());
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        if (id == 1000) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            dialog = progressDialog;
            progressDialog.setMessage(getText(R.string.string_repair_upload_image_message_text));
            // Not cancelable, so the dialog stays until onTagsCleared or onError2 dismisses it.
            progressDialog.setCancelable(false);
        } else {
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }
}
