/*
 * Runs the top-up screen for four recharge types, "phone", "qq", "sinopec" and "petro_china". Tab
 * clicks set rechargeType and reload denominations through RechargePresenter, whose results come
 * back through the RechargeView callbacks. Those callbacks keep goodsId, currentPrice and the
 * point deduction in fields that the checkbox handler and submitOrder read later. submitOrder
 * sends the order as JSON; showJump and showRechargeResult pass the returned payment data to the
 * class for payType, and onPayResult then ends the flow and saves the oil-card number.
 * Registration with PayManager in onCreate is undone in onDestroy.
 */
package com.synolio.anxin.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.RechargePriceAdapter;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.presenter.RechargePresenter;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.model.UserData;
import com.synolio.anxin.model.recharge.AmountData;
import com.synolio.anxin.model.recharge.RechargeGoods;
import com.synolio.anxin.pay.PayManager;
import com.synolio.anxin.pay.PayResult;
import com.synolio.anxin.pay.PayType;
import com.synolio.anxin.pay.alipay.AliPay;
import com.synolio.anxin.pay.wxpay.WXPay;
import com.synolio.anxin.payment.WXPayBean;
import com.synolio.anxin.storage.PreferenceStore;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.view.RechargeView;
import com.synolio.anxin.widget.CardNumberWatcher;
import com.synolio.anxin.widget.DividerItemDecoration2;

import me.pelsatix.android.util.KeyboardUtils;
import me.pelsatix.android.util.ToastUtils;

public class RechargeActivity extends BaseToolBarActivity implements PayManager.IPayCallback, RechargeView {

    @Bind(R.id.id_tab_phone_button)
    RadioButton mTabPhoneButton;
    @Bind(R.id.id_tab_qq_button)
    RadioButton mTabQqButton;
    @Bind(R.id.id_tab_item_view)
    RadioGroup mTabItemView;
    @Bind(R.id.id_tab_oil_button)
    RadioButton mTabOilButton;
    @Bind(R.id.id_oil_group)
    RadioGroup mOilGroup;
    @Bind(R.id.id_tab_sinopec_button)
    RadioButton mTabSinpecButton;
    @Bind(R.id.id_tab_petro_china_button)
    RadioButton mTabPetroChinaButton;
    @Bind(R.id.id_number_editview)
    EditText mNumberEditview;
    @Bind(R.id.id_oil_number_editview)
    EditText mOilNumberEditView;
    @Bind(R.id.id_card_data_linearLayout)
    LinearLayout mCardDataLinearLayout;
    @Bind(R.id.id_card_data_textView)
    TextView mCardDataTextView;
    @Bind(R.id.id_recharge_type_textView)
    TextView mRechargeTypeTextView;
    @Bind(R.id.id_ascription_textview)
    TextView mAscriptionTextView;
    @Bind(R.id.id_really_price_textView)
    TextView mReallyPriceTextView;
    @Bind(R.id.id_recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.id_point_money_textView)
    CheckBox mPointCheckBox;
    @Bind(R.id.id_order_alipay_button)
    RadioButton mOrderAlipayButton;
    @Bind(R.id.id_order_wechat_button)
    RadioButton mOrderWechatButton;
    @Bind(R.id.id_discount_price_textview)
    TextView mDiscountPriceTextview;
    @Bind(R.id.id_now_pay_button)
    Button mNowPayButton;

    private RechargePresenter presenter;

    /**
     * Holds one of "phone", "qq", "sinopec" or "petro_china"; it decides which input field is
     * read, which saved card number is restored and which price label is used.
     */
    private String rechargeType;
    /**
     * Either "alipay" or "wechat"; submitOrder and showRechargeResult branch on it.
     */
    @PayType
    private String payType;

    /**
     * Set by submitOrder from the visible input field and read again by saveOilAccount once
     * payment succeeds, so it holds the number of the last submitted order.
     */
    private String account = null;
    /**
     * Id of the selected denomination as a string; submitOrder sends no order while it is empty
     * and converts it with Integer.valueOf, which throws on non-numeric text.
     */
    private String goodsId;
    private RechargePriceAdapter priceAdapter;
    private boolean isQueryingCard = false;          // 是否正在查询油卡

