/*
 * Fills a RecyclerView list of repair orders, one RepairOrderData per row, through the
 * BaseRecyclerAdapter hooks. onCreateItemViewHolder inflates the item layout into a ViewHolder,
 * and onBindItemViewHolder hands each row to bindOrder. bindOrder writes the order's texts,
 * chooses visibilities and the status label from the status string, and stores the order id and
 * the order itself as view tags. Two shared click listeners read those tags back: a row tap opens
 * the order's detail screen, and a button tap either opens evaluation for an "assess" order or
 * passes the id to actionListener.
 */
package com.synolio.anxin.adapter.repair;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.model.repair.RepairOrderData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.view.RepairOrderView;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class RepairOrderListAdapter extends BaseRecyclerAdapter {

    /**
     * Receives the order id when the button of an order whose status is not "assess" is tapped; it
     * stays null until setActionListener runs.
     */
    public RepairOrderView actionListener;
    /**
     * One instance serves every row and keeps no row state. It reads the order id that bindOrder
     * stored on the item view under R.id.id_position and opens the detail screen with that id and
     * 0.
     */
    private View.OnClickListener detailClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String id = v.getTag(R.id.id_position).toString();
            Navigator.openRepairDetailDynamic(context, id, 0);
        }
    };
    /**
     * One instance serves every row's button. The RepairOrderData comes from the button's plain
     * tag, set in bindOrder, so the listener acts on whichever order is currently bound to that
     * row.
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RepairOrderData repairOrderData = (RepairOrderData) v.getTag();
            // Any other status, including "wait" (whose button bindOrder labels as cancel), sends
            // the id to actionListener.showMessage instead of opening a screen.
            if (repairOrderData.getStatus().equals("assess")) {
                Navigator.openRepairEvaluation(context, String.valueOf(repairOrderData.getId()));
            } else {
                actionListener.showMessage(String.valueOf(repairOrderData.getId()));
            }
        }
    };

    public RepairOrderListAdapter(Context context) {
        super(context);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;
        @Bind(R.id.id_status_textView)
        TextView mStatusTextView;
        @Bind(R.id.id_type_textView)
        TextView mTypeTextView;
        @Bind(R.id.id_describe_textView)
        TextView mDescribeTextView;
        @Bind(R.id.id_time_textView)
        TextView mTimeTextView;
        @Bind(R.id.id_order_number_textView)
        TextView mOrderNumberTextView;
        @Bind(R.id.id_button_textView)
        TextView mButtonTextView;
        @Bind(R.id.id_bottom_item_view)
        RelativeLayout mBottomItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself. viewType is not used, so
     * every row gets the same layout.
     */
    public ViewHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_repair_order_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(View view, RecyclerView.ViewHolder holder, int position, int itemType) {
        // The cast holds because onCreateItemViewHolder only creates this ViewHolder type.
        bindOrder(view, (ViewHolder) holder, position, itemType);
    }

    /**
     * Rewrites the row's texts, visibilities, tags and listeners on every bind, because
     * RecyclerView reuses holders and a recycled row would otherwise show an earlier order's
     * values.
     */
    public void bindOrder(View view, final ViewHolder holder, final int position, int itemType) {
        final RepairOrderData repairOrderData = (RepairOrderData) getItem(position);
        holder.mTitleTextView.setText(repairOrderData.getParent_type_name());
        holder.mDescribeTextView.setText(repairOrderData.getDescribe());
        holder.mTimeTextView.setText(repairOrderData.getAdd_time());
        holder.mTypeTextView.setText(repairOrderData.getType_name());
        // The associated-order line is GONE when last_order_sn is empty. Its text is still
        // formatted, so a visible line shows the string resource with the number filled in.
        holder.mOrderNumberTextView.setVisibility(TextUtils.isEmpty(repairOrderData.getLast_order_sn())
                ? View.GONE : View.VISIBLE);
        holder.mOrderNumberTextView.setText(context.getString(R.string.string_repair_order_item_associated_order_text,
                repairOrderData.getLast_order_sn()));
        holder.mDescribeTextView.setVisibility(TextUtils.isEmpty(repairOrderData.getDescribe()) ? View.GONE : View
                .VISIBLE);
        // The bottom area is visible only for "wait" and "assess"; for example, a "finished" order
        // has it GONE.
        holder.mBottomItemView.setVisibility(repairOrderData.getStatus().equals("wait") || repairOrderData.getStatus
                ().equals("assess") ? View.VISIBLE : View.GONE);

        // Labels the button "cancel" for "wait" and "evaluation" for "assess"; other statuses
        // leave the label untouched.
        if (repairOrderData.getStatus().equals("wait")) {
            holder.mButtonTextView.setText(context.getString(R.string.string_repair_order_item_cancel_order_text));
        }
        if (repairOrderData.getStatus().equals("assess")) {
            holder.mButtonTextView.setText(context.getString(R.string.string_repair_order_item_evaluation_text));
        }

        // These tags are what the two shared listeners read: the id under R.id.id_position for
        // detailClickListener, and the whole order as the plain tag for buttonClickListener.
        holder.itemView.setTag(R.id.id_position, repairOrderData.getId());
        holder.itemView.setOnClickListener(detailClickListener);
        holder.mButtonTextView.setTag(repairOrderData);
        holder.mButtonTextView.setOnClickListener(buttonClickListener);
        // Maps each of the six known status strings to its label; any other value leaves
        // mStatusTextView with the text it already had.
        switch (repairOrderData.getStatus()) {
            case "wait":
                holder.mStatusTextView.setText(context.getString(R.string.string_repair_order_wait_text));
                break;
            case "cancel":
                holder.mStatusTextView.setText(context.getString(R.string.string_repair_order_cancel_text));
                break;
            case "handing":
                holder.mStatusTextView.setText(context.getString(R.string.string_repair_order_handing_text));
                break;
            case "repairing":
                holder.mStatusTextView.setText(context.getString(R.string.string_repair_order_repairing_text));
                break;
            case "assess":
                holder.mStatusTextView.setText(context.getString(R.string.string_repair_order_assess_text));
                break;
            case "finished":
                holder.mStatusTextView.setText(context.getString(R.string.string_repair_order_finished_text));
                break;
        }

    }

    /**
     * Must be set by the owning view before a button on a non-"assess" order is tapped, since
     * buttonClickListener calls this listener directly.
     */
    public void setActionListener(RepairOrderView actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int position) {
        return inflateViewHolder(inflater, parent, position);
    }
}
