/*
 * Drives the main screen's popups and side requests. Each load method builds RequestParams,
 * usually with the session auth token, and subscribes to one API call under a string tag. onResult
 * matches that tag and passes the cast payload to the PopupView, or for user data refreshes
 * UserSession. Several loaders skip the request when a precondition fails: no login, an empty room
 * list in CheckinState, or a zero depot id. Failed replies are dropped without any view call.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.AdvertData;
import com.synolio.anxin.model.CheckinCouponData;
import com.synolio.anxin.model.CheckinList;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.MarketPromptData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.RoomData;
import com.synolio.anxin.model.RoomItemData;
import com.synolio.anxin.model.UpdateData;
import com.synolio.anxin.model.UserModel;
import com.synolio.anxin.model.WelfareData;
import com.synolio.anxin.view.PopupView;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainPresenter extends BasePresenter<PopupView> {

    public MainPresenter(Context context, PopupView view) {
        super(context, view);
    }

    /**
     * Without a logged-in session no request goes out and the cached user is left as it is.
     */
    public void loadUserData() {
        if (UserSession.getInstance().isLoggedIn()) {
            RequestParams params = new RequestParams();
            params.addParam("auth", UserSession.getInstance().getAuth());
            subscribeRequest(apiService.getUserInfo(params.mallParams()), "GET_USER_DATA_TASK");
        }
    }

    /**
     * 标记优惠券已读
     */
    public void markCouponRead(String data) {
        // The raw string is sent as a text/plain body, while auth travels in the mall parameters.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addField("data", data);
        subscribeRequest(apiService.readCoupon(body, params.mallParams()), "POST_MARK_COUPON_READ");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        // Only successful replies are handled; there is no else branch, so a failure of any of
        // these tasks produces no toast or view call.
        if (result.isOk()) {
            if (task.equals("GET_USER_DATA_TASK")) {
                UserModel data = (UserModel) result.getData();
                // Uses updateUser rather than login, and loadUserData only sends this request for
                // a session that is already logged in.
                UserSession.getInstance().updateUser(data);
            } else if (task.equals("GET_CHECKIN_DAY_TASK")) {
                view.showCheckinList((CheckinList) result.getData());
            } else if (task.equals("USER_CHECKIN_DATA_TASK")) {
                view.showCheckinCoupon((CheckinCouponData) result.getData());
            } else if (task.equals("CHECK_VERSION_TASK")) {
                view.showUpdate((UpdateData) result.getData());
            } else if (task.equals("GET_ADVERT_DATA_TASK")) {
                view.showAdvert((AdvertData) result.getData());
            } else if (task.equals("GET_NEW_COUPON_DATA")) {
                // The list is passed on as a raw type, so the view must know its element type.
                view.showCouponPopups((List) result.getData());
            } else if (task.equals("GET_RESERVE_ORDER_TASK")) {
                view.showMessage((String) result.getData());
            } else if (task.endsWith("GET_NEW_WELFARE_TASK")) {
                view.showWelfare((WelfareData) result.getData());
            } else if (task.equals("GET_MESSAGE_TASK")) {
                // Only a payload equal to the String "true" shows the popup; a Boolean true,
                // "TRUE" or any other value hides it.
                boolean aBoolean = result.getData().equals("true") ? true : false;
                view.setPopupVisible(aBoolean);
            } else if (task.equals("POST_SECURITY_DATA")) {
                view.hideLoading();
            } else if (task.equals("GET_ROOMITEM_TASK")) {
                view.showRoomItem((RoomItemData) result.getData());
            } else if (task.equals("GET_MARKET_PROMPT_TASK")) {
                view.showMarketPrompt((MarketPromptData) result.getData());
            }
        }
    }

    /**
     * 加载签到天数
     */
    public void loadCheckinDays() {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        subscribeRequest(apiService.getCheckinList(params.mallParams()), "GET_CHECKIN_DAY_TASK");
    }

    /**
     * 提交签到数据
     */
    public void submitCheckin() {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        subscribeRequest(apiService.signIn(params.mallParams()), "USER_CHECKIN_DATA_TASK");
    }

    /**
     * 获取版本更新信息
     */
    public void checkVersion() {
        RequestParams params = new RequestParams();
        // No auth is added; the version check is sent with only the query part of empty params.
        subscribeRequest(apiService.checkVersion(params.query()), "CHECK_VERSION_TASK");
    }

    /**
     * 加载广告信息
     */
    public void loadAdvert() {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        subscribeRequest(apiService.getAdvert(params.mallParams()), "GET_ADVERT_DATA_TASK");
    }

    /**
     * 获取新用户优惠券
     */
    public void loadNewCoupons() {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        subscribeRequest(apiService.getNewCouponPopups(params.mallParams()), "GET_NEW_COUPON_DATA");
    }

    /**
     * 获取预约订单信息
     */
    public void loadReserveOrder() {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        subscribeRequest(apiService.hasReservation(params.mallParams()), "GET_RESERVE_ORDER_TASK");
    }

    /**
     * 加载福利信息
     */
    public void loadWelfare() {
        RequestParams params = new RequestParams();
        // No auth token and no login check, so this request goes out whether or not a user is
        // logged in.
        subscribeRequest(apiService.getWelfarePopup(params.mallParams()), "GET_NEW_WELFARE_TASK");
    }

    /**
     * 获取应用列表
     */
    public void loadAppList() {
        // Depot and room values are optional and added only when CheckinState has them, so a user
        // with no room still sends the request with just auth.
        if (UserSession.getInstance().isLoggedIn()) {
            RequestParams params = new RequestParams();
            DepotData depot = CheckinState.getInstance().getDepot();
            if (depot != null) {
                params.addParam("depot_id", String.valueOf(depot.getId()));
            }
            RoomData room = CheckinState.getInstance().getRoom();
            if (room != null) {
                params.addParam("store_id", String.valueOf(room.getStore_id()));
                params.addParam("store_name", room.getStore_name());
            }
            params.addParam("auth", UserSession.getInstance().getAuth());
            subscribeRequest(apiService.getAppList(params.mallParams()), "GET_APP_TASK");
        }
    }

    /**
     * 加载房间项目信息
     */
    public void loadRoomItemList() {
        // With no check-in room there is nothing to key checkin_id on, so the request is skipped.
        if (CheckinState.getInstance().isRoomListEmpty()) {
            return;
        }

        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("checkin_id", "" + appState.getCheckinIdString());
        subscribeRequest(apiService.getRoomInfo(params.query()), "GET_ROOMITEM_TASK");
    }

    /**
     * 加载市场提示信息
     */
    public void loadMarketPrompt() {
        // A depot id of 0 skips the request; any other value, for example 12, is sent as depot_id
        // "12".
        if(appState.getDepotId() != 0) {
            RequestParams params = new RequestParams();
            params.addParam("depot_id", ""+appState.getDepotId());
            subscribeRequest(apiService.getActivityPrompt(params.mallParams()), "GET_MARKET_PROMPT_TASK");
        }
    }
}
