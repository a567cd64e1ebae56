/*
 * Runs a post's detail screen through a CommentView: loading the post and comment pages, posting
 * comments and replies, and praising the post or a comment. Each request carries its own tag, and
 * onResult routes by that tag. Top-level comments and replies both end in showComment with the new
 * CommentData. Post and comment praise answers are both JSON with is_praise, but they go to
 * setLoading and hideLoading. Every failure is only a toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.model.CommentData;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.QuanData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.CommentView;
import me.pelsatix.android.util.ToastUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class QuanDetailPresenter extends BasePresenter<CommentView> {

    public QuanDetailPresenter(Context context, CommentView view) {
        super(context, view);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if (result.isOk()) {
            if(tag.equals("GET_QUAN_DETAIL_TASK")){
                // The post is handed over together with is_end from the same result.
                view.showQuan((QuanData) result.getData(),result.is_end());
            }else if (tag.equals("GET_PRAISE_NUM_TASK")){
                JSONObject jsonObject = JSON.parseObject(result.getData().toString());
                // getBoolean yields a boxed Boolean that is null when is_praise is missing, unlike
                // getBooleanValue in the next branch, which yields false.
                view.setLoading(jsonObject.getBoolean("is_praise"));
            }else if (tag.equals("GET_COMMENT_PRAISE_NUM_TASK")){
                // The answer's is_praise tells a praise (true) from an un-praise (false).
                view.hideLoading(JSON.parseObject(result.getData().toString()).getBooleanValue("is_praise"));
            }else if (tag.equals("POST_RELEASE_COMMENT_TASK")){
                CommentData commentData = (CommentData) result.getData();
                view.showComment(commentData);
            }else if(tag.equals("GET_COMMENTS_LIST_TASK")){
                // Each page of comments arrives as a raw List with is_end, one page per
                // loadComments call.
                view.showComments((List) result.getData(),result.is_end());
            }else if (tag.equals("POST_SECOND_COMMENT_TASK")){
                view.showComment((CommentData) result.getData());
            }
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }

    public void loadQuanDetail(int id) {
        RequestParams params = new RequestParams();
        params.addParam("auth",userSession.getAuth());
        params.addParam("id",String.valueOf(id));
        subscribeRequest(apiService.getQuanDetail(params.mallParams()), "GET_QUAN_DETAIL_TASK");
    }

    public void postComment(String data) {
        // The JSON data is sent twice: as the text/plain body and as the data field.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"),data);
        RequestParams params = new RequestParams();
        params.addParam("auth",userSession.getAuth());
        params.addField("data",data);

        subscribeRequest(apiService.addComment(requestBody,params.mallParams()), "POST_RELEASE_COMMENT_TASK");
    }

    /**
     * page and say_id go as decimal strings, and no auth is added, so the comment list is
     * requested without the session token.
     */
    public void loadComments(int page,int say_id) {
        RequestParams params = new RequestParams();
        params.addParam("page",String.valueOf(page));
        params.addParam("say_id",String.valueOf(say_id));
        subscribeRequest(apiService.getQuanComments(params.mallParams()), "GET_COMMENTS_LIST_TASK");
    }

    /**
     * Same shape as postComment but through addSecondComment, with its own tag so onResult can
     * tell the two apart even though both end in showComment.
     */
    public void postSecondComment(String data) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"),data);
        RequestParams params = new RequestParams();
        params.addParam("auth",userSession.getAuth());
        params.addField("data",data);

        subscribeRequest(apiService.addSecondComment(requestBody,params.mallParams()), "POST_SECOND_COMMENT_TASK");
    }

    /**
     * Goes through praiseQuan with the post id; the answer returns under GET_PRAISE_NUM_TASK and
     * reaches setLoading.
     */
    public void loadPraiseNum(int id) {
        RequestParams params = new RequestParams();
        params.addParam("auth",userSession.getAuth());
        params.addParam("id",String.valueOf(id));
        subscribeRequest(apiService.praiseQuan(params.mallParams()), "GET_PRAISE_NUM_TASK");
    }

    /**
     * Same for a comment id through praiseComment; the answer reaches hideLoading.
     */
    public void loadCommentPraiseNum(int id) {
        RequestParams params = new RequestParams();
        params.addParam("auth",userSession.getAuth());
        params.addParam("id",String.valueOf(id));
        subscribeRequest(apiService.praiseComment(params.mallParams()), "GET_COMMENT_PRAISE_NUM_TASK");
    }

}
