/*
 * Inflates the header layout of a personal feed and fills it from a PersonQuanData: the nickname,
 * the post and praise counts formatted into string resources, and the avatar loaded through
 * GlideHelper with ic_avatar as placeholder. The constructor looks up the views once, and bind can
 * be called again with new data.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.model.PersonQuanData;

import de.hdodenhof.circleimageview.CircleImageView;

import me.pelsatix.android.glide.GlideHelper;

/**
 * Header of a user's own feed: avatar, nickname, the number of posts and the praise received.
 */
public class PersonQuanHeaderView {

    /**
     * Kept for formatting the count strings and for Glide.with in bind.
     */
    private Context context;
    private View rootView;
    private CircleImageView mFaceImgImageView;
    private TextView mNicknameTextView;
    private TextView mSayNumTextView;
    private TextView mPraiseNumTextView;

    public PersonQuanHeaderView(Context context, ViewGroup parent) {
        this.context = context;
        // not attached: the caller adds getView() to its list
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_person_quan_header_view, parent, false);
        mFaceImgImageView = (CircleImageView) rootView.findViewById(R.id.id_face_img_imageView);
        mNicknameTextView = (TextView) rootView.findViewById(R.id.id_nickename_textView);
        mSayNumTextView = (TextView) rootView.findViewById(R.id.id_say_num_textView);
        mPraiseNumTextView = (TextView) rootView.findViewById(R.id.id_praise_num_textView);
    }

    public View getView() {
        return rootView;
    }

    /**
     * data must not be null, as its getters are called directly; each call sets all four views, so
     * a rebind leaves nothing from earlier data.
     */
    public void bind(PersonQuanData data) {
        mNicknameTextView.setText(data.getNickname());
        mSayNumTextView.setText(context.getString(R.string.string_person_quan_say_num, data.getSay_num()));
        mPraiseNumTextView.setText(context.getString(R.string.string_person_quan_praise_num, data.getPraise_num()));
        GlideHelper.loadImageView(Glide.with(context), data.getFace_img(), R.drawable.ic_avatar, mFaceImgImageView);
    }
}
