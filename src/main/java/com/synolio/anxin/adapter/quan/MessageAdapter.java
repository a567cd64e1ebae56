/*
 * Lists messages. Each row shows the sender's avatar and name, the message text, the time and an
 * optional image. Tapping a row opens the related post, using the id carried in the message's jump
 * data. A row can be recycled before its avatar finishes loading, so each bind stamps the avatar
 * view with a fresh token, and the Glide callback draws only if that token is still current.
 */
package com.synolio.anxin.adapter.quan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synolio.anxin.R;
import com.synolio.anxin.model.quan.MessageData;
import com.synolio.anxin.navigation.Navigator;

import de.hdodenhof.circleimageview.CircleImageView;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.util.DisplayUtils;

public class MessageAdapter extends BaseRecyclerAdapter<MessageData, MessageAdapter.ViewHolder> {

    private Context context;

    /**
     * Pixel edge computed once from 40dp, so that each avatar target asks Glide for an image of
     * that size.
     */
    private int avatarSize;   // 头像大小

    public MessageAdapter(Context context) {
        super(context);
        this.context = context;
        avatarSize = (int) DisplayUtils.dpToPx(context, 40.0F);
    }

    @Override
    public ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_quan_message_item_view, parent, false));
    }

    @Override
    public void onBindItemViewHolder(View view, final ViewHolder holder, int position, int viewType) {
        MessageData data = getItem(position);
        holder.mNickenameTextView.setText(data.getFrom_user().getNick_name());
        holder.mContentTextView.setText(data.getText());
        holder.mTimeTextView.setText(data.getCreate_time());

        final String faceImg = data.getFrom_user().getFace_img();
        // A new Object per bind is unique, so an identity check against it tells whether this load
        // still belongs to the row.
        final Object bindToken = new Object();
        holder.mFaceImgImageView.setTag(R.id.id_face_img_imageView, bindToken);
        GlideHelper.loadTarget(Glide.with(context), faceImg,
                R.drawable.ic_avatar, new SimpleTarget<Drawable>(avatarSize, avatarSize) {
                    @Override
                    public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                        // Example: a row is bound to message A and then recycled for message B
                        // before A's avatar arrives; the tag now holds B's token, so A's result is
                        // dropped.
                        if (holder.mFaceImgImageView.getTag(R.id.id_face_img_imageView) != bindToken) {
                            return;
                        }
                        holder.mFaceImgImageView.setImageDrawable(resource);
                    }
                });

        // An empty image path cancels any pending load and removes the old picture, so a recycled
        // row does not keep showing the previous message's image.
        if (!data.getImg().equals("")) {
            GlideHelper.loadImageView(Glide.with(context),data.getImg(),
                    R.drawable.color_placeholder_drawable, holder.mImageView);
        } else {
            Glide.clear(holder.mImageView);
            holder.mImageView.setImageDrawable(null);
        }

        // The praise icon appears only when the message type equals the praise string resource,
        // compared as text.
        holder.mPraiseImageView.setVisibility(
                context.getString(R.string.string_quan_message_praise_text).equals(data.getType())
                        ? View.VISIBLE : View.GONE);
        // GONE removes the text view from the layout when the message text is empty, so it leaves
        // no blank space.
        holder.mContentTextView.setVisibility(!data.getText().equals("") ? View.VISIBLE : View.GONE);
        // The item's tag carries the message to itemClickListener, which all rows share.
        holder.mItemView.setTag(data);
        holder.mItemView.setOnClickListener(itemClickListener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_item_view)
        RelativeLayout mItemView;

        @Bind(R.id.id_face_img_imageView)
        CircleImageView mFaceImgImageView;

        @Bind(R.id.id_nickename_textView)
        TextView mNickenameTextView;

        @Bind(R.id.id_content_textView)
        TextView mContentTextView;

        @Bind(R.id.id_praise_imageView)
        ImageView mPraiseImageView;

        @Bind(R.id.id_time_textView)
        TextView mTimeTextView;

        @Bind(R.id.id_imageView)
        ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reads the message back from the tapped view's tag and opens the post named by its jump
     * value.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MessageData data = (MessageData) v.getTag();
            Navigator.openQuanDetail(context, data.getJump().getJump_value());
        }
    };
}
