/*
 * Wires every view RechargeActivity uses. bind looks up each layout id under the given source
 * through the ButterKnife finder and casts it into the matching field of the target. It then
 * attaches listeners that forward clicks, text changes and check changes to the target's handler
 * methods. One local holds each looked-up view while its field and listeners are set, so every
 * listener goes on the view just found. unbind clears the same twenty fields afterwards and does
 * nothing else.
 */
package com.synolio.anxin.activity;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the quoted field and method when the id
        // is missing under the source, so a renamed id stops binding here rather than leaving a
        // null field.
        view = (View) finder.findRequiredView(source, R.id.id_tab_phone_button, "field 'mTabPhoneButton' and method 'onButtonClick'");
        // castView checks the found view against the field's type; this id must resolve to a
        // RadioButton or binding stops with an error naming the field.
        target.mTabPhoneButton = (RadioButton) finder.castView(view, R.id.id_tab_phone_button, "field 'mTabPhoneButton'");
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam turns the clicked View into the RadioButton that onButtonClick
                // declares; the three tab buttons share this handler, which tells them apart by
                // id.
                target.onButtonClick(
                        finder.<RadioButton>castParam(p0, "doClick", 0, "onButtonClick", 0));
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_tab_qq_button, "field 'mTabQqButton' and method 'onButtonClick'");
        target.mTabQqButton = (RadioButton) finder.castView(view, R.id.id_tab_qq_button, "field 'mTabQqButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(
                        finder.<RadioButton>castParam(p0, "doClick", 0, "onButtonClick", 0));
            }
        });
        // The radio groups get fields only; selection is handled through the click listeners on
        // their buttons.
        view = (View) finder.findRequiredView(source, R.id.id_tab_item_view, "field 'mTabItemView'");
        target.mTabItemView = (RadioGroup) finder.castView(view, R.id.id_tab_item_view, "field 'mTabItemView'");
        view = (View) finder.findRequiredView(source, R.id.id_tab_oil_button, "field 'mTabOilButton' and method 'onButtonClick'");
        target.mTabOilButton = (RadioButton) finder.castView(view, R.id.id_tab_oil_button, "field 'mTabOilButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(
                        finder.<RadioButton>castParam(p0, "doClick", 0, "onButtonClick", 0));
            }
        });
        // The brand group is only shown or hidden by the activity; it carries no listener of its
        // own.
        view = (View) finder.findRequiredView(source, R.id.id_oil_group, "field 'mOilGroup'");
        target.mOilGroup = (RadioGroup) finder.castView(view, R.id.id_oil_group, "field 'mOilGroup'");
        // Both brand buttons forward to onOilButtonClick, separate from the tab handler, so
        // switching brand does not run toggleInputMode.
        view = (View) finder.findRequiredView(source, R.id.id_tab_sinopec_button, "field 'mTabSinpecButton' and method 'onOilButtonClick'");
        target.mTabSinpecButton = (RadioButton) finder.castView(view, R.id.id_tab_sinopec_button, "field 'mTabSinpecButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOilButtonClick(
                        finder.<RadioButton>castParam(p0, "doClick", 0, "onOilButtonClick", 0));
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_tab_petro_china_button, "field 'mTabPetroChinaButton' and method 'onOilButtonClick'");
        target.mTabPetroChinaButton = (RadioButton) finder.castView(view, R.id.id_tab_petro_china_button, "field 'mTabPetroChinaButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOilButtonClick(
                        finder.<RadioButton>castParam(p0, "doClick", 0, "onOilButtonClick", 0));
            }
        });
        // This number field gets two listeners: clicks go to onClick and every text change goes to
        // the activity's afterTextChanged.
        view = (View) finder.findRequiredView(source, R.id.id_number_editview, "field 'mNumberEditview', method 'onClick', and method 'afterTextChanged'");
        target.mNumberEditview = (EditText) finder.castView(view, R.id.id_number_editview, "field 'mNumberEditview'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The activity's afterTextChanged is driven from onTextChanged, so it runs during
                // each change with the CharSequence cast to Editable; the watcher's own
                // beforeTextChanged and afterTextChanged below do nothing.
                target.afterTextChanged(
                        finder.<Editable>castParam(s, "onTextChanged", 0, "afterTextChanged", 0));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The oil-card field gets only a click listener; its text changes are not forwarded to the
        // activity.
        view = (View) finder.findRequiredView(source, R.id.id_oil_number_editview, "field 'mOilNumberEditView' and method 'onClick'");
        target.mOilNumberEditView = (EditText) finder.castView(view, R.id.id_oil_number_editview, "field 'mOilNumberEditView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These display-only views get fields and no listeners; the activity sets their text and
        // visibility.
        view = (View) finder.findRequiredView(source, R.id.id_card_data_linearLayout, "field 'mCardDataLinearLayout'");
        target.mCardDataLinearLayout = (LinearLayout) finder.castView(view, R.id.id_card_data_linearLayout, "field 'mCardDataLinearLayout'");
        view = (View) finder.findRequiredView(source, R.id.id_card_data_textView, "field 'mCardDataTextView'");
        target.mCardDataTextView = (TextView) finder.castView(view, R.id.id_card_data_textView, "field 'mCardDataTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_recharge_type_textView, "field 'mRechargeTypeTextView'");
        target.mRechargeTypeTextView = (TextView) finder.castView(view, R.id.id_recharge_type_textView, "field 'mRechargeTypeTextView'");
        // A click on this text view reaches onClick, which starts the oil-card query; the activity
        // enables the view only for the "sinopec" type.
        view = (View) finder.findRequiredView(source, R.id.id_ascription_textview, "field 'mAscriptionTextView' and method 'onClick'");
        target.mAscriptionTextView = (TextView) finder.castView(view, R.id.id_ascription_textview, "field 'mAscriptionTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_really_price_textView, "field 'mReallyPriceTextView'");
        target.mReallyPriceTextView = (TextView) finder.castView(view, R.id.id_really_price_textView, "field 'mReallyPriceTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (RecyclerView) finder.castView(view, R.id.id_recyclerview, "field 'mRecyclerview'");
        // The id named like a text view is bound to a CheckBox, and its check changes go straight
        // to onCheckedChanged with the button and new state, without debouncing.
        view = (View) finder.findRequiredView(source, R.id.id_point_money_textView, "field 'mPointCheckBox' and method 'onCheckedChanged'");
        target.mPointCheckBox = (CheckBox) finder.castView(view, R.id.id_point_money_textView, "field 'mPointCheckBox'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        // Both payment buttons pass the raw View to onPayItemChangedTask, which sets the pay type
        // from the view's id.
        view = (View) finder.findRequiredView(source, R.id.id_order_alipay_button, "field 'mOrderAlipayButton' and method 'onPayItemChangedTask'");
        target.mOrderAlipayButton = (RadioButton) finder.castView(view, R.id.id_order_alipay_button, "field 'mOrderAlipayButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayItemChangedTask(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_order_wechat_button, "field 'mOrderWechatButton' and method 'onPayItemChangedTask'");
        target.mOrderWechatButton = (RadioButton) finder.castView(view, R.id.id_order_wechat_button, "field 'mOrderWechatButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayItemChangedTask(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_discount_price_textview, "field 'mDiscountPriceTextview'");
        target.mDiscountPriceTextview = (TextView) finder.castView(view, R.id.id_discount_price_textview, "field 'mDiscountPriceTextview'");
        // The pay button shares onClick with the two input fields and the ascription view; onClick
        // tells them apart by id.
        view = (View) finder.findRequiredView(source, R.id.id_now_pay_button, "field 'mNowPayButton' and method 'onClick'");
        target.mNowPayButton = (Button) finder.castView(view, R.id.id_now_pay_button, "field 'mNowPayButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls each bound field in the same order as bind; after this the activity must not reach its
     * views through these fields.
     */
    @Override
    public void unbind(T target) {
        target.mTabPhoneButton = null;
        target.mTabQqButton = null;
        target.mTabItemView = null;
        target.mTabOilButton = null;
        target.mOilGroup = null;
        target.mTabSinpecButton = null;
        target.mTabPetroChinaButton = null;
        target.mNumberEditview = null;
        target.mOilNumberEditView = null;
        target.mCardDataLinearLayout = null;
        target.mCardDataTextView = null;
        target.mRechargeTypeTextView = null;
        target.mAscriptionTextView = null;
        target.mReallyPriceTextView = null;
        target.mRecyclerview = null;
        target.mPointCheckBox = null;
        target.mOrderAlipayButton = null;
        target.mOrderWechatButton = null;
        target.mDiscountPriceTextview = null;
        target.mNowPayButton = null;
    }
}
