/*
 * Connects both the award image and the exit image of UserAwardFragment's layout to its single
 * onClick, each through ButterKnife's DebouncingOnClickListener, so the fragment tells them apart
 * by view id. findRequiredView fails with the quoted description if either id is absent. unbind
 * has nothing to clear because no fields are assigned.
 */
package com.synolio.anxin.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class UserAwardFragment$$ViewBinder<T extends UserAwardFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_user_award_imageView, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_award_exit_imageView, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
    }
}
