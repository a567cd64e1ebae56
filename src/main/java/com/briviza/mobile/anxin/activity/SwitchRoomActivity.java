/*
 * Lets the user pick one of the rooms listed in the user model held by AppManager. The rooms fill
 * a vertical list with dividers. Tapping one stores it as the current room on the AppManager
 * singleton, posts a "check_data" event on the default EventBus and closes the screen. onCreate
 * builds the list before calling loadRooms, which fills the adapter created there.
 */
package com.briviza.mobile.anxin.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.adapter.RoomAdapter;
import com.briviza.mobile.anxin.app.AppManager;
import com.briviza.mobile.anxin.base.BaseToolBarActivity;
import com.briviza.mobile.anxin.event.EventMessage;
import com.briviza.mobile.anxin.model.RoomData;
import com.briviza.mobile.anxin.model.UserModel;
import com.briviza.mobile.anxin.widget.DividerItemDecoration;

import de.greenrobot.event.EventBus;

public class SwitchRoomActivity extends BaseToolBarActivity {

  @Bind(R.id.id_recyclerView) RecyclerView mRecyclerView;

  private RoomAdapter roomAdapter;

  private void initRecyclerView() {
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setAutoMeasureEnabled(true);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.addItemDecoration(
        new DividerItemDecoration(this, R.drawable.ll_divide_vertical_drawable));

    roomAdapter = new RoomAdapter(this);
    mRecyclerView.setAdapter(roomAdapter);

    me.pelsatix.android.view.a.b.a_2.a(mRecyclerView).a(new me.pelsatix.android.view.a.b.c_2() {
      @Override public void a(RecyclerView recyclerView, View itemView, int position, long id) {
        // Each item view's tag must hold that row's RoomData, or the cast throws.
        RoomData roomData = (RoomData) itemView.getTag();
        me.pelsatix.android.e.a_2.a(roomData.toString());
        // 保存所选房间
        AppManager manager = AppManager.getInstance();
        // The room is saved before the event is posted, so check_data subscribers already see the
        // new room when they read it from AppManager.
        manager.setRoom(roomData);
        // 发送 check_data 消息
        EventMessage<String> eventMessage = new EventMessage<>("check_data");
        EventBus.getDefault().post(eventMessage);
        // 隐藏当前界面
        onBackPressed();
      }
    });
  }

  private void loadRooms() {
    // 从模型对象中获取当前用户名下的住房信息
    UserModel userModel = AppManager.getInstance().getUserModel();
    // The user model is read without a null check, so AppManager must already hold one when this
    // screen opens.
    roomAdapter.setRooms(userModel.getRoom_list());
    roomAdapter.notifyDataSetChanged();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_switch_room);
    ButterKnife.bind(this);

    initRecyclerView();
    loadRooms();
  }
}
