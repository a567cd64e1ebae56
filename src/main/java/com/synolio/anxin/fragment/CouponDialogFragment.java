/*
 * Shows a list of coupons in a dialog. The caller hands in the list with setCouponList and shows
 * the dialog through showDialog. onCreateView inflates and binds the views. onActivityCreated then
 * sizes the window from the coupon count and calls initView, which fills the list and picks a
 * remark text. Tapping any row opens the coupons screen and closes the dialog, while the exit
 * image only closes it.
 */
package com.synolio.anxin.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.CouponPopupAdapter;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.model.recharge.CouponPopupData;

import java.util.List;

import me.pelsatix.android.util.DisplayUtils;
import me.pelsatix.android.view.recycler.click.ItemClickSupport;
import me.pelsatix.android.view.recycler.click.OnItemClickListener;

/**
 * 优惠券对话框（Dialog Box）
 */
public class CouponDialogFragment extends DialogFragment implements OnItemClickListener {

    @Bind(R.id.id_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_remark_textView)
    TextView mRemarkTextView;

    /**
     * Set by setCouponList and read by onActivityCreated and initView, so it must be set before
     * the dialog is shown.
     */
    private List<CouponPopupData> couponList;
    private CouponPopupAdapter adapter;

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                getActivity(), manager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ll_divide_coupon_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);
        // Row clicks come back to onItemClick on this fragment.
        ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(this);

        adapter = new CouponPopupAdapter(getActivity());
        adapter.setItems(couponList);
        mRecyclerView.setAdapter(adapter);

        // 备注按优惠券数量选取，最多取第三条
        String[] couponRemarks = getResources().getStringArray(R.array.string_coupon_remark);
        // The index is the count minus one, capped at 2. One coupon picks entry 0, two pick entry
        // 1, and five pick entry 2.
        int index = Math.min(couponList.size() - 1, 2);
        mRemarkTextView.setText(couponRemarks[index]);
    }

    public void showDialog(FragmentManager fm) {
        // Skips show while the fragment is already attached, so repeated calls do not add a second
        // copy under the same tag.
        if (!isAdded()) {
            show(fm, "CouponDialogFragment");
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position, long id) {
        // The row position is ignored, so every row leads to the same coupons screen.
        Navigator.openCoupons(getActivity());
        dismiss();
    }

    public void setCouponList(List<CouponPopupData> list) {
        couponList = list;
    }

    @Override
    public void onActivityCreated(Bundle args) {
        super.onActivityCreated(args);

        // 对话框高度（dp）随优惠券数量增加
        int yOffset = 250, y = 80;
        // The 80 dp margin is subtracted from the screen width below, so the dialog is 80 dp
        // narrower than the screen.
        int marginWidth = (int) DisplayUtils.dpToPx(getContext(), y);
        // Heights in dp: one coupon gives 250, two give 365, and three or more give 445.
        if (couponList.size() >= 2) {
            yOffset += 115;
        }

        if (couponList.size() >= 3) {
            yOffset += 80;
        }

        Window window = getDialog().getWindow();
        // The transparent background means only the inflated layout is drawn, not the default
        // dialog background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(getActivity()) - marginWidth;
        params.height = (int) DisplayUtils.dpToPx(getActivity(), yOffset);
        window.setAttributes(params);
        // initView runs after onCreateView, so the bound fields are already set here.
        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area, and theme 0 keeps the default theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields when the view is torn down.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.id_exit_imageView)
    public void startExitDialogTask() {
        dismiss();
    }
}
