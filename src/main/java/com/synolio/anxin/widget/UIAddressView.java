package com.synolio.anxin.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synolio.anxin.R;
import com.synolio.anxin.model.DepotData;

/**
 * Address header of an order: the pickup depot (self pickup) or the customer's delivery address,
 * each with its name, contact number and address.
 */
public class UIAddressView extends LinearLayout {

    private ImageView mSignImageView;
    private TextView mTitleTextView;
    private TextView mMobileTextView;
    private TextView mAddressTextView;

    public UIAddressView(Context context) {
        this(context, null);
    }

    public UIAddressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        View.inflate(context, R.layout.widget_address_item_view, this);
        mSignImageView = (ImageView) findViewById(R.id.id_sign_imageView);
        mTitleTextView = (TextView) findViewById(R.id.id_title_textView);
        mMobileTextView = (TextView) findViewById(R.id.id_mobile_textView);
        mAddressTextView = (TextView) findViewById(R.id.id_address_textView);
    }

    /**
     * Self pickup: the depot's name, contact number and address.
     */
    public void bindDepot(DepotData depot) {
        bindAddress(depot, R.drawable.ic_detail_store);
    }

    /**
     * Delivery: the receiver's name, phone and address.
     */
    public void bindCustomer(DepotData customer) {
        bindAddress(customer, R.drawable.ic_market_car);
    }

    private void bindAddress(DepotData data, int signRes) {
        if (data == null) {
            return;
        }
        mSignImageView.setImageResource(signRes);
        mTitleTextView.setText(data.getName());
        mMobileTextView.setText(data.getContact_way());
        mAddressTextView.setText(data.getAddress());
    }
}
