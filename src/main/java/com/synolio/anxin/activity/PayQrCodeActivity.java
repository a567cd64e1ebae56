/*
 * Shows a payment QR code with its pickup details. onCreate inflates the layout, binds the views,
 * reads the "data" string extra and passes it to the presenter's loadPayCode. showPayCode, the
 * PayCodeView callback, fills the address view, the service password, the QR image and the
 * provider info lines. It skips a null result.
 */
package com.synolio.anxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.model.PayCodeData;
import com.synolio.anxin.presenter.PayCodePresenter;
import com.synolio.anxin.view.PayCodeView;
import com.synolio.anxin.widget.UIAddressView;
import me.pelsatix.android.glide.GlideHelper;

public class PayQrCodeActivity extends BaseToolBarActivity implements PayCodeView {

    private String payData;
    private PayCodePresenter presenter;

    @Bind(R.id.id_address_itemView)
    UIAddressView mAddressView;
    @Bind(R.id.id_qr_imageView)
    ImageView mQrCodeImageView;
    @Bind(R.id.id_service_pwd_textView)
    TextView mServicePwdTextView;
    @Bind(R.id.id_provide_name_textView)
    TextView mProvideNameTextView;

    /**
     * init pay code data
     *
     * @param payCode pay code object
     */
    private void bindPayCode(PayCodeData payCode) {
        if (payCode != null) {
            mAddressView.bindDepot(payCode.getDepot());
            // The raw password is inserted into a string resource, so the label wording comes from
            // resources.
            String servicePwd = getString(R.string.string_pay_qrcode_service_password_text, payCode.getPassword());
            mServicePwdTextView.setText(servicePwd);
            GlideHelper.loadImageView(Glide.with(this), payCode.getQcode_url(),
                    R.drawable.color_placeholder_drawable, mQrCodeImageView);
            // Info lines are appended rather than set, each ending in a newline; a second call
            // adds its lines after any already shown.
            for (String info : payCode.getInfo()) {
                mProvideNameTextView.append(String.format("%s\n", info));
            }
        }
    }

    @Override
    public void showPayCode(PayCodeData data) {
        if (data != null) {
            bindPayCode(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_qrcode);
        // Binding must come before the presenter is created and called, because its callback
        // writes to these fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        payData = intent.getStringExtra("data");
        presenter = new PayCodePresenter(this, this);
        presenter.loadPayCode(payData);
    }
}
