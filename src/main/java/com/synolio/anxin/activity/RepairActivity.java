/*
 * Repair request form: the user writes a description and picks up to 9 photos. On submit, each
 * photo becomes a thumbnail on an IO thread, and the list of results goes to
 * RepairPresenter.uploadImages. The presenter answers in showStrings with the uploaded names,
 * which are packed into a JSON array string and sent with the description through addRepair.
 * refresh then shows a success toast and goes back. A non-cancelable progress dialog stays up from
 * submit until showStrings or an upload error.
 */
package com.synolio.anxin.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.ImageListAdapter;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.presenter.RepairPresenter;
import com.synolio.anxin.navigation.BitmapUtil;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.model.RepairData;
import com.synolio.anxin.model.RoomData;
import com.synolio.anxin.view.RepairListView;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.KeyboardUtils;
import me.pelsatix.android.util.ToastUtils;
import me.pelsatix.android.view.recycler.click.ItemClickSupport;
import me.pelsatix.android.view.recycler.click.OnItemClickListener;
import me.pelsatix.imagepicker.utils.ImagePickerConfig;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 报修
 */
public class RepairActivity extends BaseToolBarActivity implements RepairListView, OnItemClickListener {

    /**
     * Dialog id shared by showDialog, dismissDialog and onCreateDialog.
     */
    private static final int DIALOG_PROGRESS = 1000;

    private RepairPresenter repairPresenter;

    @Bind(R.id.id_repair_checkin_textView)
    TextView mCheckinTextView;
    @Bind(R.id.id_repair_desc_edittext)
    EditText mRepairDescEditText;

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    private ImageListAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);

        ButterKnife.bind(this);

        // The result is dereferenced without a null check, so the screen expects CheckinState to
        // already hold a room.
        RoomData roomData = CheckinState.getInstance().getRoom();
        mCheckinTextView.setText(roomData.getText());

        repairPresenter = new RepairPresenter(this, this);

        imageAdapter = new ImageListAdapter(this);
        // The same limit of 9 is checked again in onActivityResult and shown in its toast.
        imageAdapter.setMaxCount(9);
        // Five columns, so the maximum of 9 images fills two rows (5 + 4).
        RecyclerView.LayoutManager lm = new GridLayoutManager(this, 5);
        lm.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.setAdapter(imageAdapter);
        // Item taps on the grid are delivered to onItemClick below.
        ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(this);
    }

    /**
     * The presenter's answer to a saved repair: the form is done.
     */
    @Override
    public void refresh() {
        ToastUtils.showToastRes(this, R.string.string_repair_success_text);
        onBackPressed();
    }

    /**
     * The form loads no repair list; the list is RepairListActivity's (menu).
     */
    @Override
    public void showRepairs(List<RepairData> repairs, int total, boolean increase) {
    }

    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position, long id) {
        // A selected item view opens the picker; a tap on any other item removes that image at
        // once, without confirmation.
        if (itemView.isSelected()) {
            // 点击添加照片
            new ImagePickerConfig.Builder(this).multiSelect(true).showCamera(true).start();
        } else {
            // 点击删除照片
            imageAdapter.removeItem(position);
            // Notifies just the removed position so only that cell changes instead of the whole
            // grid rebinding.
            imageAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result is read as a picker result carrying the
        // "OutputList" extra.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra("OutputList");
            // The whole batch is accepted or refused: with 6 images already present, 3 picked
            // gives 9 and all are added, while 4 picked gives 10 and none are added.
            if (imageAdapter.getItems().size() + images.size() <= 9) {
                imageAdapter.addItems(images);
                imageAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast(this, getString(R.string.string_repair_image_count_text, 9));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before leaving; refresh also leaves through this method after a
        // successful save.
        KeyboardUtils.hideKeyboard(mRepairDescEditText);
        super.onBackPressed();
    }

    /**
     * Maps each path through BitmapUtil.saveThumbnail on an IO thread and collects the results on
     * the main thread, in order. The presenter receives the list only in onCompleted, after every
     * image is done. An error in any image ends the stream, closes the dialog and shows the error
     * text; String.valueOf turns a null message into "null".
     */
    private void uploadImages(List<String> models) {
        Observable.from(models).map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                return BitmapUtil.saveThumbnail(s);
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<String>() {

                    // A new subscriber is made per call, so each submit starts with an empty list.
                    List<String> encodeModels = new ArrayList<>();

                    public void addItem(String imgName) {
                        encodeModels.add(imgName);
                    }

                    @Override
                    public void onCompleted() {
                        repairPresenter.uploadImages(encodeModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog(DIALOG_PROGRESS);
                        ToastUtils.showToast(RepairActivity.this, String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(String s) {
                        addItem(s);
                    }
                });
    }

    @Override
    public void showStrings(List<String> models) {
        // The dialog is closed before addRepair, so the final save runs without it; its outcome
        // arrives through refresh.
        dismissDialog(DIALOG_PROGRESS);
        // Each uploaded name becomes one JSON string, e.g. names x and y give ["x","y"].
        JSONArray jsonArray = new JSONArray();
        for (String model : models) {
            jsonArray.add(model);
        }
        // 隐藏软键盘
        KeyboardUtils.hideKeyboard(mRepairDescEditText);
        // The description is sent as typed, without trimming.
        repairPresenter.addRepair(mRepairDescEditText.getText().toString(), jsonArray.toJSONString());
    }

    @OnClick(R.id.id_sumbit_button)
    public void onClickEvent(View view) {
        // Only zero-length text is refused here; a description of only spaces passes this check.
        if (TextUtils.isEmpty(mRepairDescEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_repair_content_text);
            return;
        }
        List<String> models = imageAdapter.getItems();
        // At least one image is required; a null list is handled the same as an empty one.
        if (models == null || models.isEmpty()) {
            ToastUtils.showToastRes(this, R.string.string_repair_image_list_text);
            return;
        }
        // The dialog is shown before the upload starts and is dismissed in showStrings.
        showDialog(DIALOG_PROGRESS);
        uploadImages(models);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        if (id == DIALOG_PROGRESS) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getText(R.string.string_repair_upload_image_message_text));
            // Non-cancelable, so it can only go away through dismissDialog in showStrings or
            // onError.
            progressDialog.setCancelable(false);
            dialog = progressDialog;
        } else {
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_repair_goto, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consume;
        switch (item.getItemId()) {
            case R.id.id_menu_repair: {
                // Returning true marks the item handled, so the superclass never sees it.
                consume = true;
                Navigator.openRepairList(this);
                break;
            }

            default: {
                consume = super.onOptionsItemSelected(item);
                break;
            }
        }
        return consume;
    }


}
