/*
 * Starts the app's screens from one place: each static method builds an explicit Intent for a
 * target activity, attaches its arguments as extras under short string keys such as "id", "data",
 * "type" or "uri", and launches it from the caller's Context. Many methods first ask the
 * UserSession singleton whether a user is signed in and send a signed-out user to the mobile login
 * screen instead. Two of them also require a non-empty room list from CheckinState. handleJump
 * turns a JumpData into one of these calls, and openThirdPartyLink picks a web container or
 * TradeManager by inspecting the URL. The class keeps no state of its own; everything shared lives
 * in those singletons.
 */
package com.synolio.anxin.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.synolio.anxin.R;
import com.synolio.anxin.activity.AddBookActivity;
import com.synolio.anxin.activity.AddCompanyBookActivity;
import com.synolio.anxin.activity.AddOrderActivity;
import com.synolio.anxin.activity.AdvertActivity;
import com.synolio.anxin.activity.AppListActivity;
import com.synolio.anxin.activity.AttachmentActivity;
import com.synolio.anxin.activity.AuditNoticeActivity;
import com.synolio.anxin.activity.AuthorizationActivity;
import com.synolio.anxin.activity.BillActivity;
import com.synolio.anxin.activity.BookDateActivity;
import com.synolio.anxin.activity.BookDetailActivity;
import com.synolio.anxin.activity.BookListActivity;
import com.synolio.anxin.activity.BookRoomActivity;
import com.synolio.anxin.activity.CartListActivity;
import com.synolio.anxin.activity.ChargeDetailActivity;
import com.synolio.anxin.activity.ChargeListActivity;
import com.synolio.anxin.activity.ChoiceCouponActivity;
import com.synolio.anxin.activity.CompanyReserveActivity;
import com.synolio.anxin.activity.CompanyReserveDetailActivity;
import com.synolio.anxin.activity.CompanyReservePayActivity;
import com.synolio.anxin.activity.CouponActivity;
import com.synolio.anxin.activity.DailyDealsActivity;
import com.synolio.anxin.activity.DepotListActivity;
import com.synolio.anxin.activity.EarnPointsActivity;
import com.synolio.anxin.activity.FaultDescriptionActivity;
import com.synolio.anxin.activity.FeeWebActivity;
import com.synolio.anxin.activity.FeedBackActivity;
import com.synolio.anxin.activity.FenqileWebActivity;
import com.synolio.anxin.activity.ForgetPwdActivity;
import com.synolio.anxin.activity.GoodsDetailActivity;
import com.synolio.anxin.activity.GoodsListActivity;
import com.synolio.anxin.activity.GuideActivity;
import com.synolio.anxin.activity.ImagePreviewActivity;
import com.synolio.anxin.activity.LoginActivity;
import com.synolio.anxin.activity.MainActivity;
import com.synolio.anxin.activity.MessageActivity;
import com.synolio.anxin.activity.MobileLoginActivity;
import com.synolio.anxin.activity.MovieActivity;
import com.synolio.anxin.activity.NativeWebUnTitledActivity;
import com.synolio.anxin.activity.NoCookieActivity;
import com.synolio.anxin.activity.NoticeListActivity;
import com.synolio.anxin.activity.OrderDetailActivity;
import com.synolio.anxin.activity.OrderListWebActivity;
import com.synolio.anxin.activity.PayOrderActivity;
import com.synolio.anxin.activity.PayQrCodeActivity;
import com.synolio.anxin.activity.PayResultActivity;
import com.synolio.anxin.activity.PaymentActivity;
import com.synolio.anxin.activity.PaymentDetailActivity;
import com.synolio.anxin.activity.PaymentListActivity;
import com.synolio.anxin.activity.PersonQuanActivity;
import com.synolio.anxin.activity.PinDuoduoActivity;
import com.synolio.anxin.activity.PointsActivity;
import com.synolio.anxin.activity.PostArticleActivity;
import com.synolio.anxin.activity.PrivacyActivity;
import com.synolio.anxin.activity.ProfileActivity;
import com.synolio.anxin.activity.QuanAddressActivity;
import com.synolio.anxin.activity.QuanDetailAcitivity;
import com.synolio.anxin.activity.QuanPraiseListActivity;
import com.synolio.anxin.activity.RechargeActivity;
import com.synolio.anxin.activity.RechargeDetailActivity;
import com.synolio.anxin.activity.RechargeListActivity;
import com.synolio.anxin.activity.RefundAuthorizationActivity;
import com.synolio.anxin.activity.RefundOrderActivity;
import com.synolio.anxin.activity.RegisterActivity;
import com.synolio.anxin.activity.RejectedActivity;
import com.synolio.anxin.activity.RepairDetailActivity;
import com.synolio.anxin.activity.RepairDetailDynamicActivity;
import com.synolio.anxin.activity.RepairEvaluationActivity;
import com.synolio.anxin.activity.RepairListActivity;
import com.synolio.anxin.activity.RepairOrderActivity;
import com.synolio.anxin.activity.RepairTypeActivity;
import com.synolio.anxin.activity.ScanPayCodeActivity;
import com.synolio.anxin.activity.SearchActivity;
import com.synolio.anxin.activity.SearchResultActivity;
import com.synolio.anxin.activity.SignatureActivity;
import com.synolio.anxin.activity.StoreListActivity;
import com.synolio.anxin.activity.SwitchRoomActivity;
import com.synolio.anxin.activity.UpdatePwdActivity;
import com.synolio.anxin.activity.UserDetailActivity;
import com.synolio.anxin.activity.X5WebActivity;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.AppInfoData;
import com.synolio.anxin.model.AttachData;
import com.synolio.anxin.model.BookData;
import com.synolio.anxin.model.ChargeData;
import com.synolio.anxin.model.CheckTime;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.model.PayType;
import com.synolio.anxin.model.PaymentData;
import com.synolio.anxin.model.recharge.CouponData;
import com.synolio.anxin.model.repair.ChildData;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.i.TradeManager;
import me.pelsatix.android.util.KeyboardUtils;
import me.pelsatix.android.util.ToastUtils;
import me.pelsatix.android.qrcode.activity.CaptureActivity;

