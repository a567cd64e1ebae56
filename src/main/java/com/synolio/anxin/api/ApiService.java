/*
 * Declares the HTTP contract that a Retrofit client uses to reach the app's backend. Each abstract
 * method maps one endpoint (its verb, relative path and argument encoding) to a typed response.
 * Every method takes a map named options, which Retrofit appends to the URL as query parameters.
 * Some methods also send form fields, a prebuilt OkHttp body or a multipart image part. Each
 * returns an RxJava 1 Observable of HttpResult wrapping the payload type, so a request is built
 * and sent only when something subscribes. The interface holds no state and enforces no call
 * order, so any sequencing between endpoints is up to the callers.
 */
package com.synolio.anxin.api;

import com.synolio.anxin.model.AdvertData;
import com.synolio.anxin.model.AppListData;
import com.synolio.anxin.model.AuditData;
import com.synolio.anxin.model.BookDetail;
import com.synolio.anxin.model.BuyInfoData;
import com.synolio.anxin.model.CartData;
import com.synolio.anxin.model.CategoryData;
import com.synolio.anxin.model.ChargeData;
import com.synolio.anxin.model.CheckinCouponData;
import com.synolio.anxin.model.CheckinList;
import com.synolio.anxin.model.CommentData;
import com.synolio.anxin.model.DailyDealsData;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.DepotList;
import com.synolio.anxin.model.GoodsDetail;
import com.synolio.anxin.model.GoodsOrderPrice;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.ImageData;
import com.synolio.anxin.model.MarketData;
import com.synolio.anxin.model.MarketNavData;
import com.synolio.anxin.model.MarketPromptData;
import com.synolio.anxin.model.MineConfigData;
import com.synolio.anxin.model.ModuleData;
import com.synolio.anxin.model.NoticeData;
import com.synolio.anxin.model.NoticeDetail;
import com.synolio.anxin.model.OrderData;
import com.synolio.anxin.model.OrderDetail;
import com.synolio.anxin.model.PayCodeData;
import com.synolio.anxin.model.PayComplete;
import com.synolio.anxin.model.PayCostData;
import com.synolio.anxin.model.PayOrderData;
import com.synolio.anxin.model.PaymentData;
import com.synolio.anxin.model.PersonQuanData;
import com.synolio.anxin.model.PointData;
import com.synolio.anxin.model.PointTask;
import com.synolio.anxin.model.PrivacyData;
import com.synolio.anxin.model.QuanAddressData;
import com.synolio.anxin.model.QuanData;
import com.synolio.anxin.model.RefundData;
import com.synolio.anxin.model.RepairData;
import com.synolio.anxin.model.RoomFeeData;
import com.synolio.anxin.model.RoomItemData;
import com.synolio.anxin.model.StoreData;
import com.synolio.anxin.model.StoreList;
import com.synolio.anxin.model.UpdateData;
import com.synolio.anxin.model.UserModel;
import com.synolio.anxin.model.WelfareData;
import com.synolio.anxin.model.company.ComPanyOrderData;
import com.synolio.anxin.model.company.PayFeeData;
import com.synolio.anxin.model.quan.MessageData;
import com.synolio.anxin.model.quan.PraiseData;
import com.synolio.anxin.model.recharge.CouponData;
import com.synolio.anxin.model.recharge.CouponPopupData;
import com.synolio.anxin.model.recharge.OrderCouponData;
import com.synolio.anxin.model.recharge.RechargeDetailData;
import com.synolio.anxin.model.recharge.RechargeGoods;
import com.synolio.anxin.model.recharge.RechargeRecord;
import com.synolio.anxin.model.repair.RepairDetailData;
import com.synolio.anxin.model.repair.RepairDynamicData;
import com.synolio.anxin.model.repair.RepairOrderData;
import com.synolio.anxin.model.repair.RepairTypeData;

import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit generates the implementation at runtime from these annotations when Retrofit.create is
 * called with this interface. Paths without a leading slash resolve relative to the configured
 * base URL and keep its path segment. Paths starting with a slash replace that path and start at
 * the host root. The Observable return type needs an RxJava 1 call adapter on the Retrofit
 * instance, and the nested generic HttpResult types need a converter that can build them.
 */
