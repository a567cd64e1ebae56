/*
 * Shows a list of settings-style entries, each with an icon, a name and an optional remark, and
 * sends a tap on an entry to the screen its jump data names. bindItem stores each entry's JumpData
 * as the row's tag, and the one shared click listener reads it back, so a row acts on whatever
 * entry it was last bound to. Taps from a logged-out user open the mobile login instead. The
 * protocol entry's remark depends on the session, the check-in room list and the signed flag set
 * through setProtocolSigned.
 */
package com.synolio.anxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.service.Analytics;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.model.MineConfigData;
import com.synolio.anxin.navigation.Navigator;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;
import me.pelsatix.android.glide.GlideHelper;

public class MineAdapter extends BaseRecyclerAdapter {
    private boolean protocolSigned = false;
    private boolean loaded = false;

    public MineAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the flag; rows already on screen keep their old remark until they are bound
     * again.
     */
    public void setProtocolSigned(boolean protocolSigned) {
        this.protocolSigned = protocolSigned;
    }

    /**
     * Every row uses this one listener, which acts on the row's tag rather than on its position.
     */
    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A logged-out tap goes to login and returns early, so neither the jump nor any
            // analytics event happens.
            if (!UserSession.getInstance().isLoggedIn()) {
                Navigator.openMobileLogin(context);
                return ;
            }
            JumpData jumpData = (JumpData) v.getTag();
            Navigator.handleJump(context, jumpData);
            // The known jump types are also reported as analytics events after the jump is
            // handled; any other type is only jumped to.
            switch (jumpData.getJump_type()) {
                case "mine_reserve":
                    Analytics.getInstance().onEvent(context, "look_reservation_list");
                    break;
                case "mine_score":
                    Analytics.getInstance().onEvent(context, "look_Integral");
                    break;
                case "change_bed":
                    Analytics.getInstance().onEvent(context, "change_bed");
                    break;
                case "mine_setting":
                    Analytics.getInstance().onEvent(context, "person_setting");
                    break;
                case "modify_pwd":
                    Analytics.getInstance().onEvent(context, "alter_password");
                    break;
                case "h5":
                    Analytics.getInstance().onEvent(context, "complaint_suggestion");
                    break;
                case "protocol":
                    Analytics.getInstance().onEvent(context, "protocol");
                    break;
                default:
                    //什么都不做
            }
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewTypes) {
        return inflateViewHolder(layoutInflater, parent, viewTypes);
    }

    /**
     * Every view type gets the same section layout, so viewTypes does not change the result.
     */
    public ViewHolder inflateViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewTypes) {
        View rootView = layoutInflater.inflate(R.layout.adapter_mine_section_view, parent, false);
        ViewHolder sectionViewHolder = new ViewHolder(rootView);
        return sectionViewHolder;
    }

    @Override
    public void onBindItemViewHolder(View v, RecyclerView.ViewHolder viewHolder, int position, int viewType) {
        bindItem(v, (ViewHolder) viewHolder, position, viewType);
    }

    public void bindItem(View v, ViewHolder viewHolder, int position, int viewType) {
        MineConfigData configData = (MineConfigData) getItem(position);

        // The shared click listener reads this tag back on tap to know where to jump.
        viewHolder.itemView.setTag(configData.getJump());
        viewHolder.itemView.setOnClickListener(onItemClickListener);
        viewHolder.mTitleTextView.setText(configData.getName());

        // The placeholder drawable is shown while the icon loads.
        GlideHelper.loadImageView(Glide.with(context), configData.getIcon(),
                R.drawable.color_placeholder_drawable, viewHolder.mIconImageView);

        // The remark is filled only for the protocol entry, and only while logged in with a
        // non-empty check-in room list; for example, protocolSigned false shows the agree string
        // and true shows the sign string.
        if (TextUtils.equals(configData.getJump().getJump_type(), "protocol") &&
                UserSession.getInstance().isLoggedIn() && !CheckinState.getInstance().isRoomListEmpty()) {
            viewHolder.mRemarkTextView.setText(!protocolSigned ? context.getString(R.string.string_security_protocol_item_agree_text) : context.getString(R.string.string_security_protocol_sign_text));
        } else {
            // Holders are reused, so clearing the text keeps a row recycled from the protocol
            // entry from showing its old remark.
            viewHolder.mRemarkTextView.setText(null);
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor from the section layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_icon_imageView)
        ImageView mIconImageView;
        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;
        @Bind(R.id.id_remark_textView)
        TextView mRemarkTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
