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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.ImageListAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.navigation.BitmapUtil;
import com.synolio.anxin.presenter.ArticlePresenter;
import com.synolio.anxin.view.StringListView;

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
 * Writes a post to the community chosen in the feed (the "id" extra): a text and up to nine
 * images. The images are shrunk and uploaded first; their URLs go with the text in the post.
 */
public class PostArticleActivity extends BaseToolBarActivity implements StringListView,
        OnItemClickListener, View.OnClickListener {

    private static final int MAX_IMAGES = 9;

    private EditText mContentEditText;
    private ImageListAdapter imageAdapter;
    private ArticlePresenter presenter;
    private int quanId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_article);
        setTitle(R.string.string_post_article_title);
        quanId = getIntent().getIntExtra("id", 0);

        mContentEditText = (EditText) findViewById(R.id.id_content_edittext);
        findViewById(R.id.id_sumbit_button).setOnClickListener(this);

        imageAdapter = new ImageListAdapter(this);
        imageAdapter.setMaxCount(MAX_IMAGES);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.id_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(imageAdapter);
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(this);

        presenter = new ArticlePresenter(this, this);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int pos, long id) {
        // the selected cell is the add slot; a tap on an image removes it
        if (view.isSelected()) {
            new ImagePickerConfig.Builder(this)
                    .multiSelect(true)
                    .maxCount(MAX_IMAGES - imageAdapter.getItems().size())
                    .showCamera(true)
                    .start();
        } else {
            imageAdapter.removeItem(pos);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> imgList = data.getStringArrayListExtra("OutputList");
            if (imageAdapter.getItems().size() + imgList.size() > MAX_IMAGES) {
                ToastUtils.showToast(this, getString(R.string.string_repair_image_count_text, MAX_IMAGES));
            } else {
                imageAdapter.addItems(imgList);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        List<String> images = imageAdapter.getItems();
        if (TextUtils.isEmpty(mContentEditText.getText().toString().trim()) && images.isEmpty()) {
            ToastUtils.showToastRes(this, R.string.string_post_article_empty_text);
            return;
        }
        KeyboardUtils.hideKeyboard(mContentEditText);
        showDialog(1000);
        if (images.isEmpty()) {
            showStrings(new ArrayList<String>());
        } else {
            uploadImages(new ArrayList<>(images));
        }
    }

    /**
     * Shrinks the picked images off the main thread, then uploads the copies.
     */
    private void uploadImages(List<String> pathList) {
        Observable.from(pathList)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String path) {
                        return BitmapUtil.saveThumbnail(path);
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onError2(e);
                    }

                    @Override
                    public void onNext(List<String> paths) {
                        presenter.uploadImages(paths);
                    }
                });
    }

    /**
     * The uploaded image URLs: the post is sent with them.
     */
    @Override
    public void showStrings(List<String> urls) {
        JSONObject article = new JSONObject();
        article.put("quan_id", quanId);
        article.put("text", mContentEditText.getText().toString());
        JSONArray imgs = new JSONArray();
        imgs.addAll(urls);
        article.put("imgs", imgs);
        presenter.releaseArticle(article.toJSONString());
    }

    /**
     * The post was added: the feed reloads and this screen closes.
     */
    @Override
    public void showEmpty() {
        removeDialog(1000);
        ToastUtils.showToastRes(this, R.string.string_post_article_success_text);
        EventBus.getInstance().postEvent("postArticle");
        finish();
    }

    @Override
    public void onError2(Throwable throwable) {
        removeDialog(1000);
        // The presenter passes null after it has shown the server's refusal itself.
        if (throwable != null) {
            ToastUtils.showToast(this, String.valueOf(throwable.getMessage()));
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 1000) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getText(R.string.string_repair_upload_image_message_text));
            return progressDialog;
        }
        return super.onCreateDialog(id);
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard(mContentEditText);
        super.onBackPressed();
    }
}
