/*
 * Hosts BookRoomFragment in the content container and gives it the intent's extras plus a
 * "book_room" flag set to true.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.fragment.BookRoomFragment;

public class BookRoomActivity extends BaseToolBarActivity {

    private void addRoomFragment() {
        Bundle bundle = getIntent().getExtras();
        bundle.putBoolean("book_room", true);
        Fragment bookRoomFragment = Fragment.instantiate(this, BookRoomFragment.class.getName(), bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.id_content_main, bookRoomFragment, "BookRoomFragment");
        // Commits without throwing even if the activity state was already saved, at the cost of
        // possibly losing the add in that case.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_room);
        // On re-creation the fragment manager restores the fragment itself, so adding it again
        // would create a second copy.
        if (savedInstanceState == null) {
            addRoomFragment();
        }
    }
}
