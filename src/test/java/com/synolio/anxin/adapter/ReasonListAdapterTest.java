/*
 * Checks ReasonListAdapter's list and row binding. setItems replaces the list, addItems appends to
 * it, getItem returns null past the end, and a bound row shows its one-based number before the
 * reason.
 */
package com.synolio.anxin.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.synolio.anxin.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The refund reasons go through BaseRecyclerAdapter's list: set, append, read and bind. */
@RunWith(RobolectricTestRunner.class)
public class ReasonListAdapterTest {

    @Test
    public void addedReasonsFollowTheSetOnesAndRowsShowTheirReason() {
        Context context = RuntimeEnvironment.getApplication();
        ReasonListAdapter adapter = new ReasonListAdapter(context);
        adapter.setItems(Arrays.asList("不想要了", "拍错了"));
        adapter.addItems(Collections.singletonList("其他"));
        // Two reasons set plus one added make three, kept in that order.
        assertEquals(3, adapter.getItemCount());
        assertEquals("拍错了", adapter.getItem(1));
        // Index 3 equals the count, one past the last item, and gives null rather than throwing.
        assertNull(adapter.getItem(3));

        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        // Position 2 is the third row, so its label is numbered 3.
        adapter.onBindViewHolder(holder, 2);
        TextView title = (TextView) holder.itemView.findViewById(R.id.id_reason_title_textView);
        assertEquals("3. 其他", title.getText().toString());

        // A second setItems replaces the list rather than adding to it, leaving one item.
        adapter.setItems(Collections.singletonList("质量问题"));
        assertEquals(1, adapter.getItemCount());
        assertEquals("质量问题", adapter.getItem(0));
    }
}