    /**
     * currentPrice and pointsAmount describe the selected item; pointsAmount is the lesser of
     * currentPrice times integralRatio and maxIntegralDeduction, and the payable price is
     * currentPrice minus pointsAmount, never below zero.
     */
    private float currentPrice;
    private float pointsAmount;
    /**
     * Both come from the goods list: maxIntegralDeduction is parsed from its deduction string and
     * integralRatio is its ratio divided by 100, so a ratio of 10 becomes 0.1.
     */
    private float maxIntegralDeduction;
    private float integralRatio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // ButterKnife.bind must run before every line below, since they all use the bound fields.
        ButterKnife.bind(this);

        // Paired with removeObserver in onDestroy.
        PayManager.getInstance().addObserver(this);

        // The starting type matches the phone tab that initRecyclerView checks.
        rechargeType = "phone";
        payType = "alipay";

        // The adapter is created before the presenter exists, so showGoods always finds
        // priceAdapter set.
        initRecyclerView();
        presenter = new RechargePresenter(this, this);
        presenter.loadRechargeType(rechargeType);
        // setText also fires the text watcher, so a stored 11-character phone number triggers the
        // ascription lookup straight away.
        fillPhoneNumber(rechargeType);
    }

    /**
     * Resets the screen for a new type: clears and re-hints the field that type uses, refills it
     * with the user's phone or the saved card number, sets up the ascription view, puts the grid
     * back on its first item and reloads the denominations. The ascription flag is passed true
     * only for "sinopec"; then the view shows the query text and is enabled, so a tap on it starts
     * queryOilCard, and otherwise it is blank and disabled.
     */
    private void switchRechargeType(String rechargeType, boolean isQq,
                                    String money, String hint, boolean ascription) {
        this.rechargeType = rechargeType;
        if (this.rechargeType == "qq" ||
                this.rechargeType == "phone") {
            mNumberEditview.setText("");
            mNumberEditview.setHint(hint);
        } else {
            mOilNumberEditView.setText("");
            mOilNumberEditView.setHint(hint);
        }
        fillPhoneNumber(rechargeType);
        restoreOilAccount();

        mAscriptionTextView.setText(ascription ?
                getString(R.string.string_recharge_oil_sinopec_test_number_text) : "");
        mAscriptionTextView.setEnabled(ascription);
        mAscriptionTextView.setTextColor(ascription ?
                getResources().getColor(R.color.color_dark_red) :
                getResources().getColor(R.color.color_light_gray));
        mRechargeTypeTextView.setText(money);
        priceAdapter.setQqMode(isQq);
        priceAdapter.setSelectedPosition(0);
        // The reload comes last, after the adapter's selection has been reset, so the goods
        // callback starts from a clean grid.
        presenter.loadRechargeType(rechargeType);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Three denominations per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        mRecyclerview.addItemDecoration(new DividerItemDecoration2(this,
                R.drawable.recyclerview_recharge_divider_drawable));
        priceAdapter = new RechargePriceAdapter(this, this);
        mRecyclerview.setAdapter(priceAdapter);
        mTabItemView.check(R.id.id_tab_phone_button);
        // OR-ing FAKE_BOLD_TEXT_FLAG into the current flags keeps the paint's other flags set.
        mTabSinpecButton.getPaint().setFlags(mTabSinpecButton.getPaint().getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        mTabPetroChinaButton.getPaint().setFlags(mTabPetroChinaButton.getPaint().getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
    }

    @OnClick({R.id.id_tab_phone_button, R.id.id_tab_qq_button, R.id.id_tab_oil_button})
    public void onButtonClick(RadioButton view) {
        switch (view.getId()) {
            case R.id.id_tab_phone_button:
                // toggleInputMode runs before switchRechargeType so the right input field is
                // visible when it is cleared and refilled.
                toggleInputMode(false);
                switchRechargeType("phone",
                        false,
                        getString(R.string.string_recharge_money_text),
                        getString(R.string.string_recharge_phone_number_text),
                        false);
                break;
            case R.id.id_tab_qq_button:
                toggleInputMode(false);
                switchRechargeType("qq",
                        true,
                        getString(R.string.string_recharge_recharge_type_text),
                        getString(R.string.string_recharge_qq_number_text),
                        false);
                break;
            case R.id.id_tab_oil_button:
                toggleInputMode(true);
                // Attached to the oil-card field each time the oil tab is clicked; submitOrder and
                // queryOilCard remove spaces from this field's text before use.
                CardNumberWatcher.attach(mOilNumberEditView);
                // Checks the first brand button so the brand group agrees with the "sinopec" type
                // passed next.
                mOilGroup.check(R.id.id_tab_sinopec_button);
                switchRechargeType("sinopec",
                        false,
                        getString(R.string.string_recharge_money_text),
                        getString(R.string.string_recharge_oil_sinopec_number_text),
                        true);
                break;
        }
    }

    @OnClick({R.id.id_tab_sinopec_button, R.id.id_tab_petro_china_button})
    public void onOilButtonClick(RadioButton view) {
        switch (view.getId()) {
            case R.id.id_tab_sinopec_button:
                switchRechargeType("sinopec",
                        false,
                        getString(R.string.string_recharge_money_text),
                        getString(R.string.string_recharge_oil_sinopec_number_text),
                        true);
                break;
            case R.id.id_tab_petro_china_button:
                // Card details come only from a query, and the ascription view is disabled for
                // "petro_china", so an earlier result is hidden here.
                mCardDataLinearLayout.setVisibility(View.GONE);
                switchRechargeType("petro_china",
                        false,
                        getString(R.string.string_recharge_money_text),
                        getString(R.string.string_recharge_oil_petro_china_number_text),
                        false);
                break;
        }
    }

    /**
     * Shows the brand group and the oil-card field for the oil tab, otherwise the shared phone/qq
     * field; shown card details are hidden on every tab switch.
     */
    private void toggleInputMode(boolean oil) {
        mCardDataLinearLayout.setVisibility(View.GONE);
        mOilGroup.setVisibility(oil ? View.VISIBLE : View.GONE);
        mNumberEditview.setVisibility(oil ? View.GONE : View.VISIBLE);
        mOilNumberEditView.setVisibility(oil ? View.VISIBLE : View.GONE);
    }

    @OnCheckedChanged(R.id.id_point_money_textView)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setInputCursorVisible(false);
        // Recomputes from the stored currentPrice and pointsAmount without reloading anything.
        updateDiscountPrice(isChecked);
    }

    @OnClick({R.id.id_now_pay_button,
            R.id.id_number_editview,
            R.id.id_oil_number_editview,
            R.id.id_ascription_textview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_number_editview:        // 手机号和QQ号
                // Tapping either input field turns the cursors back on; the checkbox and payment
                // buttons turn them off.
                setInputCursorVisible(true);
                break;
            case R.id.id_oil_number_editview:    // 油卡号
                setInputCursorVisible(true);
                break;
            case R.id.id_ascription_textview:    // 查询油卡
                queryOilCard();
                break;
            case R.id.id_now_pay_button:         // 立即充值
                submitOrder();
                break;
        }
    }

    /**
     * 提交订单
     */
    public void submitOrder() {
        // The "wechat" pay type is checked first; when its app is missing only a toast is shown
        // and no input is validated.
        if (TextUtils.equals(payType, "wechat") &&
                !WXPay.getInstance(this).isAppInstalled()) {
            ToastUtils.showToastRes(this, R.string.string_add_order_pay_wechat_install_text);
        } else {
            if (rechargeType == "qq" ||
                    rechargeType == "phone") {
                // Each type reads its own field; an empty field shows a toast and returns before
                // any JSON is built.
                if (TextUtils.isEmpty(mNumberEditview.getText())) {
                    ToastUtils.showToast(this, getString(R.string.string_recharge_order_phone_qq_null_text));
                    return;
                }
                account = mNumberEditview.getText().toString().trim();
            }
            if (rechargeType == "sinopec" ||
                    rechargeType == "petro_china") {
                if (TextUtils.isEmpty(mOilNumberEditView.getText())) {
                    ToastUtils.showToast(this, getString(R.string.string_recharge_order_oil_null_text));
                    return;
                }
                // Spaces are removed, so a card number typed in spaced groups is sent as one
                // unbroken string.
                account = mOilNumberEditView.getText().toString().replace(" ", "");
            }
            JSONObject object = new JSONObject();
            object.put("type", rechargeType);
            // goodsId is set only after denominations load; before that it is null and no order
            // is submitted.
            if (TextUtils.isEmpty(goodsId)) {
                return;
            }
            // The order carries type, goods_id as an integer, whether points are used, the pay
            // type and the account.
            object.put("goods_id", Integer.valueOf(goodsId));
            object.put("use_integral", mPointCheckBox.isChecked());
            object.put("pay_way", payType);
            object.put("account", account);
            presenter.submitRechargeOrder(object.toString());
            // The "rechargePoint" event is posted only when points were used, right after the
            // order is sent.
            if (mPointCheckBox.isChecked()) {
                EventBus.getInstance().postEvent("rechargePoint");
            }
        }
    }

    @Override
    public void showJump(JumpData data) {
        // A "go_pay" jump loads payment data for the value in jump_value; any other jump type
        // shows the success toast and opens the recharge list without a payment step here.
        if (TextUtils.equals(data.getJump_type(), "go_pay")) {
            presenter.loadOrderPayData(data.getJump_value());
        } else {
            ToastUtils.showToast(this, getString(R.string.string_recharge_list_success_text));
            Navigator.openRechargeList(this);
        }
    }

    @Override
    public void showAmount(AmountData amount) {     //充值选择金额后折扣价(积分抵扣后的)
        // updatePointDeduction runs before the price below, so pointsAmount already matches this
        // amount. Example: current price 50, integralRatio 0.1 and maxIntegralDeduction 3 give
        // pointsAmount 3, and with the box checked the text shows 47; a deduction larger than the
        // price shows 0.
        showReallyPrice(amount);
        updatePointDeduction(amount);
        goodsId = amount.getId();
        currentPrice = amount.getCurrent_price();

        if (mPointCheckBox.isChecked()) {
            float price = amount.getCurrent_price() - pointsAmount > 0 ?
                    amount.getCurrent_price() - pointsAmount : 0;      //当前折扣价 / 积分抵扣金额
            mDiscountPriceTextview.setText(getString(R.string.string_recharge_discount_all_text, price));
        } else {
            mDiscountPriceTextview.setText(getString(R.string.string_recharge_discount_all_text, amount.getCurrent_price()));
        }
    }

    @Override
    public void showGoods(RechargeGoods goods) {   //设置充值面额列表
        // An empty list clears the adapter and goodsId; the price and deduction from the
        // previous type stay as they were.
        if (goods.getGoods().size() == 0) {
            priceAdapter.clear();
            goodsId = null;
        } else {
            // A non-empty list replaces the adapter's items and then picks a default item through
            // showGoods2.
            priceAdapter.setItems(goods.getGoods());
            priceAdapter.notifyDataSetChanged();

            showGoods2(goods);
        }
    }

    private void showGoods2(RechargeGoods goods) {
        AmountData data = goods.getGoods().get(0);          //默认选中第一个充值面额
        showReallyPrice(data);                              //充值面额显示标识
        applyAmount(data);                                  //充值金额折扣价显示,点击充值面额后的金额

        // Float.parseFloat throws on a null or non-numeric string; both values here must be set
        // before updatePointDeduction below reads them.
        maxIntegralDeduction = Float.parseFloat(goods.getIntegral_deduction());   //用户可抵扣积分
        integralRatio = goods.getRatio() / 100f;            //积分抵扣比
        //积分抵扣不为零,显示ui
        mPointCheckBox.setVisibility((integralRatio != 0) ? View.VISIBLE : View.GONE);
        updatePointDeduction(data);                         //积分抵扣金额  计算  充值金额折扣价
        // Runs last, so a flagged item replaces the first-item defaults; with no flagged item the
        // first item's price and deduction stay.
        selectIntroGoods(goods);
    }

    @Override
    public void showMessage(String message) {         //查询油卡成功
        // Closes the progress dialog that queryOilCard opened and shows the returned text in the
        // card data line.
        dismissDialog(1000);
        mCardDataLinearLayout.setVisibility(View.VISIBLE);
        mCardDataTextView.setText(getString(R.string.string_recharge_oil_name_text, message));
    }

    @Override
    public void onError2(Throwable e) {    //查询油卡错误
        // dismissDialog throws for an id never shown with showDialog, so the dialog is closed only
        // once a query has set isQueryingCard; the flag is not cleared here.
        if (isQueryingCard) {
            dismissDialog(1000);
        }
    }

    @Override
    public void showRechargeError(String message) {
        // Reuses the ascription view for the error text, replacing whatever it showed.
        mAscriptionTextView.setText(message);
    }

    @Override
    public void showRechargeResult(String result) {
        // For "alipay" the result string goes to AliPay unchanged; otherwise it is parsed twice,
        // once as a JSONObject to read "appid" for the WXPay instance and once into WXPayBean for
        // the request.
        if (TextUtils.equals(payType, "alipay")) {   //支付宝
            AliPay aliPay = new AliPay(this);
            aliPay.startPayTask(result);
        } else {                                     //微信
            JSONObject object = JSON.parseObject(result);
            WXPayBean payBean = JSON.parseObject(result, WXPayBean.class);
            WXPay aliPay = WXPay.getInstance(this, object.getString("appid"));
            aliPay.startPayTask(payBean);
        }
    }

    @OnTextChanged(R.id.id_number_editview)
    public void afterTextChanged(Editable editable) {
        // Runs on every edit, including setText calls; only for "phone" and at exactly 11
        // characters does it look up the number and hide the keyboard, so 10 or 12 characters do
        // nothing.
        if (rechargeType.equals("phone")) {
            if (editable.length() == 11) {
                presenter.loadPhoneAscription(mNumberEditview.getText().toString());
                KeyboardUtils.hideKeyboard(mNumberEditview);
            }
        }
    }

    public void setInputCursorVisible(boolean isVisible) {
        // Both fields change together, whichever one is visible.
        mNumberEditview.setCursorVisible(isVisible);
        mOilNumberEditView.setCursorVisible(isVisible);
    }

    @OnClick({R.id.id_order_alipay_button,
            R.id.id_order_wechat_button})
    public void onPayItemChangedTask(View view) {
        // payType changes only here after onCreate sets its default of "alipay".
        switch (view.getId()) {
            case R.id.id_order_alipay_button:
                setInputCursorVisible(false);
                payType = "alipay";
                break;
            case R.id.id_order_wechat_button:
                setInputCursorVisible(false);
                payType = "wechat";
                break;
        }
    }

    private void restoreOilAccount() {
        // Each brand has its own stored number; null gives an empty field, and a restored number
        // leaves the cursor at its end; "phone" and "qq" are left untouched.
        if (rechargeType == "sinopec") {
            String oilState = PreferenceStore.getOilState(this);
            mOilNumberEditView.setText(oilState == null ? "" : oilState);
            mOilNumberEditView.setSelection(oilState == null ? 0 : oilState.length());
        }
        if (rechargeType == "petro_china") {
            String oilCode = PreferenceStore.getOilCode(this);
            mOilNumberEditView.setText(oilCode == null ? "" : oilCode);
            mOilNumberEditView.setSelection(oilCode == null ? 0 : oilCode.length());
        }
    }

    /**
     * Called only after a successful payment, it stores the account from the last submitOrder
     * under the current brand; phone and qq accounts are not saved.
     */
    private void saveOilAccount() {
        if (rechargeType == "petro_china") {
            PreferenceStore.saveOilCode(this, account);
        }
        if (rechargeType == "sinopec") {
            PreferenceStore.saveOilState(this, account);
        }
    }

    //不同类型不同充值面额显示(油卡)
    @SuppressLint("StringFormatMatches")
    private void showReallyPrice(AmountData data) {
        // The cast drops the fraction, so an original price of 49.9 shows as 49; "qq" uses its own
        // string, every other type the fee string.
        int price = (int) data.getOriginal_price();
        if (!rechargeType.equals("qq")) {
            mReallyPriceTextView.setText(getString(R.string.string_payment_item_fee_text, price));
        } else {
            mReallyPriceTextView.setText(getString(R.string.string_recharge_qq_num_text, price));
        }
    }

    //选择充值面额后折扣价显示
    private void applyAmount(AmountData data) {
        // Records the item as the selection and shows its current price with no point deduction.
        goodsId = data.getId();                   //选中充值项的ID
        currentPrice = data.getCurrent_price();   //选中充值项折后的价格
        mDiscountPriceTextview.setText(getString(R.string.string_recharge_discount_all_text, data.getCurrent_price()));
    }

    //积分抵扣金额  计算  充值金额折扣价
    private void updatePointDeduction(AmountData data) {
        // Named ratio, this is the deduction the ratio allows at this price, e.g. 50 × 0.1 = 5; a
        // maxIntegralDeduction of 3 sends it to the else branch and caps it at 3, and equal values
        // give the same amount either way.
        float ratio = data.getCurrent_price() * integralRatio;
        if (maxIntegralDeduction > ratio) {
            mPointCheckBox.setText(getString(R.string.string_add_order_integral_text, ratio));
            pointsAmount = ratio;
        } else {
            mPointCheckBox.setText(getString(R.string.string_add_order_integral_text, maxIntegralDeduction));
            pointsAmount = maxIntegralDeduction;
        }
    }

    //选中推荐的充值面额
    private void selectIntroGoods(RechargeGoods goods) {
        // The first item flagged is_intro wins because of the break; its position goes to the
        // adapter so the grid highlights it.
        for (int index = 0; index < goods.getGoods().size(); index++) {
            if (goods.getGoods().get(index).is_intro()) {
                AmountData data = goods.getGoods().get(index);
                showReallyPrice(data);
                applyAmount(data);                   //充值金额折扣价显示,点击某个充值面额后的金额
                updatePointDeduction(data);          //积分抵扣金额  计算  充值金额折扣价
                priceAdapter.setSelectedPosition(index);
                priceAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    //按是否使用积分抵扣更新折扣价
    private void updateDiscountPrice(boolean isChecked) {
        if (isChecked) {
            // Same clamp as in showAmount: with currentPrice 20 and pointsAmount 25 the text shows
            // 0.
            float price = currentPrice - pointsAmount > 0 ? currentPrice - pointsAmount : 0;      //当前折扣价 / 积分抵扣金额
            mDiscountPriceTextview.setText(getString(R.string.string_recharge_discount_all_text, price));
        } else {
            mDiscountPriceTextview.setText(getString(R.string.string_recharge_discount_all_text, currentPrice));
        }
    }

    //查询油卡
    private void queryOilCard() {
        // An empty or all-space number only shows a toast; otherwise the dialog is shown before
        // the request so showMessage and onError2 have one to dismiss, and old card details stay
        // hidden until the reply.
        if (TextUtils.isEmpty(mOilNumberEditView.getText().toString().trim())) {
            ToastUtils.showToastRes(this, R.string.string_recharge_oil_card_number_null_text);
        } else {
            isQueryingCard = true;
            setInputCursorVisible(false);
            showDialog(1000);
            mCardDataLinearLayout.setVisibility(View.GONE);
            String icnumber = mOilNumberEditView.getText().toString().replace(" ", "");
            presenter.loadOilNumberData(icnumber);
        }
    }

    //手机充值时填入当前用户的手机号
    private void fillPhoneNumber(String rechargeType) {
        // Uses the parameter rather than the field; with no signed-in user the field is emptied
        // and the cursor set to 0.
        UserData user = UserSession.getInstance().getUser();
        if (rechargeType == "phone") {
            mNumberEditview.setText(user == null ? "" : user.getPhone());
            mNumberEditview.setSelection(user == null ? 0 : user.getPhone().length());
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 1000 is the one queryOilCard shows and the callbacks dismiss; the dialog cannot be
        // cancelled, so it stays until one of them closes it.
        if (id == 1000) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getText(R.string.string_recharge_oil_dialog_prompt_text));
            dialog.setCancelable(false);
            return dialog;
        }
        return super.onCreateDialog(id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_recharge_goto, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Leaves PayManager before the base class tears down, matching addObserver in onCreate.
        PayManager.getInstance().removeObserver(this);
        super.onDestroy();
    }

    @Override
    public void onPayResult(PayResult payResult) {
        // On success the card number is saved and the recharge list opened; codes "6001" and "-2"
        // are shown as a cancellation and any other code as a failure.
        if (payResult.isSuccess()) {
            saveOilAccount();
            ToastUtils.showToastRes(this, R.string.string_add_order_pay_success_text);
            Navigator.openRechargeList(this);
        } else if (TextUtils.equals(payResult.getCode(), "6001") || TextUtils.equals(payResult.getCode(), "-2")) {
            ToastUtils.showToastRes(this, R.string.string_add_order_pay_cancel_text);
        } else {
            ToastUtils.showToastRes(this, R.string.string_add_order_pay_failure_text);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The release menu item opens the recharge list; other items go to the base class.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.id_menu_release) {
            Navigator.openRechargeList(this);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
