/*
 * Lists the rooms held by the shared CheckinState. A tapped room becomes the current room there, a
 * "changeRoom" event is posted and the screen closes. The list comes only from that in-memory
 * state; this activity makes no load request.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.RoomAdapter;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.RoomData;

import java.util.List;

import me.pelsatix.android.log.LogUtil;
import me.pelsatix.android.view.recycler.click.ItemClickSupport;
import me.pelsatix.android.view.recycler.click.OnItemClickListener;

/**
 * 切换房间Activity
 */
public class SwitchRoomActivity extends BaseToolBarActivity implements OnItemClickListener {
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    private RoomAdapter adapter;

    /**
     * 初始化控件
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(divider);
        // The click listener is attached to the RecyclerView itself, so it reaches onItemClick
        // whatever the adapter is.
        ItemClickSupport itemClick = ItemClickSupport.addTo(mRecyclerView);
        itemClick.setOnItemClickListener(this);
        adapter = new RoomAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 加载房间号
     */
    private void loadRooms() {
        List<RoomData> roomList = CheckinState.getInstance().getRoomList();
        adapter.setItems(roomList);
        adapter.notifyDataSetChanged();
    }

    /**
     * item单击事件
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        // The room is read from the item view's tag rather than by position, so the adapter must
        // tag each item view with its RoomData.
        RoomData room = (RoomData) view.getTag();
        LogUtil.debug("切换房间：" + room.toString());
        // The shared state is updated before the event is posted, so listeners see the new room
        // when they react.
        CheckinState.getInstance().setRoomWithSync(room, true);
        // 通知房间已切换
        EventBus.getInstance().postEvent("changeRoom");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_room);
        ButterKnife.bind(this);
        initRecyclerView();
        // initRecyclerView must run first, because loadRooms uses the adapter it creates.
        loadRooms();
    }
}
