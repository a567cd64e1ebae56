/*
 * Loads a user's posts and lets the viewer praise or delete one, for a PersonQuanView. Each call
 * sends the session auth through mallParams under its own tag. onResult shows the loaded
 * PersonQuanData and passes the praise state from the JSON answer to setLoading. After a delete it
 * calls view.refresh instead of removing the item itself. Failures only toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.PersonQuanData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.PersonQuanView;
import me.pelsatix.android.util.ToastUtils;

public class PersonPresenter extends BasePresenter<PersonQuanView> {

    public PersonPresenter(Context context, PersonQuanView view) {
        super(context, view);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if (result.isOk()){
            if (tag.equals("GET_PERSON_QUAN_DATA")){
                view.showPersonQuan((PersonQuanData) result.getData());
            }else if (tag.equals("GET_PERSON_PRAISE_NUM_TASK")){
                JSONObject jsonObject = JSON.parseObject(result.getData().toString());
                // is_praise is read from the reparsed answer with getBoolean, which gives a boxed
                // Boolean that is null when the key is missing.
                view.setLoading(jsonObject.getBoolean("is_praise"));
            }else if (tag.equals("GET_DELETE_ARTICLE_TASK")){
                view.refresh();
            }
        }else{
            ToastUtils.showToast(context,result.getMsg());
        }
    }

    public void loadPersonQuan(String id) {
        RequestParams params = new RequestParams();
        params.addParam("auth",userSession.getAuth());
        params.addParam("user_id",id);
        subscribeRequest(apiService.getMyQuan(params.mallParams()), "GET_PERSON_QUAN_DATA");
    }

    public void deleteArticle(int id) {
        RequestParams params = new RequestParams();
        params.addParam("auth",userSession.getAuth());
        // The id is sent as its decimal string, for example 42 becomes "42".
        params.addParam("id",String.valueOf(id));
        subscribeRequest(apiService.deleteQuan(params.mallParams()), "GET_DELETE_ARTICLE_TASK");
    }

    /**
     * Goes through praiseQuan with the post id, so each call is a praise request whose answer
     * comes back under GET_PERSON_PRAISE_NUM_TASK.
     */
    public void loadPraiseNum(int id) {
        RequestParams params = new RequestParams();
        params.addParam("auth",userSession.getAuth());
        params.addParam("id",String.valueOf(id));
        subscribeRequest(apiService.praiseQuan(params.mallParams()), "GET_PERSON_PRAISE_NUM_TASK");
    }
}