/**
 * Holds only static methods and no fields, so callers never instantiate it. Each receiving
 * activity must read its extras with exactly the keys and types written here, because a mismatched
 * key or type gives null or the reader's default value instead of an error.
 */
public class Navigator {

    public static void openPrivacy(Context context) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        context.startActivity(intent);
    }

    public static void openSignature(Context context) {
        Intent intent = new Intent(context, SignatureActivity.class);
        context.startActivity(intent);
    }

    /**
     * Login gate used by many methods below: a signed-out user is sent to MobileLoginActivity, and
     * nothing about the requested screen is passed along to it.
     */
    public static void openBill(Context context) {
        if (!UserSession.getInstance().isLoggedIn()) {
            openMobileLogin(context);
        } else {
            Intent intent = new Intent(context, BillActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openRepairType(Context context) {
        if (!UserSession.getInstance().isLoggedIn()) {
            openMobileLogin(context);
        } else {
            Intent intent = new Intent(context, RepairTypeActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openRepairOrder(Context context) {
        Intent intent = new Intent(context, RepairOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * The result comes back to the given activity's onActivityResult under requestCode, so the
     * caller picks the code and must test for the same value there.
     */
    public static void startCaptureForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Launched for a result with the fixed request code 1000, so the calling activity's
     * onActivityResult must check for 1000. The coupons travel as a Parcelable list under "data"
     * and the int under "id".
     */
    public static void openChoiceCoupon(Activity activity, ArrayList<CouponData> list, int id) {
        Intent intent = new Intent(activity, ChoiceCouponActivity.class);
        intent.putExtra("id", id);
        intent.putParcelableArrayListExtra("data", list);
        activity.startActivityForResult(intent, 1000);
    }

    public static void openGuide(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    /**
     * Applies two gates in order. A signed-out user goes to mobile login. A signed-in user whose
     * CheckinState room list is empty only sees a toast and stays on the current screen. The type
     * value is constrained by the PayType.PaymentType annotation and is forwarded under "type".
     */
    public static void openPaymentPage(Context context, @PayType.PaymentType int type) {
        if (!UserSession.getInstance().isLoggedIn()) {
            openMobileLogin(context);
        } else {
            if (CheckinState.getInstance().isRoomListEmpty()) {
                ToastUtils.showToastRes(context, R.string.string_visitor_click_message_text);
            } else {
                Intent intent = new Intent(context, PaymentActivity.class);
                intent.putExtra("type", type);
                // makeSceneTransitionAnimation needs an Activity, so context is cast. A
                // non-Activity context, such as the application context, throws ClassCastException
                // here. The same cast appears in every launcher below that builds a scene
                // transition.
                ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context).toBundle());
            }
        }
    }

    /**
     * bundle carries the launch options, for instance the shared-element animation built by
     * openImagePreviewShared. The image list travels under "imageList" and the int under
     * "position".
     */
    public static void openImagePreview(Context context, int position, ArrayList<String> uris, Bundle bundle) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imageList", uris);
        ActivityCompat.startActivity(context, intent, bundle);
    }

    /**
     * Sends three extras of different types: an int "id", a boolean "data" and a String "type".
     */
    public static void openAuthorization(Context context, int id, boolean data, String type) {
        Intent intent = new Intent(context, AuthorizationActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Builds a shared-element transition that animates view into the preview. The preview screen
     * must give its view the same transition name, "shareNames", for the two to be paired.
     */
    public static void openImagePreviewShared(Context context, View view, int position, List<String> imgUris) {
        // KeyboardUtils.getActivity supplies the Activity that makeSceneTransitionAnimation
        // requires, since context itself is not cast here.
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(KeyboardUtils.getActivity(context), view, "shareNames").toBundle();
        // imgUris is cast, not copied, so callers must pass a java.util.ArrayList or this throws
        // ClassCastException. The launch uses view's own context rather than context.
        openImagePreview(view.getContext(), position, (ArrayList<String>) imgUris, bundle);
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if AddBookActivity is already in the task, the activities
     * above it are closed instead of a second copy being stacked on top.
     */
    public static void openAddBook(Context context, BookData data) {
        Intent intent = new Intent(context, AddBookActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * The charge goes under "chargeData" rather than the "data" key most launchers use.
     */
    public static void openChargeDetail(Context context, ChargeData data) {
        Intent intent = new Intent(context, ChargeDetailActivity.class);
        intent.putExtra("chargeData", data);
        ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context).toBundle());
    }

    /**
     * Dispatches on JumpData.getJump_type(). A null type is mapped to the empty string so the
     * string switch does not throw; no case matches the empty string or an unknown type, so those
     * do nothing. isPoint is optional, and only its first element is read. It selects the push
     * variant of the notice pages.
     */
    public static void handleJump(Context context, JumpData data, boolean... isPoint) {
        switch (data.getJump_type() == null ? "" : data.getJump_type()) {
            // Each fee type opens FeeWebActivity through openFeeWeb, which applies the login gate,
            // with a fixed page per fee type and an empty title.
            case "room_fee":
                openFeeWeb(context, "http://h5.lodging.example/payment/bed", "");
                break;
            case "cold_water_fee":
                openFeeWeb(context, "http://h5.lodging.example/payment/cold-water", "");
                break;
            case "hot_water_fee":
                openFeeWeb(context, "http://h5.lodging.example/payment/hot-water", "");
                break;
            case "electric_fee":
                openFeeWeb(context, "http://h5.lodging.example/payment/electric", "");
                break;
            case "internet_fee":
                openFeeWeb(context, "http://h5.lodging.example/payment/networkFee", "");
                break;
            case "deposit":
                openFeeWeb(context, "http://h5.lodging.example/payment/deposit", "");
                break;
            case "air_conditioner_fee":
                openFeeWeb(context, "http://h5.lodging.example/payment/airconditioner", "");
                break;
            case "heating_fee":
                openFeeWeb(context, "http://h5.lodging.example/payment/heating", "");
                break;
            case "bill":
                openOrderListWeb(context, "http://h5.lodging.example/payment/bill/0");
                break;
            case "recharge":
                openRecharge(context);
                break;
            case "repair_action":
                openNativeWebUntitled(context, "http://h5.lodging.example/repair/type");
                break;
            case "announcement":
                // flag becomes 1 only when the caller passes true as the first vararg. For jump
                // value 42, handleJump(ctx, data, true) ends the page path in push/42, while
                // handleJump(ctx, data) ends it in list/42.
                int flag = 0;
                if (isPoint.length > 0 && isPoint[0]) {
                    flag = 1;
                }
                openOrderListWeb(context, "http://h5.lodging.example/notice/normal-detail/" + (flag == 1 ? "push" : "list") + "/" + data.getJump_value());
                break;
            case "audit":
                // Uses the same push-or-list choice as announcement, but evaluates it inline
                // without a flag variable.
                openOrderListWeb(context, "http://h5.lodging.example/notice/audit-detail/" + (isPoint.length > 0 && isPoint[0] ? "push" : "list") + "/" + data.getJump_value());
                break;
            case "reserve":
                openOrderListWeb(context, "http://h5.lodging.example/book/booking");
                break;
            case "goods_detail":
                openGoodsDetail(context, data.getJump_value());
                break;
            case "complain":
                openFeedback(context);
                break;
            case "all":
                openAppList(context);
                break;
            // hotsale and discount fall through to the same screen.
            case "hotsale":
            case "discount":
                openDailyDeals(context);
                break;
            // Four types share one branch. The jump value is treated as a URL and routed by
            // openThirdPartyLink, which needs it to be non-null.
            case "web":
            case "h5":
            case "common":
            case "protocol":
                openThirdPartyLink(context, data.getJump_value(), "");
                break;
            case "ax_lesson":
                openThirdPartyLink(context, "https://account.lodging.example/login/px.html", "");
                break;
            case "integral":
                openEarnPoints(context);
                break;
            // Shows the jump value itself as toast text and opens no screen.
            case "alert":
                ToastUtils.showToast(context, data.getJump_value());
                break;
            case "coupon_list":
                openCoupons(context);
                break;
            case "repair":
                openRepairType(context);
                break;
            // Posts a "mall" event with value 1 on the shared EventBus, then brings MainActivity
            // forward with CLEAR_TOP through openMain.
            case "mall":
                EventBus.getInstance().postEvent("mall", 1);
                openMain(context);
                break;
            case "mine_reserve":
                openBookList(context);
                break;
            case "mine_score":
                openOrderListWeb(context, "http://h5.lodging.example/my-integral");
                break;
            case "modify_pwd":
                openOrderListWeb(context, "http://h5.lodging.example/change-pwd");
                break;
            case "change_bed":
                openOrderListWeb(context, "http://h5.lodging.example/switch-bed");
                break;
            case "mine_setting":
                openOrderListWeb(context, "http://h5.lodging.example/person-setting");
                break;
            case "mine_invitation":
                // Passes the signed-in user's own id from UserSession as the "id" for
                // PersonQuanActivity.
                openPersonQuan(context, UserSession.getInstance().getUser().getUser_id());
                break;
            // repair_detail and repair_development share one page, with the jump value appended as
            // the last path segment.
            case "repair_detail":
            case "repair_development":
                openNativeWebUntitled(context, "http://h5.lodging.example/repair/type/" + data.getJump_value());
                break;
            case "repair_evaluate":
                openNativeWebUntitled(context, "http://h5.lodging.example/repair/evaluation/" + data.getJump_value());
                break;
            // A null jump value is replaced by the empty string, so RefundAuthorizationActivity
            // always gets a non-null "id" string.
            case "checkout_refund":
                if (data.getJump_value() == null) {
                    openRefundAuthorization(context, "");
                } else {
                    openRefundAuthorization(context, data.getJump_value());
                }
                break;
            // Uses the jump value as the full address for OrderListWebActivity, behind that
            // method's login gate.
            case "h5_noNav":
                openOrderListWeb(context, data.getJump_value());
                break;
        }
    }

    /**
     * The payment goes under "paymentData".
     */
    public static void openPaymentDetail(Context context, PaymentData data) {
        Intent intent = new Intent(context, PaymentDetailActivity.class);
        intent.putExtra("paymentData", data);
        ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context).toBundle());
    }

    /**
     * Unlike openMobileLogin, this passes a string under "data".
     */
    public static void openMobileLoginWithData(Context context, String data) {
        Intent intent = new Intent(context, MobileLoginActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * data is a float, so the receiver must read it with getFloatExtra; reading it as a double or
     * int returns the default value.
     */
    public static void openPayResult(Context context, String id, float data) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * Here id is a String and data an int.
     */
    public static void openRepairDetailDynamic(Context context, String id, int data) {
        Intent intent = new Intent(context, RepairDetailDynamicActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    public static void openVideoInApp(Context context, String path, AppInfoData data) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(path), "video/*");
        String packname = data.getPackageName();
        String classname = data.getClassName();
        intent.setClassName(packname, classname);
        // ActivityNotFoundException is not caught here, unlike in openExternalUrl, so if that
        // component is missing the exception reaches the caller.
        context.startActivity(intent);
    }

    /**
     * CheckTime travels under "data" and is read back with the matching Parcelable or Serializable
     * getter.
     */
    public static void openBookDate(Context context, String type, CheckTime time) {
        Intent intent = new Intent(context, BookDateActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", time);
        context.startActivity(intent);
    }

    public static void openProfile(Context context, String phone, String phoneCode) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("phoneCode", phoneCode);
        context.startActivity(intent);
    }

    /**
     * Passes four strings unchanged. The check-in and check-out values are not parsed or validated
     * here.
     */
    public static void openCompanyReservePay(Context context, String id, String checkin, String checkout, String data) {
        Intent intent = new Intent(context, CompanyReservePayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("checkin", checkin);
        intent.putExtra("checkout", checkout);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * The boolean goes under "type" and the string under "data".
     */
    public static void openAddOrder(Context context, String data, boolean type) {
        Intent intent = new Intent(context, AddOrderActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * The ChildData items are sent as a Parcelable list under "data".
     */
    public static void openFaultDescription(Context context, ArrayList<ChildData> data) {
        Intent intent = new Intent(context, FaultDescriptionActivity.class);
        intent.putParcelableArrayListExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * Unlike openPaymentPage, this launcher has no login gate before its scene transition.
     */
    public static void openAttachments(Context context, List<AttachData> data) {
        Intent intent = new Intent(context, AttachmentActivity.class);
        // data is cast to ArrayList, so a List of another implementation, such as the one
        // Arrays.asList returns, throws ClassCastException. openGoodsList uses the same cast.
        intent.putExtra("data", (ArrayList<AttachData>) data);
        ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context).toBundle());
    }

    public static void openAdvert(Context context) {
        Intent intent = new Intent(context, AdvertActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses the same login gate as openBill, without the room-list check that openPaymentPage adds.
     */
    public static void openPaymentList(Context context, @PayType.PaymentType int type) {
        if (!UserSession.getInstance().isLoggedIn()) {
            openMobileLogin(context);
        } else {
            Intent intent = new Intent(context, PaymentListActivity.class);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }

    public static void openBookRoom(Context context, BookData data) {
        Intent intent = new Intent(context, BookRoomActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    public static void openLogin(Context context, String data) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * This launcher and the other web launchers below that take a title pass "uri" and "title" and
     * add CLEAR_TOP. Opening one again therefore closes whatever sits above an earlier instance
     * instead of stacking copies.
     */
    public static void openX5Web(Context context, String uri, String title) {
        Intent intent = new Intent(context, X5WebActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void openGoodsList(Context context, List<GoodsData> data) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("data", (ArrayList<GoodsData>) data);
        context.startActivity(intent);
    }

    /**
     * Every login gate in this class ends here. It starts MobileLoginActivity with no extras,
     * whereas openMobileLoginWithData adds a "data" string.
     */
    public static void openMobileLogin(Context context) {
        Intent intent = new Intent(context, MobileLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * id is an int here, while several other launchers send a String "id". The receiver must use
     * the matching getter.
     */
    public static void openStoreList(Context context, int id) {
        Intent intent = new Intent(context, StoreListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openAuditNotice(Context context, String id) {
        Intent intent = new Intent(context, AuditNoticeActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openNoCookieWeb(Context context, String uri, String title) {
        Intent intent = new Intent(context, NoCookieActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void openRegister(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    public static void openDepotList(Context context, int id) {
        Intent intent = new Intent(context, DepotListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openRepairDetail(Context context, String id) {
        Intent intent = new Intent(context, RepairDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openSearchResult(Context context, String type, String data) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    public static void openForgetPwd(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        context.startActivity(intent);
    }

    public static void openPostArticle(Context context, int id) {
        Intent intent = new Intent(context, PostArticleActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Routes a link by substring. URLs containing either of the first two substrings go to
     * TradeManager.showPage with fixed arguments. Otherwise a third substring goes through
     * openMallWithPhone, a fourth goes to its own web activity, and everything else opens in
     * X5WebActivity. These are plain contains checks, so a match anywhere in the URL, including
     * its query, counts. url must be non-null.
     */
    public static void openThirdPartyLink(Context context, String url, String title) {
        // Resolved once, because the web activity and TradeManager branches launch from this
        // Activity rather than from context.
        Activity mActivity = KeyboardUtils.getActivity(context);
        if (!(url.contains("taobao") || url.toString().contains("tmall"))) {
            if (url.contains("fenqile")) {
                openMallWithPhone(context, url, title);
            } else if (url.contains("pinduoduo")) {
                openPinDuoduoWeb(mActivity, url, title);
            } else {
                openX5Web(mActivity, url, title);
            }
        } else {
            TradeManager.showPage(mActivity, "0", url, "transaction");
        }
    }


    /**
     * Returns true once startActivity has dispatched the view intent, and false only when no
     * installed app can handle the URI. No other exception is caught.
     */
    public static boolean openExternalUrl(Context context, String url) {
        boolean success = true;

        try {
            Intent mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.setData(Uri.parse(url));

            context.startActivity(mIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * CLEAR_TOP returns to an existing MainActivity by closing the activities above it.
     * handleJump's mall case calls this right after posting its event.
     */
    public static void openMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void openQuanAddress(Context context, int id) {
        Intent intent = new Intent(context, QuanAddressActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openGoodsDetail(Context context, String id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Only signed-in users get through. Their phone number is appended after an ampersand as a
     * mobile parameter, so url must already carry a query string. For example, a url ending in
     * ?a=1 becomes one ending in ?a=1&mobile= followed by the user's phone.
     */
    public static void openMallWithPhone(Context context, String url, String title) {
        if (UserSession.getInstance().isLoggedIn()) {
            openFenqileWeb(context, url + "&mobile=" + UserSession.getInstance().getUser().getPhone(), title);
        } else {
            openMobileLogin(context);
        }
    }

    public static void openNoticeList(Context context) {
        Intent intent = new Intent(context, NoticeListActivity.class);
        context.startActivity(intent);
    }

    public static void openQuanDetail(Context context, int id) {
        Intent intent = new Intent(context, QuanDetailAcitivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The pay string is stored under "data", not "pay".
     */
    public static void openPayQrCode(Context context, String pay) {
        Intent intent = new Intent(context, PayQrCodeActivity.class);
        intent.putExtra("data", pay);
        context.startActivity(intent);
    }

    public static void openFenqileWeb(Context context, String uri, String title) {
        Intent intent = new Intent(context, FenqileWebActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Uses the same Activity cast and scene transition as openPaymentPage, with no extras and no
     * login gate. openRepairList, openUpdatePwd and openUserDetail follow the same pattern.
     */
    public static void openChargeList(Context context) {
        Intent intent = new Intent(context, ChargeListActivity.class);
        ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context).toBundle());
    }

    public static void openQuanPraiseList(Context context, int id) {
        Intent intent = new Intent(context, QuanPraiseListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The id parameter is stored under "data", not "id", so the receiver must read that key.
     */
    public static void openRefundOrder(Context context, String id) {
        Intent intent = new Intent(context, RefundOrderActivity.class);
        intent.putExtra("data", id);
        context.startActivity(intent);
    }

    public static void openRejected(Context context, String id, String type) {
        Intent intent = new Intent(context, RejectedActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void openRepairList(Context context) {
        Intent intent = new Intent(context, RepairListActivity.class);
        ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context).toBundle());
    }

    public static void openSearch(Context context, String type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void openPinDuoduoWeb(Context context, String uri, String title) {
        Intent intent = new Intent(context, PinDuoduoActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The login gate runs first. The Activity cast for the transition happens only on the
     * signed-in branch.
     */
    public static void openFeedback(Context context) {
        if (!UserSession.getInstance().isLoggedIn()) {
            openMobileLogin(context);
        } else {
            Intent intent = new Intent(context, FeedBackActivity.class);
            ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context).toBundle());
        }
    }

    /**
     * value is stored under "data".
     */
    public static void openPayOrder(Context context, String value) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("data", value);
        context.startActivity(intent);
    }

    /**
     * Login-gated launch of FeeWebActivity. openFeeWebDirect starts the same activity without the
     * check and without a title extra.
     */
    public static void openFeeWeb(Context context, String uri, String title) {
        if (!UserSession.getInstance().isLoggedIn()) {
            openMobileLogin(context);
        } else {
            Intent intent = new Intent(context, FeeWebActivity.class);
            intent.putExtra("uri", uri);
            intent.putExtra("title", title);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    public static void openUpdatePwd(Context context) {
        Intent intent = new Intent(context, UpdatePwdActivity.class);
        ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context).toBundle());
    }

    public static void openOrderDetail(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openUserDetail(Context context) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context).toBundle());
    }

    /**
     * id must parse as a decimal integer, or Integer.valueOf throws NumberFormatException. The
     * extra carries the parsed number, not the original string.
     */
    public static void openBookDetail(Context context, String id) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("id", Integer.valueOf(id));
        context.startActivity(intent);
    }

    /**
     * Uses the same two gates as openPaymentPage: login first, then a toast instead of navigation
     * when CheckinState has no rooms.
     */
    public static void openSwitchRoom(Context context) {
        if (!UserSession.getInstance().isLoggedIn()) {
            openMobileLogin(context);
        } else {
            if (CheckinState.getInstance().isRoomListEmpty()) {
                ToastUtils.showToastRes(context, R.string.string_visitor_click_message_text);
            } else {
                Intent intent = new Intent(context, SwitchRoomActivity.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Unlike openQuanDetail and openQuanPraiseList, this sends "id" as a String.
     */
    public static void openPersonQuan(Context context, String id) {
        Intent intent = new Intent(context, PersonQuanActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Login gate. handleJump reaches this through its all case.
     */
    public static void openAppList(Context context) {
        if (!UserSession.getInstance().isLoggedIn()) {
            openMobileLogin(context);
        } else {
            Intent intent = new Intent(context, AppListActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openRechargeDetail(Context context, String id) {
        Intent intent = new Intent(context, RechargeDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openMovie(Context context) {
        Intent intent = new Intent(context, MovieActivity.class);
        context.startActivity(intent);
    }

    public static void openAddCompanyBook(Context context, String id) {
        Intent intent = new Intent(context, AddCompanyBookActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Login gate before the cart screen.
     */
    public static void openCartList(Context context) {
        if (!UserSession.getInstance().isLoggedIn()) {
            openMobileLogin(context);
        } else {
            Intent intent = new Intent(context, CartListActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openCompanyReserveDetail(Context context, String id) {
        Intent intent = new Intent(context, CompanyReserveDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openScanPayCode(Context context) {
        Intent intent = new Intent(context, ScanPayCodeActivity.class);
        context.startActivity(intent);
    }

    public static void openRepairEvaluation(Context context, String id) {
        Intent intent = new Intent(context, RepairEvaluationActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openDailyDeals(Context context) {
        Intent intent = new Intent(context, DailyDealsActivity.class);
        context.startActivity(intent);
    }


    /**
     * The login gate also applies when this is reached from handleJump, which has already replaced
     * a null id with the empty string.
     */
    public static void openRefundAuthorization(Context context, String id) {
        if (!UserSession.getInstance().isLoggedIn()) {
            openMobileLogin(context);
        } else {
            Intent intent = new Intent(context, RefundAuthorizationActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        }
    }

    public static void openPoints(Context context) {
        Intent intent = new Intent(context, PointsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Many handleJump cases use this. It applies the login gate, passes the address under "uri",
     * and adds CLEAR_TOP so any activities above an existing instance are closed.
     */
    public static void openOrderListWeb(Context context, String uri) {
        if (!UserSession.getInstance().isLoggedIn()) {
            openMobileLogin(context);
        } else {
            Intent intent = new Intent(context, OrderListWebActivity.class);
            intent.putExtra("uri", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * Login gate. handleJump reaches this through its integral case.
     */
    public static void openEarnPoints(Context context) {
        if (!UserSession.getInstance().isLoggedIn()) {
            openMobileLogin(context);
        } else {
            Intent intent = new Intent(context, EarnPointsActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Same gate and flag as openOrderListWeb, but for NativeWebUnTitledActivity. handleJump sends
     * the repair pages here.
     */
    public static void openNativeWebUntitled(Context context, String uri) {
        if (!UserSession.getInstance().isLoggedIn()) {
            openMobileLogin(context);
        } else {
            Intent intent = new Intent(context, NativeWebUnTitledActivity.class);
            intent.putExtra("uri", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * No login gate. handleJump's mine_reserve case opens this directly.
     */
    public static void openBookList(Context context) {
        Intent intent = new Intent(context, BookListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Skips openFeeWeb's login gate and sends no "title", so the receiver gets null for that key.
     */
    public static void openFeeWebDirect(Context context, String uri) {
        Intent intent = new Intent(context, FeeWebActivity.class);
        intent.putExtra("uri", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Login gate. handleJump reaches this through its recharge case.
     */
    public static void openRecharge(Context context) {
        if (!UserSession.getInstance().isLoggedIn()) {
            openMobileLogin(context);
        } else {
            Intent intent = new Intent(context, RechargeActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openRechargeList(Context context) {
        Intent intent = new Intent(context, RechargeListActivity.class);
        context.startActivity(intent);
    }

    /**
     * No login gate. handleJump's coupon_list case opens this directly.
     */
    public static void openCoupons(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

    public static void openCompanyReserve(Context context) {
        Intent intent = new Intent(context, CompanyReserveActivity.class);
        context.startActivity(intent);
    }

    public static void openMessages(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

}