public interface ApiService {

    // 清除支付
    @GET("checkin/cancelPay.json")
    Observable<HttpResult<String>> cancelPayment(@QueryMap Map<String, String> options);

    /**
     * A query-only GET: every entry in options becomes one query parameter, so an empty map
     * requests the bare path. Retrofit throws while building the request if the map itself, a key
     * or a value is null, so that failure surfaces through the Observable's error path rather than
     * as a server reply.
     */
    @GET("mall/v2/integral/getAll.json")
    Observable<HttpResult<List<PointData>>> getPoints(@QueryMap Map<String, String> options);

    /**
     * Uses the same query-only shape as the points list, but the payload decodes as a list of
     * PointTask instead of PointData. The special-offer endpoint below shares this element type,
     * so both results can be handled with the same model class.
     */
    @GET("mall/v2/integral/earnIntegralDetail.json")
    Observable<HttpResult<List<PointTask>>> getEarnPointDetails(@QueryMap Map<String, String> options);

    /**
     * Differs from the earn-detail endpoint only in its last path segment. The response again
     * decodes as a list of PointTask, so the two differ only in which rows the server returns.
     */
    @GET("mall/v2/integral/specialOffer.json")
    Observable<HttpResult<List<PointTask>>> getSpecialOfferPoints(@QueryMap Map<String, String> options);

    /**
     * The check-in list decodes into a single CheckinList object rather than a List wrapper, so
     * any list it carries sits inside that model.
     */
    @GET("mall/sign/list.json")
    Observable<HttpResult<CheckinList>> getCheckinList(@QueryMap Map<String, String> options);

    /**
     * This call is a GET, so its inputs travel in the URL like every other options-only call. Each
     * subscription to the returned Observable sends a fresh request, so subscribing twice sends
     * the sign-in twice. The result decodes as CheckinCouponData rather than the plain String
     * status many action endpoints here return.
     */
    @GET("mall/sign/sign.json")
    Observable<HttpResult<CheckinCouponData>> signIn(@QueryMap Map<String, String> options);

    /**
     * The category navigation and the daily-deals endpoint below share one path prefix and differ
     * only in the final segment. This one yields CategoryData items, while the other yields
     * DailyDealsData items, so the two responses can't be decoded into the same list type.
     */
    @GET("mall/taobao/nav.json")
    Observable<HttpResult<List<CategoryData>>> getCategoryNav(@QueryMap Map<String, String> options);

    /**
     * Returns a list of DailyDealsData. Whatever narrows the result, such as a category or page,
     * must be supplied as entries in options, since the method has no other parameters.
     */
    @GET("mall/taobao/get.json")
    Observable<HttpResult<List<DailyDealsData>>> getDailyDeals(@QueryMap Map<String, String> options);

    //仓库列表
    @GET("mall/cs/depot/list.json")
    Observable<HttpResult<List<DepotList>>> getDepotList(@QueryMap Map<String, String> options);

    //默认仓库
    @GET("mall/cs/depot/defaultDepot.json")
    Observable<HttpResult<DepotData>> getDefaultDepot(@QueryMap Map<String, String> options);

    /**
     * The market navigation list and the market index below both sit under mall/common. They
     * decode to different element types, MarketNavData and MarketData, so the two calls are not
     * interchangeable.
     */
    @GET("mall/common/navlist.json")
    Observable<HttpResult<List<MarketNavData>>> getMarketNavList(@QueryMap Map<String, String> options);

    /**
     * Returns the market index as a list of MarketData. Like every GET here, it adds nothing to
     * the URL beyond the entries in options.
     */
    @GET("mall/common/index.json")
    Observable<HttpResult<List<MarketData>>> getMarketList(@QueryMap Map<String, String> options);

    /**
     * Goods detail decodes into a single GoodsDetail object. The identifying key has to be placed
     * in options, because the path carries no placeholder.
     */
    @GET("mall/cs/goods/get.json")
    Observable<HttpResult<GoodsDetail>> getGoodsDetail(@QueryMap Map<String, String> options);

    //获取购物车总数量
    @GET("mall/cs/shoppingbag/totalNum.json")
    Observable<HttpResult<String>> getCartTotalNum(@QueryMap Map<String, String> options);

