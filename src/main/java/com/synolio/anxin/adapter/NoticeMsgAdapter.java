/*
 * Shows notice messages in a RecyclerView, one row per NoticeData item, and each row holds two
 * layouts: an icon section for ordinary notices and a cover section for items whose type is
 * "special". Binding stores the item and its index as tags on the row view. A tap reads the item
 * back to jump to its target and report its id to the NoticeListView. A long press records the
 * index in position, readable through getPosition, before the row's single-entry delete context
 * menu opens.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.model.NoticeData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.view.NoticeListView;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.GlideHelper;

public class NoticeMsgAdapter extends BaseRecyclerAdapter {

	/**
	 * Receives showMessage on each tap; when null, taps only navigate.
	 */
	private NoticeListView listener;
	/**
	 * Index of the last long-pressed row; it stays 0 until the first long press.
	 */
	private int position;

	public NoticeMsgAdapter(Context context, NoticeListView listener) {
		super(context);
		this.listener = listener;
	}

	public int getPosition() {
		return position;
	}

	private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View view) {
			// Reads the index tag set in bindViewHolder; it is stored as an Integer, so toString
			// and parseInt round-trip it, e.g. 3 becomes "3" and then 3.
			String pos = view.getTag(R.id.id_position).toString();
			position = Integer.parseInt(pos);
			// Returning false leaves the long click unconsumed, so the context menu built by
			// ViewHolder still opens after position is recorded.
			return false;
		}
	};

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The untagged slot holds the row's NoticeData, set during binding.
			NoticeData data = (NoticeData) view.getTag();
			Navigator.handleJump(view.getContext(), data.getJump(), false);
			if (listener != null) {
				listener.showMessage(data.getId());
			}
		}
	};

	public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.adapter_notice_message_item_view, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindItemViewHolder(View view, RecyclerView.ViewHolder holder, int index, int viewType) {
		bindViewHolder(view, (ViewHolder) holder, index, viewType);
	}

	public void bindViewHolder(View view, ViewHolder holder, int index, int viewType) {
		NoticeData data = (NoticeData) getItem(index);
		// Both tags are rewritten on every bind because holders are recycled; otherwise a reused
		// row would report the previous item's data and index.
		holder.itemView.setTag(data);
		holder.itemView.setTag(R.id.id_position, index);
		// The selected state mirrors is_read, so read notices show as selected rows.
		holder.itemView.setSelected(data.is_read());
		holder.itemView.setOnClickListener(clickListener);
		holder.itemView.setOnLongClickListener(longClickListener);

		// 处理通知部分布局设置
		holder.mTimeTextView.setText(data.getTime());
		holder.mTitleTextView.setText(data.getTitle());
		holder.mRemarkTextView.setText(data.getBrief());
		GlideHelper.loadImageView(
				Glide.with(context),
				data.getImg(),
				R.drawable.color_placeholder_drawable,
				holder.mIconImageView
		);

		// 处理活动部分布局设置
		holder.mContentTextView.setText(data.getBrief());
		GlideHelper.loadImageView(
				Glide.with(context),
				data.getImg(),
				R.drawable.color_placeholder_drawable,
				holder.mCoverImageView
		);

		// 通知和活动两种类型显示不通的布局
		if (TextUtils.equals(data.getType(), "special")) {
			holder.mIconItemView.setVisibility(View.GONE);
			holder.mCoverItemView.setVisibility(View.VISIBLE);
		} else {
			holder.mIconItemView.setVisibility(View.VISIBLE);
			holder.mCoverItemView.setVisibility(View.GONE);
		}
	}

	static class ViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
		@Bind(R.id.id_time_textView)
		TextView mTimeTextView;

		@Bind(R.id.id_title_textView)
		TextView mTitleTextView;

		/* 通知部分布局 **/
		@Bind(R.id.id_icon_itemView)
		View mIconItemView;

		@Bind(R.id.id_icon_imageView)
		ImageView mIconImageView;

		@Bind(R.id.id_remark_textView)
		TextView mRemarkTextView;

		/* 活动部分布局 **/

		@Bind(R.id.id_cover_itemView)
		View mCoverItemView;

		@Bind(R.id.id_cover_imageView)
		ImageView mCoverImageView;

		@Bind(R.id.id_content_textView)
		TextView mContentTextView;

		public ViewHolder(View itemView) {
			super(itemView);
			// Fills the @Bind fields through the paired ViewBinder; this must run before any field
			// is touched.
			ButterKnife.bind(this, itemView);
			itemView.setOnCreateContextMenuListener(this);
		}

		@Override
		public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
			// The menu item reuses R.id.id_position as its id, so a menu handler can recognise the
			// delete entry by that id.
			contextMenu.add(0, R.id.id_position, 0, R.string.string_common_delete_text);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		return createViewHolder(inflater, parent, viewType);
	}

}
