/*
 * Reports a repair for the user's store: a text description plus at least one photo. On submit,
 * the photos upload one after another on an IO thread behind a progress dialog, and the collected
 * URLs go to presenter.notifyImagesUploaded. onImagesUploaded closes the dialog, packs the URLs
 * into a JSON array string and calls presenter.submitRepair with the store id and the description.
 * Photos are added from activity results and removed by tapping them in the grid.
 */
package com.briviza.mobile.anxin.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.synolio.anxin.R;
import com.briviza.mobile.anxin.adapter.RepairImageAdapter;
import com.briviza.mobile.anxin.app.AppManager;
import com.briviza.mobile.anxin.base.BaseToolBarActivity;
import com.briviza.mobile.anxin.presenter.RepairPresenter;
import com.briviza.mobile.anxin.view.RepairView;
import com.briviza.mobile.anxin.model.RepairData;
import com.briviza.mobile.anxin.util.ImageUploader;
import com.briviza.mobile.anxin.util.Navigator;
import com.briviza.mobile.anxin.widget.UploadGridLayout;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.KeyboardUtils;
import me.pelsatix.android.util.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RepairActivity extends BaseToolBarActivity implements RepairView, UploadGridLayout.OnItemClickListener {

    private int storeId;

    @Bind(R.id.id_repair_desc_edittext)
    EditText mRepairDescEditText;
    @Bind(R.id.id_photo_grid_view)
    UploadGridLayout mGridLayout;
    private RepairImageAdapter imageAdapter;

    private RepairPresenter presenter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        ButterKnife.bind(this);

        this.imageAdapter = new RepairImageAdapter(this);
        this.mGridLayout.setAdapter(this.imageAdapter);
        this.mGridLayout.setmOnItemClickListener(this);

        this.presenter = new RepairPresenter(this, this);

        // Needs AppManager to hold a user with info when the screen opens; the id is read once
        // here and reused on submit.
        this.storeId = AppManager.getInstance().getUser().getInfo().getStore_id();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_repair_goto, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the repair menu item is handled here, and it opens the repair records; every other
        // item goes to the base class.
        if (item.getItemId() == R.id.id_menu_repair){
            Navigator.toRepairRecords(this);
            return true;
        } else{
            return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.id_sumbit_button)
    public void onClickEvent(View view){
        // Checks stop at the first failure: first the description, then at least one photo; if
        // either fails, no dialog is shown.
        if (TextUtils.isEmpty(mRepairDescEditText.getText())){
            ToastUtils.show(this, R.string.string_repair_content_text);
            return;
        }

        List<String> paths = this.imageAdapter.getImagePaths();
        if (paths == null || paths.isEmpty()){
            ToastUtils.show(this, R.string.string_repair_image_list_text);
            return;
        }

        // Shown before the upload starts, and stays up until onImagesUploaded or onError dismisses
        // it.
        showDialog(1000);

        this.uploadImages(paths);
    }

    private void uploadImages(List<String> paths){
        // map uploads one path at a time, so URLs keep the order of the paths: paths p1, p2 give
        // [url1, url2].
        Observable.from(paths).map(new Func1<String, String>() {
            @Override
            public String call(String path) {

                // 上传文件
                String result = ImageUploader.upload(path);

                return result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {

            // Created per subscription, so every submit starts from an empty list.
            List<String> uploadedUrls = new ArrayList<>();

            @Override
            public void onCompleted() {
                // Runs on the main thread because of observeOn, only after every path has
                // uploaded.
                presenter.notifyImagesUploaded(uploadedUrls);
            }

            @Override
            public void onError(Throwable throwable) {
                // A single failed upload ends the batch: onCompleted never runs, nothing is
                // submitted, the dialog closes and the error is shown.
                dismissDialog(1000);
                // getMessage may be null, in which case the exception's toString is shown instead.
                String message = throwable.getMessage() != null ? throwable.getMessage() : throwable.toString();
                Toast.makeText(RepairActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(String s) {
                uploadedUrls.add(s);
            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        // Id 1000 matches the showDialog and dismissDialog calls; the dialog is not cancelable, so
        // Back cannot close it during the upload.
        if (id == 1000){
            dialog = new ProgressDialog(this);
            ((ProgressDialog)dialog).setMessage(getText(R.string.string_repair_upload_image_message_text));
            dialog.setCancelable(false);
        }else{
            dialog = super.onCreateDialog(id);
        }

        return dialog;
    }

    @Override
    public void onImagesUploaded(List<String> imgs) {
        dismissDialog(1000);

        // All URLs go as one JSON text: u1 and u2 become ["u1","u2"].
        JSONArray jsonArray = new JSONArray();
        for (String image : imgs) {
            jsonArray.add(image);
        }

        KeyboardUtils.hideSoftInput(this.mRepairDescEditText);

        presenter.submitRepair(storeId, this.mRepairDescEditText.getText().toString(), jsonArray.toJSONString());
    }

    @Override
    public void onRepairSuccess() {
        ToastUtils.show(this, R.string.string_repair_success_text);
        // Goes through onBackPressed so the keyboard is hidden before the screen closes.
        onBackPressed();
    }

    @Override
    public void onRepairsLoaded(List<RepairData> datas) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is handled, whatever its request code; the "outputList" paths are added to
        // the images already in the adapter.
        if (resultCode == RESULT_OK){

            ArrayList<String> files = data.getStringArrayListExtra("outputList");
            this.imageAdapter.addImages(files);
            this.imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideSoftInput(this.mRepairDescEditText);
        super.onBackPressed();
    }

    @Override
    public void onItemClick(View view, int position, String imagePath) {
        // A selected cell calls ImageSelectorActivity.a; an unselected cell is treated as a photo
        // to remove.
        if (view.isSelected()){
            ImageSelectorActivity.a(this, 10, 1, true, true, false);
        } else{
            // 删除image
            this.mGridLayout.removeView(view);
            // Removing it from the adapter as well keeps getImagePaths in step with the grid, so a
            // removed photo is not uploaded.
            this.imageAdapter.removeImage(position);
        }
    }
}
