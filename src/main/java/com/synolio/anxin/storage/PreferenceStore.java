/*
 * Persists app settings, timestamps and cached server objects on the device. Three stores are in
 * play. PreferenceUtils holds flags, times, advert, oil and depot values. The private
 * "user_preference" file from getPreferences holds room, meter configs, user and video info, and
 * the default shared preferences hold the room list. Objects are saved as fastjson strings and
 * parsed back on read, and getters return null or a default when nothing was saved. Writes through
 * commitEditor are asynchronous on current platforms, while the room list is committed
 * synchronously.
 */
package com.synolio.anxin.storage;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.synolio.anxin.model.AdvertData;
import com.synolio.anxin.model.AppInfoData;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.RoomData;
import com.synolio.anxin.model.UserModel;

import java.util.Set;

import me.pelsatix.android.util.PreferenceUtils;

public class PreferenceStore {

    /**
     * Name of the private file behind getPreferences; clearAll wipes only this file.
     */
    private static final String DEFAULT_USER_PREFERENCE = "user_preference";

    /**
     * Key strings are what is stored on disk, so changing any of them loses values saved under the
     * old text.
     */
    private static final String FIRST_OPEN = "first_open";  // 是否首次启动应用

    private static final String CHOICE_LOCATION = "choice_location";    // 当前选择的位置

    private static final String VERSION = "verson";

    private static final String ADVERT = "advert";

    private static final String AWARDTIME = "awardTime";

    private static final String CHECKINTIME = "checkinTime";

    private static final String ROOMITEMTIME = "roomItemTime";

    private static final String AGREEMENT = "agreement";

    private static final String OIL_STATE = "oilState";

    private static final String OIL_CODE = "oilCode";

    private static final String NEW_USER_COUPON = "new_user_coupon";// 记录新用户申领优惠券
    private static final String RESERVETIME = "reserveTime";//记录信息弹窗事件

    private static final String COMPANY_USER = "companyUser";// 是否企业用户

    public static Boolean getFirstOpen(Context context) {
        // Returns false until saveFirstOpen stores a value.
        return PreferenceUtils.get(context, FIRST_OPEN, false);
    }

    public static void saveFirstOpen(Context context, boolean open) {
        PreferenceUtils.put(context, FIRST_OPEN, open);
    }

    public static int getChoiceLocation(Context context) {
        return PreferenceUtils.get(context, CHOICE_LOCATION, 0);
    }

    public static void saveChoiceLocation(Context context, int location) {
        PreferenceUtils.put(context, CHOICE_LOCATION, location);
    }

    public static String getVersion(Context context) {
        // With no version saved, String.valueOf(0) gives "0".
        return PreferenceUtils.get(context, VERSION, String.valueOf(0));
    }

    public static void saveVersion(Context context, String version) {
        PreferenceUtils.put(context, VERSION, version);
    }

    public static void clearVersion(Context context) {
        PreferenceUtils.remove(context, VERSION);
    }

    public static AdvertData getAdvert(Context context) {
        String advet= PreferenceUtils.get(context, ADVERT, null);
        // An absent or empty string yields null instead of being parsed.
        if(!TextUtils.isEmpty(advet)){
           return JSON.parseObject(advet, AdvertData.class);
        }
        return null;
    }

    public static void clearAdvert(Context context) {
        PreferenceUtils.remove(context, ADVERT);
    }

    public static void saveAdvert(Context context, AdvertData advertData) {
        PreferenceUtils.put(context, ADVERT, JSON.toJSONString(advertData));
    }

    /**
     * Returns 0 when no award time was saved, so now minus this value is the full epoch time,
     * larger than any realistic interval.
     */
    public static long getAwardTime(Context context) {
        return PreferenceUtils.get(context, AWARDTIME, 0L);
    }

    public static void saveAwardTime(Context context) {
        // Stores the current wall-clock time in milliseconds; the checkin, room item, reserve and
        // new user coupon times follow the same pattern.
        PreferenceUtils.put(context, AWARDTIME, System.currentTimeMillis());
    }

    public static long getCheckinTime(Context context) {
        return PreferenceUtils.get(context, CHECKINTIME, 0L);
    }

    public static void saveCheckinTime(Context context) {
        PreferenceUtils.put(context, CHECKINTIME, System.currentTimeMillis());
    }

    public static long getRoomItemTime(Context context) {
        return PreferenceUtils.get(context, ROOMITEMTIME, 0L);
    }

    public static void saveRoomItemTime(Context context) {
        PreferenceUtils.put(context, ROOMITEMTIME, System.currentTimeMillis());
    }

    public static void clearRoomItemTime(Context context) {
        PreferenceUtils.remove(context, ROOMITEMTIME);
    }

    public static Boolean getAgreement(Context context) {
        return PreferenceUtils.get(context, AGREEMENT, false);
    }

    public static void saveAgreement(Context context, boolean isAgree) {
        PreferenceUtils.put(context, AGREEMENT, isAgree);
    }

    public static String getOilState(Context context) {
        return PreferenceUtils.get(context, OIL_STATE, null);
    }
    public static void saveReserveTime(Context context) {
        PreferenceUtils.put(context, RESERVETIME, System.currentTimeMillis());
    }
    public static long getReserveTime(Context context) {
        return PreferenceUtils.get(context, RESERVETIME, 0L);
    }

