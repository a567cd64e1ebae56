/*
 * Lists payable cost items between a title row and a footer row that holds the payment type
 * selector. Row positions are shifted by one against the underlying items: getItemViewType marks
 * the first row 0, the last row 2 and the rest 1, and getCostItem maps a type 1 position p to item
 * p - 1. Separately from those items, costList collects items as they are checked or deleted. The
 * PayCostView listener is told of checks, deletions and the chosen payment type.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.model.PayCostData;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.view.PayCostView;
import com.synolio.anxin.widget.UIPaymentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

/**
 * 缴费项列表：首行为标题，末行为支付方式
 */
public class PayCostAdapter extends BaseRecyclerAdapter {

  private PayCostView listener;
  /**
   * This is not the list the rows are drawn from; it starts empty or as given to setCostList, and
   * the check and delete handlers change it.
   */
  private List<PayCostData> costList;

  public PayCostAdapter(Context context, PayCostView listener) {
    super(context);
    this.listener = listener;
    costList = new ArrayList<>();
  }

  public PayCostData getCostItem(int position) {
    // For example, with three items, positions 1 to 3 map to items 0 to 2, while positions 0 and 4
    // return null.
    if (getItemViewType(position) == 1) {
      return (PayCostData) super.getItem(position - 1);
    }
    return null;
  }

  @Override public void onBindItemViewHolder(
        View itemView, final RecyclerView.ViewHolder holder, final int position, int itemViewType
  ) {
    switch (itemViewType) {
      case 1:
        ViewHolder itemHolder = (ViewHolder) holder;
        final PayCostData item = getCostItem(position);
        itemHolder.mNameTextView.setText(item.getSubject_name());
        // A cycle of 0 shows "-"; otherwise, e.g., a cycle of 3 shows "3*" followed by the type.
        String cycle = item.getCycle() == 0 ? "-" : item.getCycle() + "*" + item.getType();
        itemHolder.mCycleTextView.setText(cycle);
        //Set price
        String money = String.format(Locale.US, context.getString(R.string.string_pay_cost_unit_text), item.getMoney());
        int pi = money.indexOf('.');
        // The span from 0 to pi covers the text before the decimal point, and buildStyledText
        // gives that part the size 14 styling.
        itemHolder.mMoneyTextView.setText(CommonUtil.buildStyledText(money, 0, pi, 14, false));

        //Set check status
        itemHolder.mCheckGoodsImageView.setSelected(!item.isPay());
        itemHolder.mCheckGoodsImageView.setTag(item);
        itemHolder.mCheckGoodsImageView.setOnClickListener(checkClickListener);
        //Delete
        final ViewHolder finalHolder = itemHolder;
        itemHolder.mDeleteTextView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            //Remove pay cost
            costList.remove(item);
            if (listener != null) {
              listener.showCostError(finalHolder.getAdapterPosition(), item.getId());
            }
          }
        });
        break;
    }
  }

  public void setCostList(List<PayCostData> costList) {
    this.costList = costList;
  }

  public List<PayCostData> getDataList() {
    return costList;
  }

  @Override public RecyclerView.ViewHolder onCreateItemViewHolder(
        LayoutInflater inflater, ViewGroup parent, int viewType
  ) {
    // Types 0 and 2 give the title and footer holders; any other type, which is 1 from
    // getItemViewType, gets a cost row.
    if (viewType == 0) {
      return new TitleHolder(inflater.inflate(R.layout.adapter_pay_cost_title_item, parent, false));
    } else if (viewType == 2) {
      return new FooterHolder(
            inflater.inflate(R.layout.adapter_pay_cost_footer_item_view, parent, false));
    }
    return new ViewHolder(inflater.inflate(R.layout.adapter_pay_cost_item_view, parent, false));
  }

  @Override public Object getItem(int position) {
    // Goes through getCostItem, so the title and footer positions give null rather than a shifted
    // item.
    return getCostItem(position);
  }

  @Override public int getItemViewType(int position) {
    // For example, with 2 items getItemCount is 4, so position 0 is type 0, positions 1 and 2 are
    // type 1, and position 3 is type 2.
    return position == 0 ? 0 : (position == getItemCount() - 1 ? 2 : 1);
  }

  @Override public int getItemCount() {
    int size = super.getItemCount();
    // With no items the count stays 0, so neither the title nor the footer is shown.
    return size > 0 ? size + 2 : size;
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.id_check_goods_imageView) ImageView mCheckGoodsImageView;
    @Bind(R.id.id_name_textView) TextView mNameTextView;
    @Bind(R.id.id_cycle_textView) TextView mCycleTextView;
    @Bind(R.id.id_money_textView) TextView mMoneyTextView;
    @Bind(R.id.id_delete_textView) TextView mDeleteTextView;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  static class TitleHolder extends RecyclerView.ViewHolder {

    public TitleHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Not static, because its payment listener reaches the adapter's listener field.
   */
  class FooterHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.id_payment_item_view) UIPaymentView mPaymentView;

    public FooterHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      //Set listener
      mPaymentView.setOnItemClickListener(new UIPaymentView.PaymentTypeListener() {
        @Override public void onPaymentTypeSelected(int type) {
          // Passes the chosen payment type on to the listener given in the constructor.
          listener.showCostCount(type);
        }
      });
    }
  }

  /**
   * 选择收费项
   */
  private View.OnClickListener checkClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      PayCostData costData = (PayCostData) v.getTag();
      // Flips isPay and then keeps costList in step: an item that is now unpaid, drawn selected,
      // is added, and one that is now paid is removed.
      costData.setPay(!costData.isPay());
      if (!costData.isPay()) {
        costList.add(costData);
      } else {
        costList.remove(costData);
      }
      if (listener != null) listener.showCosts(getDataList());
      // A full redraw makes the check image show the new isPay state.
      notifyDataSetChanged();
    }
  };
}