    /**
     * Returns the full cart as one CartData object. The cart's total count comes from the separate
     * totalNum endpoint, whose payload is typed as a String, not a number, so the two calls can't
     * be used in place of each other.
     */
    @GET("mall/cs/shoppingbag/get.json")
    Observable<HttpResult<CartData>> getCart(@QueryMap Map<String, String> options);

    //获取订单简单状态数据
    @GET("mall/cs/order/simpleDetail.json")
    Observable<HttpResult<PayOrderData>> getOrderSimpleDetail(@QueryMap Map<String, String> options);

    //取消订单
    @GET("mall/cs/order/cancel.json")
    Observable<HttpResult<String>> cancelOrder(@QueryMap Map<String, String> options);

    //获取支付相关数据
    @GET("mall/cs/order/getcode.json")
    Observable<HttpResult<PayCodeData>> getPayCode(@QueryMap Map<String, String> options);

    //获取订单列表
    @GET("mall/cs/order/get.json")
    Observable<HttpResult<List<OrderData>>> getOrders(@QueryMap Map<String, String> options);

    // 获取订单详情
    @GET("mall/cs/order/detail.json")
    Observable<HttpResult<OrderDetail>> getOrderDetail(@QueryMap Map<String, String> options);

    // 获取热搜词
    @GET("mall/cs/goods/hotwords.json")
    Observable<HttpResult<String>> getHotWords(@QueryMap Map<String, String> options);

    //搜索
    @GET("mall/common/search.json")
    Observable<HttpResult<String>> searchGoods(@QueryMap Map<String, String> options);

    /**
     * Paths under actapi end in .html, but Retrofit ignores the extension. The response still goes
     * through the same converter into HttpResult of a list of StoreList, so its body must match
     * the format the .json endpoints use.
     */
    @GET("actapi/api/actB/store2List.html")
    Observable<HttpResult<List<StoreList>>> getStoreList(@QueryMap Map<String, String> options);

    /**
     * Store detail decodes into a single StoreData object through the same converter as the .json
     * calls, despite the .html path.
     */
    @GET("actapi/api/actB/storeDetail.html")
    Observable<HttpResult<StoreData>> getStoreDetail(@QueryMap Map<String, String> options);

    // 获取预约详情
    @GET("actapi/api/actB/reserveDetail.html")
    Observable<HttpResult<BookDetail>> getBookDetail(@QueryMap Map<String, String> options);

    // 获取预约列表
    @GET("actapi/api/actB/orderList.html")
    Observable<HttpResult<List<BookDetail>>> getBookOrders(@QueryMap Map<String, String> options);

    // 添加应用使用日志
    @GET("mall/common/addApplicationLog/{id}.json")
    Observable<HttpResult<String>> addApplicationLog(@Path("id") int moduleId, @QueryMap Map<String, String> options);

    // 上传图片
    @Multipart
    @POST("common/uploadImg.json")
    Observable<HttpResult<ImageData>> uploadImage(@Part("image\"; filename=\"image.png\"") RequestBody file, @QueryMap Map<String, String> options);

    // 获取应用列表
    @GET("mall/common/applicationList.json")
    Observable<HttpResult<List<AppListData>>> getAppList(@QueryMap Map<String, String> options);

