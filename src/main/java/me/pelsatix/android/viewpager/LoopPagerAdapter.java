package me.pelsatix.android.viewpager;

import android.support.v4.view.PagerAdapter;

/**
 * Comment: a pager adapter that reports more pages than it holds so that paging loops; its pages
 * map back onto the real items through toRealPosition.
 */
public interface LoopPagerAdapter {

    int getRealCount();

    int toRealPosition(int position);

    PagerAdapter getWrappedAdapter();
}
