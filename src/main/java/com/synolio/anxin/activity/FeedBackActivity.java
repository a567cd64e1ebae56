/*
 * Collects feedback text plus one to nine picked images and submits them through
 * FeedbackPresenter. Submitting checks that there is text and at least one image, shows progress
 * dialog 1000, makes a thumbnail of each image on an IO thread and hands the thumbnail paths to
 * the presenter. The KeywordListView callbacks finish the flow: onKeywordsLoaded closes the dialog
 * and sends the text together with a JSON array of the returned URLs, and onKeywordsReset shows a
 * toast and leaves the screen. In the image grid, tapping a selected cell opens the picker and
 * tapping any other cell removes it.
 */
package com.synolio.anxin.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.ImageListAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.navigation.BitmapUtil;
import com.synolio.anxin.presenter.FeedbackPresenter;
import com.synolio.anxin.view.KeywordListView;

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
 * 描述：意见反馈
 */
public class FeedBackActivity extends BaseToolBarActivity implements KeywordListView,
                OnItemClickListener {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_content_edittext)
    EditText mContentEditText;      // 内容编辑框

    private FeedbackPresenter feedbackSubmitter;     // 意见提交
    private ImageListAdapter imageAdapter;


    /**
     * Thumbnails are made in list order on an IO thread and collected on the main thread. The
     * presenter receives the paths only after every image has succeeded; any error just closes the
     * dialog and uploads nothing.
     */
    private void uploadImages(List<String> pathList) {
        Observable.from(pathList)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String path) {
                        return BitmapUtil.saveThumbnail(path);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // Each call builds a new Subscriber, so paths starts empty for every submit.
                    List<String> paths = new ArrayList<>();
                    @Override
                    public void onCompleted() {
                        feedbackSubmitter.uploadImages(paths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog(1000);        // 关闭对话框
                    }

                    @Override
                    public void onNext(String path) {
                        addPath(path);
                    }

                    public void addPath(String path) {
                        paths.add(path);
                    }
                });
    }

    @Override
    public void onKeywordsReset() {
        ToastUtils.showToastRes(this, R.string.string_feedback_success_text);
        onBackPressed();
    }

    @Override
    public void onKeywordsLoaded(List<String> urlList) {
        // The URLs become a JSON array string; for example, u1 and u2 become ["u1","u2"].
        dismissDialog(1000);        // 关闭对话框
        // 上传意见反馈
        JSONArray jsonArray = new JSONArray();
        for (String url : urlList) {
            jsonArray.add(url);
        }
        KeyboardUtils.hideKeyboard(mContentEditText);
        feedbackSubmitter.addFeedback(mContentEditText.getText().toString(), jsonArray.toJSONString());
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int pos, long id) {
        // A selected cell opens the multi-select picker with the camera option; any other tapped
        // cell is removed at that position.
        if (view.isSelected()){
            new ImagePickerConfig.Builder(this)
                    .multiSelect(true)
                    .showCamera(true)
                    .start();
        }else{
            imageAdapter.removeItem(pos);
            imageAdapter.notifyItemRemoved(pos);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every OK result is read as picker output. If the existing count plus the new images
        // exceeds 9, nothing is added: 7 plus 3 gives 10 and is rejected, while 7 plus 2 gives 9
        // and is accepted.
        if (resultCode == RESULT_OK) {//选取返回
            ArrayList<String> imgList = data.getStringArrayListExtra("OutputList");
            if ((imageAdapter.getItems().size() + imgList.size()) > 9) {
                ToastUtils.showToast(this, getString(R.string.string_repair_image_count_text, 9));
            }else {
                imageAdapter.addItems(imgList);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 隐藏软键盘
        KeyboardUtils.hideKeyboard(mContentEditText);
        super.onBackPressed();
    }

    @OnClick(R.id.id_sumbit_button)
    public void onClickEvent(View view) {
        // 内容
        if (TextUtils.isEmpty(mContentEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_feedback_content_text);
            return;
        }
        // 图片
        List<String> imageData = imageAdapter.getItems();
        if (imageData == null || imageData.isEmpty()) {
            ToastUtils.showToastRes(this, R.string.string_feedback_image_list_text);
            return;
        }

        // 上传照片
        showDialog(1000);
        uploadImages(imageData);
    }

    /**
     * 创建对话框
     *
     * @param id 对话框标识
     * @return 对话框
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // Only id 1000 builds the upload progress dialog; other ids go to the superclass.
        if (id == 1000) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            dialog = progressDialog;
            progressDialog.setMessage(getText(R.string.string_repair_upload_image_message_text));
            progressDialog.setCancelable(false);
        } else {
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        feedbackSubmitter = new FeedbackPresenter(this, this);

        // 1. 图片列表
        imageAdapter = new ImageListAdapter(this);
        // The limit of 9 matches the count check in onActivityResult; the grid shows 5 cells per
        // row.
        imageAdapter.setMaxCount(9);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        layoutManager.setAutoMeasureEnabled(true);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(imageAdapter);
        ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(this);
    }
}
