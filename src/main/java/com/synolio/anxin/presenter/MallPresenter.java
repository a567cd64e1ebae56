/*
 * Serves the home screen: default depot by location, index modules, room fees and items, meter
 * configs, notice reads, ad and click statistics, and QR scans. Each method fills RequestParams
 * and subscribes under a tag, and onResult routes successes by that tag. It writes the depot and
 * room fee into CheckinState, and the electric and cold water configs into PreferenceStore, before
 * or instead of updating the HomeView. Room-bound loaders return early when CheckinState has no
 * rooms. Every failure goes through handleErrorCode with the result code and then toasts the
 * server message.
 */
package com.synolio.anxin.presenter;

import android.content.Context;
import android.support.v4.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.RoomData;
import com.synolio.anxin.model.RoomFeeData;
import com.synolio.anxin.model.RoomItemData;
import com.synolio.anxin.storage.PreferenceStore;
import com.synolio.anxin.view.HomeView;

import java.util.List;

import me.pelsatix.android.log.LogUtil;
import me.pelsatix.android.util.ToastUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MallPresenter extends BasePresenter<HomeView> {

    public MallPresenter(Context context, HomeView view) {
        super(context, view);
    }

    /**
     * 获取仓库默认数据
     */
    public void loadDefaultDepot() {
        // The pair from locationHelper supplies latitude as first and longitude as second;
        // String.valueOf turns each into text, giving "null" if an element is null.
        Pair latLng = locationHelper.getLatLng();

        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("lat", String.valueOf(latLng.first));
        params.addParam("lng", String.valueOf(latLng.second));
        subscribeRequest(apiService.getDefaultDepot(params.mallParams()), "GET_DEFAULT_DEPOT_TASK");

    }

    /**
     * 获取点击量
     */
    public void loadClickCount(int clickType) {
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
        // clickType goes to the API method as its own argument, not as a request parameter; depot
        // and store values are added only when known.
        subscribeRequest(apiService.addApplicationLog(clickType, params.mallParams()), "GET_CLICK_COUNT_TASK");
    }

    /**
     * 发送广告点击量
     */
    public void postAdStatistics(String ads) {
        // ads is sent twice: as a JSON body and as the data parameter in the mall parameters.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), ads);
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("data", ads);

        subscribeRequest(apiService.recordAdStatistics(body, params.mallParams()), "POST_ADSTATISTICS_TASK");

    }

    /**
     * 加载模块内容
     */
    public void loadIndexData() {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        // The depot id is sent as its decimal string even when it is 0, which becomes "0"; this
        // loader does not skip a zero depot.
        params.addParam("depot_id", String.valueOf(appState.getDepotId()));
        params.addParam("store_id", appState.getStoreIdString());

        subscribeRequest(apiService.getAppIndexModules(params.mallParams()), "GET_INDEX_DATA_TASK");
    }

    /**
     * 告诉服务器消息已读
     *
     * @param id 消息 id
     */
    public void setNoticeRead(String id) {
        RequestParams params = new RequestParams();
        params.addParam("id", id);
        params.addParam("auth", UserSession.getInstance().getAuth());

        subscribeRequest(apiService.setNoticeRead(params.mallParams()), "SET_NOTICE_READ_TASK");
    }

    /**
     * 加载房间信息
     */
    public void loadRoom() {
        // loadRoom, loadElectric, loadRoomItem and loadColdWater all return early on an empty room
        // list, since each sends a checkin_id.
        if (CheckinState.getInstance().isRoomListEmpty()) {
            return;
        }

        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("checkin_id", "" + appState.getCheckinIdString());
        subscribeRequest(apiService.getRoomFeeBase(params.query()), "GET_ROOM_DATA_TASK");
    }

    /**
     * 处理二维码
     */
    public void handleScanQrcode(String data) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams params = new RequestParams();
        params.addParam("data", data);
        params.addParam("auth", UserSession.getInstance().getAuth());

        // The reply is handled in onResult, where its payload is parsed for a "jump" member.
        subscribeRequest(apiService.scanQrCode(body, params.mallParams()), "HANDLE_SCAN_QRCODE_TASK");
    }

    /**
     * 加载电费
     */
    public void loadElectric() {
        if (CheckinState.getInstance().isRoomListEmpty()) {
            return;
        }

        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("checkin_id", appState.getCheckinIdString());
        subscribeRequest(apiService.getElectricConfig(params.query()), "GET_ELECTRIC_DATA_TASK");
    }

    /**
     * 加载房间项目信息
     */
    public void loadRoomItem() {
        if (CheckinState.getInstance().isRoomListEmpty()) {
            return;
        }

        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("checkin_id", "" + appState.getCheckinIdString());
        subscribeRequest(apiService.getRoomInfo(params.query()), "GET_ROOMITEM_TASK");

    }

    /**
     * 加载冷水费
     */
    public void loadColdWater() {
        if (CheckinState.getInstance().isRoomListEmpty()) {
            return;
        }

        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("checkin_id", appState.getCheckinIdString());
        subscribeRequest(apiService.getColdWaterFeeConfig(params.query()), "GET_COLD_WATER_TASK");

    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()) {
            if (task.equals("GET_DEFAULT_DEPOT_TASK")) {
                DepotData data = (DepotData) result.getData();
                // The depot is saved to CheckinState before the view is told, so code the view
                // triggers can already read it from there.
                CheckinState.getInstance().setDepot(context, data);
                view.showDepot(data);
            } else if (task.equals("GET_INDEX_DATA_TASK")) {
                view.showModules((List) result.getData());
            } else if (task.equals("GET_ROOM_DATA_TASK")) {
                RoomFeeData data = (RoomFeeData) result.getData();
                CheckinState.getInstance().setRoomFee(data);
                LogUtil.debug("入住房间基本信息：" + data);
                view.showRoomFee(data);
            } else if (task.equals("GET_ELECTRIC_DATA_TASK")) {
                // The electric config is cached as the payload's toString text, unparsed, through
                // PreferenceStore.saveElectric.
                PreferenceStore.saveElectric(context, result.getData().toString());
            } else if (task.equals("GET_CLICK_COUNT_TASK")) {
            } else if (task.equals("GET_ROOMITEM_TASK")) {
                view.showRoomItem((RoomItemData) result.getData());
            } else if (task.equals("GET_COLD_WATER_TASK")) {
                PreferenceStore.saveColdWater(context, result.getData().toString());
            } else if (task.equals("GET_BILL_BUMBER_TASK")) {
                // The cast unboxes the payload, so it must be an Integer here.
                view.showUnreadCount((int) result.getData());
            } else if (task.equals("SET_NOTICE_READ_TASK")) {
                view.refresh();
            } else if (task.equals("HANDLE_SCAN_QRCODE_TASK")) {
                // The payload text is parsed as JSON, and its "jump" member, read back as a
                // string, is parsed a second time into JumpData.
                JSONObject jsonObject = JSON.parseObject(result.getData().toString());
                JumpData jumpData = JSON.parseObject(jsonObject.getString("jump"), JumpData.class);
                view.showJump(jumpData);
            } else if (task.equals("POST_ADSTATISTICS_TASK")) {
            }
        } else {
            // handleErrorCode runs before the toast for every failed task, including the click and
            // ad statistics tasks whose success is ignored.
            handleErrorCode(result.getCode());
            ToastUtils.showToast(context, result.getMsg());
        }
    }

}
