/*
 * Drives the settings list of SettingData items: non-null items become clickable section rows,
 * null items become divider rows, and showLogout appends one extra logout row after the items.
 * Section rows and the logout row share one click listener that routes by view id. For section
 * rows that id is assigned during binding from the item's tag name, so the switch cases line up
 * with the items' tags. Any click while logged out opens mobile login instead of the row's action.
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

import com.synolio.anxin.R;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.navigation.ResourceUtil;
import com.synolio.anxin.model.SettingData;
import com.synolio.anxin.model.UserData;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class SettingListAdapter extends BaseRecyclerAdapter<SettingData, RecyclerView.ViewHolder> {

    /**
     * Target for the borrow row, read only when that row is clicked; while null the click does
     * nothing after the login check.
     */
    private String borrowUrl;
    /**
     * Adds one row past the data items; getItemCount and getItemViewType both read it, so the two
     * stay consistent.
     */
    private boolean showLogout;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The login check comes before the id switch, so a logged-out user is sent to login
            // even when tapping logout.
            if (!UserSession.getInstance().isLoggedIn()) {
                Navigator.openMobileLogin(context);
            } else {
                // Section ids come from setId in onBindItemViewHolder, resolved from the item's
                // tag name. An id not listed here falls through with no action.
                switch (view.getId()) {
                    case R.id.id_logout_textView:
                        // Web-view cookies are cleared together with ending the session, so both
                        // are reset on logout.
                        com.tbs.x5webview.CookieHelper.clearCookies(context);
                        UserSession.getInstance().logout();
                        break;
                    case R.id.id_mine_quan:
                        UserData data = UserSession.getInstance().getUser();
                        Navigator.openPersonQuan(context, data.getUser_id());
                        break;
                    case R.id.id_mine_point:
                        Navigator.openPoints(context);
                        break;
                    case R.id.id_mine_borrow:
                        if (borrowUrl != null) {
                            Navigator.openMallWithPhone(context, borrowUrl, "");
                        }
                        break;
                    case R.id.id_about_me:
                        Navigator.openX5Web(context, "http://cdn.vendor.example/aboutus/index.html", "");
                        break;
                    case R.id.id_mine_book:
                        Navigator.openBookList(context);
                        break;
                    case R.id.id_switch_room:
                        Navigator.openSwitchRoom(context);
                        break;
                    case R.id.id_update_password:
                        Navigator.openUpdatePwd(context);
                        break;
                }
            }
        }
    };

    public SettingListAdapter(Context context) {
        super(context);
    }

    public void setBorrowUrl(String borrowUrl) {
        this.borrowUrl = borrowUrl;
    }

    public void setShowLogout(boolean showLogout) {
        this.showLogout = showLogout;
    }

    @Override
    public void onBindItemViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int itemViewType) {
        // Only section rows need binding; divider and logout rows are static layouts.
        if (itemViewType == 0) {
            ViewHolder headerHolder = (ViewHolder) holder;
            SettingData data = getItem(position);
            headerHolder.itemView.setTag(data);
            // Gives the row the id resolved from its tag, which is what clickListener switches on.
            headerHolder.itemView.setId(ResourceUtil.getIdByName(context, data.getTag()));
            headerHolder.itemView.setOnClickListener(clickListener);

            headerHolder.mTitleTextView.setText(ResourceUtil.getStringByName(context, data.getTitle()));
            headerHolder.mIconImageView.setImageResource(ResourceUtil.getDrawableIdByName(context, data.getIcon()));
            // Only the about row shows a remark, for example version name "2.1" shows "v2.1".
            // Other rows set null so a recycled holder does not keep an old version text.
            if (TextUtils.equals(data.getTag(), "id_about_me")) {
                String versionName = GlobalContext.getInstance().getVersionName();
                headerHolder.mRemarkTextView.setText("v" + versionName);
            } else {
                headerHolder.mRemarkTextView.setText(null);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // the extra last row is the logout button; empty entries are dividers
        if (showLogout && position == getItemCount() - 1) {
            // Checked before getItem(position) because the logout row has no backing item at that
            // index.
            return 2;
        } else {
            // A null item is a divider (type 1) and a non-null item is a section (type 0).
            return getItem(position) == null ? 1 : 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Three layouts match the three view types; any other type returns null.
        if (viewType == 0) {
            return new ViewHolder(inflater.inflate(R.layout.adapter_mine_section_view, parent, false));
        } else if (viewType == 1) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.adapter_mine_divide_view, parent, false)) {
            };
        } else if (viewType == 2) {
            View inflateView = inflater.inflate(R.layout.adapter_mine_logout_view, parent, false);
            // The logout row gets the listener once here, because onBindItemViewHolder skips type
            // 2. Its click matches the logout case only if the inflated root carries
            // id_logout_textView.
            inflateView.setOnClickListener(clickListener);
            return new RecyclerView.ViewHolder(inflateView) {
            };
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // For example, 5 items with showLogout give 6 rows, with the logout row at position 5.
        int count = super.getItemCount();
        if (showLogout) {
            count += 1;
        }
        return count;
    }

    /**
     * Its three fields are filled by the generated view binder when ButterKnife.bind runs in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_icon_imageView) ImageView mIconImageView;
        @Bind(R.id.id_title_textView) TextView mTitleTextView;
        @Bind(R.id.id_remark_textView) TextView mRemarkTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
