/*
 * Tracks DRBaseStackFragment instances in push order, alongside the FragmentManager's back stack.
 * saveState writes the fragment tags from bottom to top. restoreState looks each tag up again in
 * the same order. pop removes the top entry and pops the back stack immediately, but it never
 * removes the last remaining fragment.
 */
package me.pelsatix.android.stack;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import java.util.Iterator;
import java.util.Stack;

import me.pelsatix.android.base.DRBaseStackFragment;

/**
 * Comment: fragment stack
 */
public final class FragmentStack {

    /**
     * This lock is static, so it is shared by every FragmentStack instance. size, peek and the
     * removal step in pop synchronize on it.
     */
    private static final byte[] LOCK = new byte[1];

    private FragmentManager fragmentManager;
    private Stack<DRBaseStackFragment> stack;

    public FragmentStack(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.stack = new Stack<>();
    }

    public int size() {
        synchronized (LOCK) {
            return stack.size();
        }
    }

    public void saveState(final Bundle bundle) {
        String[] array = new String[stack.size()];
        int i = 0;
        Iterator iterator = stack.iterator();
        while (iterator.hasNext()) {
            // Stack iterates in index order, so the array lists tags from bottom to top.
            array[i++] = ((DRBaseStackFragment) iterator.next()).getTag();
        }
        bundle.putStringArray("stack", array);
    }

    public DRBaseStackFragment peek() {
        synchronized (LOCK) {
            // Stack.peek throws EmptyStackException when the stack has no entries.
            return stack.peek();
        }
    }

    public void restoreState(final Bundle bundle) {
        if (bundle != null) {
            for (String tag : bundle.getStringArray("stack")) {
                // Tags are re-added in their saved order, so the last tag restored becomes the top
                // again.
                stack.add((DRBaseStackFragment) fragmentManager.findFragmentByTag(tag));
            }
        }
    }

    public boolean pop() {
        // Popping stops at one entry. With 2 entries the stack drops to 1 and pop returns true;
        // with 1 entry it returns false and nothing changes.
        if (stack.size() > 1) {
            synchronized (LOCK) {
                stack.pop();
                // The back stack is popped at once, so the visible fragment matches the new top
                // before pop returns.
                fragmentManager.popBackStackImmediate();
            }
            return true;
        }
        return false;
    }
}
