/*
 * A full-width dialog at the bottom of the screen that lists refund reasons from a string array
 * resource and returns the chosen one. The adapter is created in onCreate and filled in
 * onViewCreated with the reasons and the preselected reason. It is read again when confirm is
 * tapped: confirm dismisses the dialog and passes the adapter's reason to the ResultView through
 * showMessage, while cancel only dismisses.
 */
package com.synolio.anxin.fragment;

import android.app.Dialog;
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
import android.view.Gravity;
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
import com.synolio.anxin.adapter.ReasonListAdapter;
import com.synolio.anxin.view.ResultView;

import java.util.Arrays;

/**
 * 退款申请理由
 */

public class RefundReasonFragment extends DialogFragment {

    /**
     * Receives the chosen reason; while it is null, confirm only closes the dialog.
     */
    private ResultView callback;

    @Bind(R.id.id_title_textView)
    TextView mTitleTextView;
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Reason to preselect. Set it before the view is created, because onViewCreated passes it to
     * the adapter. Confirming overwrites it with the chosen reason.
     */
    private String selectedReason;
    private ReasonListAdapter adapter;

    public RefundReasonFragment() {
    }

    private void confirmSelection() {
        if (callback != null) {
            // Keeping the choice here makes this same instance preselect the last confirmed reason
            // when it is shown again.
            selectedReason = adapter.getReason();
            callback.showMessage(selectedReason);
        }
    }

    public void showDialog(FragmentManager manager) {
        // Prevents showing the same instance twice; executePendingTransactions makes the show take
        // effect before returning.
        if (!isAdded()) {
            show(manager, "RefundReasonFragment");
            manager.executePendingTransactions();
        }
    }

    public void setCallback(ResultView callback) {
        this.callback = callback;
    }

    public void setSelectedReason(String reason) {
        this.selectedReason = reason;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // 设置透明背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width, content height and bottom gravity lay the dialog along the bottom edge of
        // the screen.
        final WindowManager.LayoutParams params = window.getAttributes();
        // 设置宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置高度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置对齐方式
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @OnClick({R.id.id_confirm_button, R.id.id_cancel_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_confirm_button:
                // Dismissing first does not lose the selection, because the fragment still holds
                // the adapter when confirmSelection reads it.
                dismiss();
                confirmSelection();
                break;
            case R.id.id_cancel_button:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any view exists, so onViewCreated and confirmSelection always find
        // it.
        adapter = new ReasonListAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_room_type, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleTextView.setText(R.string.string_after_sale_dialog_title_text);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        // 设置适配器
        mRecyclerView.setAdapter(adapter);
        // 添加分割线
        DividerItemDecoration decoration = new DividerItemDecoration(
                getActivity(), manager.getOrientation());
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(decoration);

        // 获取退款原因列表
        String[] reason = getResources().getStringArray(R.array.string_refund_reason);
        // The preselection is set before the items, so both are in place when notifyDataSetChanged
        // redraws the list.
        adapter.setReason(selectedReason);
        // Arrays.asList wraps the resource array as a fixed-size list.
        adapter.setItems(Arrays.asList(reason));
        adapter.notifyDataSetChanged();
    }
}