    // 校验验证码
    @FormUrlEncoded
    @POST("visitor/checkVerify.json")
    Observable<HttpResult<String>> checkVerify(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    // 记录应用注册
    @GET("mall/common/add-store-register-log.json")
    Observable<HttpResult<String>> addStoreRegisterLog(@QueryMap Map<String, String> options);

    // 获取个人中心请求
    @GET("mall/common/configList.json")
    Observable<HttpResult<List<MineConfigData>>> getMineConfig(@QueryMap Map<String, String> options);

    // 获单链接
    @GET("mall/cycle/redirect-url.json")
    Observable<HttpResult<String>> getRedirectUrl(@QueryMap Map<String, String> options);

    // 房间信息
    @GET("common/RoomInfo.json")
    Observable<HttpResult<RoomItemData>> getRoomInfo(@QueryMap Map<String, String> options);

    // 水费缴费标准
    @GET("checkin/ColdWaterFeeConfig.json")
    Observable<HttpResult<String>> getColdWaterFeeConfig(@QueryMap Map<String, String> options);

    // 隐私权政策
    @GET("mall/common/privacy.json")
    Observable<HttpResult<PrivacyData>> getPrivacy(@QueryMap Map<String, String> options);

    //获取安全签名
    @GET("mall/common/safeSign.json")
    Observable<HttpResult<String>> getSafeSign(@QueryMap Map<String, String> options);

    /**
     * Heating fees decode as a list of PaymentData. The room, cold water, hot water, electric,
     * internet and air-conditioner fee lists under checkin, and the pay log, all use this same
     * element type, so one model class serves every fee listing. The path has no leading slash, so
     * it stays under the base URL's path, unlike the bill endpoints.
     */
    @GET("checkin/heatingFeeList.json")
    Observable<HttpResult<List<PaymentData>>> getHeatingFeeList(@QueryMap Map<String, String> options);

    //获取账单个数
    @GET("/bill/count.json")
    Observable<HttpResult<Integer>> getBillCount(@QueryMap Map<String, String> options);

    //获取账单列表
    @GET("/bill/list.json")
    Observable<HttpResult<List<PayCostData>>> getBillList(@QueryMap Map<String, String> options);

    //获取安心报修分类列表
    @GET("repair-api/front/type")
    Observable<HttpResult<List<RepairTypeData>>> getRepairTypes(@QueryMap Map<String, String> options);

    //获取安心报修订单列表
    @GET("repair-api/order")
    Observable<HttpResult<List<RepairOrderData>>> getRepairOrders(@QueryMap Map<String, String> options);

    //获取安心报修订单详情
    @GET("repair-api/order/detail")
    Observable<HttpResult<RepairDetailData>> getRepairOrderDetail(@QueryMap Map<String, String> options);

    //获取安心报修日志列表
    @GET("repair-api/order/log")
    Observable<HttpResult<List<RepairDynamicData>>> getRepairLog(@QueryMap Map<String, String> options);

    //取消安心报修工单
    @GET("repair-api/order/cancel")
    Observable<HttpResult<String>> cancelRepairOrder(@QueryMap Map<String, String> options);

    /**
     * The activity prompt decodes into a single MarketPromptData object, not a list, so at most
     * one prompt payload comes back per request.
     */
    @GET("mall/common/activity.json")
    Observable<HttpResult<MarketPromptData>> getActivityPrompt(@QueryMap Map<String, String> options);

    //退款详情
    @GET("/refund/detail.json")
    Observable<HttpResult<RefundData>> getRefundDetail(@QueryMap Map<String, String> options);

    //获取支付宝配置
    @GET("/refund/getAlipayConfig.json")
    Observable<HttpResult<String>> getAlipayConfig(@QueryMap Map<String, String> options);

    //拨打电话
    @GET("/refund/call.json")
    Observable<HttpResult<String>> callRefund(@QueryMap Map<String, String> options);

    /**
     * Returns the list of QuanData. Most endpoints that follow under mall/say (detail, praise,
     * delete, comments, messages) take their inputs only through options. The add and comment
     * calls are the exceptions: they send a raw request body.
     */
    @GET("mall/say/getAll.json")
    Observable<HttpResult<List<QuanData>>> getQuanList(@QueryMap Map<String, String> options);

    /**
     * 获取小区地址
     */
    @GET("mall/say/getQuanList.json")
    Observable<HttpResult<List<QuanAddressData>>> getQuanAddressList(@QueryMap Map<String, String> options);

    /**
     * 给邻里圈点赞
     */
    @GET("mall/say/praise.json")
    Observable<HttpResult<String>> praiseQuan(@QueryMap Map<String, String> options);

    /**
     * 获取邻里圈详情
     */
    @GET("mall/say/detail.json")
    Observable<HttpResult<QuanData>> getQuanDetail(@QueryMap Map<String, String> options);

    /**
     * 给评论点赞
     */
    @GET("mall/say/comment/praise.json")
    Observable<HttpResult<String>> praiseComment(@QueryMap Map<String, String> options);

    /**
     * 获取我的说说历史列表
     */
    @GET("mall/say/getMine.json")
    Observable<HttpResult<PersonQuanData>> getMyQuan(@QueryMap Map<String, String> options);

    /**
     * 删除说说
     */
    @GET("mall/say/delete.json")
    Observable<HttpResult<String>> deleteQuan(@QueryMap Map<String, String> options);

    /**
     * 获取充值信息
     */
    @GET("mall/ofpay/mobinfo.json")
    Observable<HttpResult<String>> getMobileInfo(@QueryMap Map<String, String> options);

    /**
     * 获取充值商品套餐
     */
    @GET("mall/ofpay/init.json")
    Observable<HttpResult<RechargeGoods>> getRechargeGoods(@QueryMap Map<String, String> options);

    /**
     * 获取订单记录
     */
    @GET("mall/ofpay/list.json")
    Observable<HttpResult<List<RechargeRecord>>> getRechargeRecords(@QueryMap Map<String, String> options);

    /**
     * 获取订单详情
     */
    @GET("mall/ofpay/detail.json")
    Observable<HttpResult<RechargeDetailData>> getRechargeDetail(@QueryMap Map<String, String> options);

    /**
     * 获取新人专享券弹窗数据
     */
    @GET("mall/coupon/newList.json")
    Observable<HttpResult<List<CouponPopupData>>> getNewCouponPopups(@QueryMap Map<String, String> options);

    /**
     * 获取货款 选中信息
     */
    @GET("mall/cs/order/buy-info.json")
    Observable<HttpResult<BuyInfoData>> getBuyInfo(@QueryMap Map<String, String> options);

    /**
     * 查询卡信息
     */
    @GET("mall/ofpay/queryCardInfo.json")
    Observable<HttpResult<String>> queryCardInfo(@QueryMap Map<String, String> options);

    /**
     * 获取押金配置
     */
    @GET("checkin/depositConfig.json")
    Observable<HttpResult<String>> getDepositConfig(@QueryMap Map<String, String> options);

    /**
     * 有无预约权限
     */
    @GET("mall/reserve-app/has")
    Observable<HttpResult<String>> hasReservation(@QueryMap Map<String, String> options);

    /**
     * 获取预约列表
     */
    @GET("mall/reserve-app/getAll")
    Observable<HttpResult<List<BookDetail>>> getReservations(@QueryMap Map<String, String> options);

    /**
     * 获取预约详情
     */
    @GET("mall/reserve-app/detail")
    Observable<HttpResult<ComPanyOrderData>> getReservationDetail(@QueryMap Map<String, String> options);

    /**
     * 获取预约交费内容
     */
    @GET("mall/reserve-app/getFeeData")
    Observable<HttpResult<PayFeeData>> getReservationFee(@QueryMap Map<String, String> options);

    /**
     * 获取福利弹窗
     */
    @GET("mall/user-welfare/popup.json")
    Observable<HttpResult<WelfareData>> getWelfarePopup(@QueryMap Map<String, String> options);

    /**
     * 获取所有评论
     */
    @GET("mall/say/comment/getAll.json")
    Observable<HttpResult<List<CommentData>>> getQuanComments(@QueryMap Map<String, String> options);

    /**
     * 获取所有赞列表
     */
    @GET("mall/say/praise-list.json")
    Observable<HttpResult<List<PraiseData>>> getQuanPraises(@QueryMap Map<String, String> options);

    /**
     * 获取消息列表
     */
    @GET("mall/say/news-list.json")
    Observable<HttpResult<List<MessageData>>> getQuanMessages(@QueryMap Map<String, String> options);

    /**
     * 有无邻里圈消息
     */
    @GET("mall/say/has-news.json")
    Observable<HttpResult<String>> hasQuanNews(@QueryMap Map<String, String> options);

    /**
     * 获取分期乐域名
     */
    @GET("mall/common/fenqileUrl.json")
    Observable<HttpResult<String>> getFenqileUrl(@QueryMap Map<String, String> options);

    /**
     * 记录打开应用日志
     */
    @GET("mall/common/startUpAppLog.json")
    Observable<HttpResult<String>> logStartUp(@QueryMap Map<String, String> options);

    /**
     * 订单预处理
     */
    @POST("mall/cs/order/prepare.json")
    Observable<HttpResult<OrderDetail>> prepareOrder(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    /**
     * 检查更新
     */
    @GET("common/checkVersion.json")
    Observable<HttpResult<UpdateData>> checkVersion(@QueryMap Map<String, String> options);

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("visitor/login.json")
    Observable<HttpResult<UserModel>> login(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    // 生成订单
    @POST("mall/cs/order/create2.json")
    Observable<HttpResult<OrderDetail>> createOrder(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    /**
     * The advert endpoint yields one AdvertData object. Nothing about the request beyond options
     * distinguishes one advert from another.
     */
    @GET("mall/common/advert.json")
    Observable<HttpResult<AdvertData>> getAdvert(@QueryMap Map<String, String> options);

    /**
     * 手机登录
     */
    @FormUrlEncoded
    @POST("visitor/loginByPhone.json")
    Observable<HttpResult<UserModel>> loginByPhone(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    // 支付请求链接
    @POST("mall/cs/order/confirmPay.json")
    Observable<HttpResult<OrderDetail>> confirmPayment(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    /**
     * 发送验证码
     */
    @GET("visitor/sendVerify.json")
    Observable<HttpResult<String>> sendVerifyCode(@QueryMap Map<String, String> options);

    /**
     * Because of FormUrlEncoded, params are encoded as an application/x-www-form-urlencoded
     * request body, while options stay on the URL as query parameters. Login and phone login split
     * their inputs the same way, and all three decode into UserModel. A null key or value in
     * params makes Retrofit throw before anything is sent.
     */
    @FormUrlEncoded
    @POST("visitor/register.json")
    Observable<HttpResult<UserModel>> register(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    // 验证支付返回回传
    @POST("mall/cs/order/complete2.json")
    Observable<HttpResult<PayComplete>> completePayment(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    /**
     * This GET decodes into the same UserModel type as the login and register responses, so one
     * model class covers the user in both flows.
     */
    @GET("mall/user/info.json")
    Observable<HttpResult<UserModel>> getUserInfo(@QueryMap Map<String, String> options);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("visitor/forget.json")
    Observable<HttpResult<String>> forgetPassword(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    // 申请退款
    @POST("mall/cs/order/applyCustomerService.json")
    Observable<HttpResult<String>> applyCustomerService(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    // 获取应用页模块
    @GET("mall/common/app-index.json")
    Observable<HttpResult<List<ModuleData>>> getAppIndexModules(@QueryMap Map<String, String> options);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/editPasswd.json")
    Observable<HttpResult<String>> editPassword(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    // 预约提交
    @POST("actapi/api/actB/addReserve.html")
    Observable<HttpResult<String>> addReservation(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    //获取消息
    @GET("mall/notice/lists.json")
    Observable<HttpResult<List<NoticeData>>> getNotices(@QueryMap Map<String, String> options);

    /**
     * 更新个人信息
     */
    @FormUrlEncoded
    @POST("user/edit.json")
    Observable<HttpResult<UserModel>> editUser(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    // 添加邻里圈
    @POST("mall/say/add.json")
    Observable<HttpResult<String>> addQuan(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    /**
     * Marks a notice as read with a GET under mall/notice. By contrast, the status-change call
     * below posts form fields to notice/ without the mall prefix. Both paths lack a leading slash,
     * so both resolve under the base URL's path.
     */
    @GET("mall/notice/setread.json")
    Observable<HttpResult<String>> setNoticeRead(@QueryMap Map<String, String> options);

    /**
     * Sends its params as a form-encoded body and its options as query parameters. Unlike most
     * notice calls, it sits outside the mall prefix, and the payload comes back as a plain String.
     */
    @FormUrlEncoded
    @POST("notice/changeStatusNew.json")
    Observable<HttpResult<String>> changeNoticeStatus(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    // 评论邻里圈或回复
    @POST("mall/say/comment/add.json")
    Observable<HttpResult<CommentData>> addComment(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    /**
     * Deletion is also a GET carrying only options. Because each subscription sends its own
     * request, resubscribing after an error repeats the delete.
     */
    @GET("mall/notice/del.json")
    Observable<HttpResult<String>> deleteNotice(@QueryMap Map<String, String> options);

    // 添加投诉
    @FormUrlEncoded
    @POST("common/addComplain.json")
    Observable<HttpResult<NoticeData>> addComplain(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    // 充值下单
    @POST("mall/ofpay/createOrder.json")
    Observable<HttpResult<String>> createRechargeOrder(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    /**
     * 获取公告详情
     */
    @GET("mall/notice/app/detail.json")
    Observable<HttpResult<NoticeDetail>> getNoticeDetail(@QueryMap Map<String, String> options);

    // 添加房间报修
    @FormUrlEncoded
    @POST("repair/add.json")
    Observable<HttpResult<String>> addRepair(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    /**
     * An okhttp3.RequestBody passed with Body is sent exactly as built, with no converter
     * involved. The caller therefore chooses the media type and encoding. This is the same class
     * as the imported RequestBody, written out in full. The reply decodes as a list of CouponData.
     */
    @POST("mall/coupon/list.json")
    Observable<HttpResult<List<CouponData>>> getCoupons(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    /**
     * 获取 push 公告详情
     */
    @GET("mall/notice/push/detail.json")
    Observable<HttpResult<NoticeDetail>> getPushNoticeDetail(@QueryMap Map<String, String> options);


    // 修改支付配置
    @FormUrlEncoded
    @POST("checkin/payConfig.json")
    Observable<HttpResult<String>> updatePayConfig(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    // 标记优惠券已读
    @POST("mall/coupon/read.json")
    Observable<HttpResult<String>> readCoupon(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    //获取合同及申请状态
    @GET("mall/notice/contract/detail.json")
    Observable<HttpResult<List<AuditData>>> getContractAudits(@QueryMap Map<String, String> options);

    // 清空购物车
    @FormUrlEncoded
    @POST("mall/cs/shoppingbag/clear.json")
    Observable<HttpResult<String>> clearCart(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    // 刷新优惠券
    @POST("mall/coupon/flush.json")
    Observable<HttpResult<OrderCouponData>> refreshCoupon(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    //获取欠费信息
    @GET("checkin/arrearageList.json")
    Observable<HttpResult<List<ChargeData>>> getArrearageList(@QueryMap Map<String, String> options);

    // 加入购物车
    @FormUrlEncoded
    @POST("mall/cs/shoppingbag/add.json")
    Observable<HttpResult<String>> addToCart(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    // 货款预处理
    @POST("mall/cs/order/prepare2.json")
    Observable<HttpResult<OrderDetail>> prepareOrder2(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    //获取账单接口
    @GET("checkin/payLog.json")
    Observable<HttpResult<List<PaymentData>>> getPayLog(@QueryMap Map<String, String> options);

    //减少商品购物车数量
    @FormUrlEncoded
    @POST("mall/cs/shoppingbag/reduce.json")
    Observable<HttpResult<String>> reduceCartItem(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    // 生成货款订单
    @POST("mall/cs/order/create3.json")
    Observable<HttpResult<OrderDetail>> createOrder3(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    //获取房租信息
    @GET("checkin/roomFeeList.json")
    Observable<HttpResult<List<PaymentData>>> getRoomFeeList(@QueryMap Map<String, String> options);

    // 订单支付
    @FormUrlEncoded
    @POST("mall/order/pay.json")
    Observable<HttpResult<String>> payOrder(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    // 刷新优惠券
    @POST("mall/coupon/flush2.json")
    Observable<HttpResult<OrderCouponData>> refreshCoupon2(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    //获取水费信息
    @GET("checkin/coldWaterFeeList.json")
    Observable<HttpResult<List<PaymentData>>> getColdWaterFeeList(@QueryMap Map<String, String> options);

    /**
     * A form-encoded POST under common/: params fill the request body and options go into the URL.
     * The result is a plain String payload.
     */
    @FormUrlEncoded
    @POST("common/confirmAgreement.json")
    Observable<HttpResult<String>> confirmAgreement(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    /**
     * 扫码交易
     */
    @POST("mall/qr-code/scan.json")
    Observable<HttpResult<String>> scanQrCode(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    //获取热水费缴费信息
    @GET("checkin/hotWaterFeeList.json")
    Observable<HttpResult<List<PaymentData>>> getHotWaterFeeList(@QueryMap Map<String, String> options);

    /**
     * The leading slash makes Retrofit drop the base URL's path. For example, if the base URL's
     * path is /api/, this resolves to /bill/add.json at the host root, while checkin/payLog.json
     * resolves to /api/checkin/payLog.json. Every bill and refund endpoint here starts with a
     * slash and is resolved this way.
     */
    @FormUrlEncoded
    @POST("/bill/add.json")
    Observable<HttpResult<String>> addBill(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    /**
     * 预约支付
     */
    @POST("mall/reserve-app/pay")
    Observable<HttpResult<String>> payReservation(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    //获取电费信息
    @GET("checkin/electricFeeList.json")
    Observable<HttpResult<List<PaymentData>>> getElectricFeeList(@QueryMap Map<String, String> options);

    /**
     * Like the other bill calls, this resolves from the host root. It sends params as a
     * form-encoded body and options as query parameters, and a null entry in either map makes
     * Retrofit fail the request before it is sent.
     */
    @FormUrlEncoded
    @POST("/bill/del.json")
    Observable<HttpResult<String>> deleteBill(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    // 货款减免信息
    @POST("mall/cs/order/balance-info.json")
    Observable<HttpResult<GoodsOrderPrice>> getBalanceInfo(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    //获取网费信息
    @GET("checkin/internetFeeList.json")
    Observable<HttpResult<List<PaymentData>>> getInternetFeeList(@QueryMap Map<String, String> options);

    // 保存账单
    @FormUrlEncoded
    @POST("/bill/force.json")
    Observable<HttpResult<String>> forceBill(@FieldMap Map<String, String> params, @QueryMap Map<String, String> options);

    // 货款减免信息
    @POST("mall/cs/order/balance-info2.json")
    Observable<HttpResult<GoodsOrderPrice>> getBalanceInfo2(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    //获取空调费缴费信息
    @GET("checkin/AirConditionerFeeList.json")
    Observable<HttpResult<List<PaymentData>>> getAirConditionerFeeList(@QueryMap Map<String, String> options);

    // 评论回复邻里圈回复或回复回复
    @POST("mall/say/second-comment/add.json")
    Observable<HttpResult<CommentData>> addSecondComment(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    // 获取电费配置
    @GET("checkin/electricConfig.json")
    Observable<HttpResult<String>> getElectricConfig(@QueryMap Map<String, String> options);

    // 上传图片
    @Multipart
    @POST("newmall-image/common/uploadImg.json")
    Observable<HttpResult<ImageData>> uploadFileData(@Part("file_data\"; filename=\"file_data.png\"") RequestBody file_data, @QueryMap Map<String, String> options);

    // 房租收费标准
    @GET("checkin/base.json")
    Observable<HttpResult<RoomFeeData>> getRoomFeeBase(@QueryMap Map<String, String> options);

    // 生成安心报修订单
    @POST("repair-api/order")
    Observable<HttpResult<String>> createRepairOrder(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    // 重置网络
    @GET("checkin/resetNetWork.json")
    Observable<HttpResult<String>> resetNetwork(@QueryMap Map<String, String> options);

    // 安心报修再次报修
    @POST("repair-api/order/again")
    Observable<HttpResult<String>> repairAgain(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    // 获取报修列表
    @GET("repair/list.json")
    Observable<HttpResult<List<RepairData>>> getRepairList(@QueryMap Map<String, String> options);

    // 安心报修进行评价
    @POST("repair-api/order/comment")
    Observable<HttpResult<String>> commentRepair(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);


    // 获取报修详情
    @GET("repair/detail.json")
    Observable<HttpResult<RepairData>> getRepairDetail(@QueryMap Map<String, String> options);

    //取消申请退款
    @POST("mall/cs/order/order_Refund_cancel.json")
    Observable<HttpResult<String>> cancelRefundOrder(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);

    //充值
    @GET("checkin/recharge.json")
    Observable<HttpResult<String>> getRecharge(@QueryMap Map<String, String> options);

    //广告统计
    @POST("mall/common/adStatistics.json")
    Observable<HttpResult<String>> recordAdStatistics(@Body okhttp3.RequestBody body, @QueryMap Map<String, String> options);
}