    /**
     * After clearing, getReserveTime returns 0 again.
     */
    public static void clearReserveTime(Context context) {
        PreferenceUtils.remove(context, RESERVETIME);
    }

    public static void saveCompanyUser(Context context, boolean isCompany) {
        PreferenceUtils.put(context, COMPANY_USER, isCompany);
    }

    public static void saveOilState(Context context, String oilState) {
        PreferenceUtils.put(context, OIL_STATE, oilState);
    }

    public static String getOilCode(Context context) {
        return PreferenceUtils.get(context, OIL_CODE, null);
    }

    public static void saveOilCode(Context context, String oilCode) {
        PreferenceUtils.put(context, OIL_CODE, oilCode);
    }

    /**
     * 获取领取优惠券的时间戳
     */
    public static long getNewUserCouponTime(Context context) {
        // 0l is a long zero, the same as 0L in the other time getters.
        return PreferenceUtils.get(context, NEW_USER_COUPON, 0l);
    }

    /**
     * 设置已领优惠券时间戳
     */
    public static void saveNewUserCouponTime(Context context) {
        PreferenceUtils.put(context, NEW_USER_COUPON, System.currentTimeMillis());
    }

    // 存储仓库
    public static void saveDepot(Context context, DepotData depotData) {
        // Kept through PreferenceUtils under "_depot", not in the getPreferences file that
        // saveRoom uses.
        PreferenceUtils.put(context, "_depot", JSON.toJSONString(depotData));
    }

    public static DepotData getDepot(Context context) {
        String string=PreferenceUtils.get(context, "_depot", null);
        return JSON.parseObject(string,DepotData.class);
    }

    // 存储房间
    public static void saveRoom(Context context, RoomData roomData) {
        // The room is serialised to JSON and written with commitEditor, so the disk write may
        // finish after this method returns.
        String json=JSON.toJSONString(roomData);
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("_room", json);
        commitEditor(editor);
    }

    public static RoomData getRoom(Context context) {
        String json = getPreferences(context).getString("_room", null);
        if(!TextUtils.isEmpty(json)){
            return JSON.parseObject(json, RoomData.class);
        }
        return null;
    }
    // 电费
    public static void saveElectric(Context context, String electric) {
        // The value is stored as given, with no JSON conversion; getElectric returns it raw, or
        // null when absent.
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("_electric", electric);
        commitEditor(editor);
    }

    public static String getElectric(Context context) {
        return getPreferences(context).getString("_electric", null);
    }

    // 存储冷水费
    public static void saveColdWater(Context context, String coldWater) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("coldWater", coldWater);
        commitEditor(editor);
    }

    public static String getColdWater(Context context) {
        return getPreferences(context).getString("coldWater", null);
    }

    // 存储房间列表
    public static void saveRoomList(Context context, Set<String> roomList) {
        // The room list lives in the default shared preferences, not in the user_preference file,
        // so clearAll leaves it; only clearRoomList removes it.
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(context).edit();
        sp.putStringSet("roomList", roomList);
        // commit writes synchronously and blocks until done, unlike the apply used by
        // commitEditor.
        sp.commit();
    }

    public static Set<String> getRoomList(Context context) {
        // Null means no list was ever saved, or it was cleared.
        return PreferenceManager.getDefaultSharedPreferences(context).getStringSet("roomList", null);
    }

    public static void clearRoomList(Context context) {
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(context).edit();
        sp.remove("roomList");
        sp.commit();
    }

    // 存储用户信息
    public static void saveUser(Context context, UserModel userModel) {
        String userInfo = JSON.toJSONString(userModel);
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("_user", userInfo);
        commitEditor(editor);
    }

    public static UserModel getUser(Context context) {
        String userInfo = getPreferences(context).getString("_user", null);
        if (!TextUtils.isEmpty(userInfo)) {
            return JSON.parseObject(userInfo, UserModel.class);
        }
        return null;
    }

    public static AppInfoData getVideoInfo(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String name = preferences.getString("video_name", null);
        String pkg = preferences.getString("video_package", null);
        // Both name and package must be non-empty, or null is returned.
        if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pkg)){
            return new AppInfoData(name, pkg);
        }
        return null;
    }

    public static void saveVideoInfo(Context context, AppInfoData appInfoData) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // The class name is stored under video_name and comes back as the first AppInfoData
        // constructor argument.
        editor.putString("video_name", appInfoData.getClassName());
        editor.putString("video_package", appInfoData.getPackageName());
        commitEditor(editor);
    }

    // 清空数据
    public static void clearAll(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // Removes every key in the user_preference file, including user, room, meter configs and
        // video info.
        editor.clear();
        commitEditor(editor);
    }

    public static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(DEFAULT_USER_PREFERENCE, Context.MODE_PRIVATE);
    }


    /**
     * TargetApi silences the lint warning for apply, which the runtime check below guards.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void commitEditor(SharedPreferences.Editor editor) {
        // apply exists only from Gingerbread on, so older platforms fall back to commit, which
        // writes synchronously; apply updates memory at once and the disk asynchronously.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
