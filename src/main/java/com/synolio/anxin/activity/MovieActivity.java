/*
 * Hosts a ContentDirectoryFragment in a toolbar activity and passes back presses through the video
 * player and then the fragment. onCreate adds the fragment under a tag only when none exists yet.
 * onBackPressed closes the activity only when neither the player nor the fragment keeps the press.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.fragment.ContentDirectoryFragment;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class MovieActivity extends BaseToolBarActivity {

    private ContentDirectoryFragment contentFragment; // 内容目录

    @Override
    public void onBackPressed() {
        // A true result means the player has consumed the press, so nothing else runs.
        if (JCVideoPlayer.backPress()) {
            return;
        }

        // A false result from navigateBack keeps the activity open. A null fragment lets the press
        // through.
        if (contentFragment == null || contentFragment.navigateBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);
        ButterKnife.bind(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the tagged fragment is restored by the FragmentManager, so none is
        // added and contentFragment refers to the restored one.
        contentFragment = (ContentDirectoryFragment) fragmentManager.findFragmentByTag("ContentDirectoryFragment");
        if (contentFragment == null) {
            contentFragment = new ContentDirectoryFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.id_content_main, contentFragment,
                    "ContentDirectoryFragment");
            // commitAllowingStateLoss doesn't throw if the state has already been saved, but in
            // that case the add can be lost.
            transaction.commitAllowingStateLoss();
        }
    }
}
