/*
 * Holds the current depot, the selected room with its store and check-in ids, the room list,
 * booking and room fee in one lazily created instance. The depot is loaded from PreferenceStore
 * when the instance is built and saved again in setDepot. The room is persisted only through
 * setRoomWithSync(room, true). UserSession restores the room and room list here and calls clear on
 * logout.
 */
package com.synolio.anxin.app;

import android.content.Context;

import com.synolio.anxin.model.BookData;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.RoomData;
import com.synolio.anxin.model.RoomFeeData;
import com.synolio.anxin.storage.PreferenceStore;

import java.util.List;

public class CheckinState {

    private DepotData depot;
    private BookData bookData;

    private RoomData room;
    private List<RoomData> roomList;
    private RoomFeeData roomFee;

    /**
     * Copied from the room in setRoomWithSync; both stay 0 while no room is set, so
     * getCheckinIdString then returns "0".
     */
    private int storeId;
    private int checkinId;

    /**
     * Reads the saved depot through GlobalContext.getInstance(), so the first getInstance call
     * must come after GlobalContext.onCreate has set that instance.
     */
    private CheckinState() {
        depot = PreferenceStore.getDepot(GlobalContext.getInstance());
    }

    public static CheckinState getInstance() {
        return InstanceHolder.instance;
    }

    public void setDepot(Context context, DepotData depot) {
        this.depot = depot;
        PreferenceStore.saveDepot(context, this.depot);
    }

    public void setBookData(BookData bookData) {
        this.bookData = bookData;
    }

    public void setRoom(RoomData room) {
        setRoomWithSync(room, false);
    }

    /**
     * A null room resets both ids to 0. With isSync true, the room (or null) is also written to
     * PreferenceStore.
     */
    public void setRoomWithSync(RoomData room, boolean isSync) {
        this.room = room;
        this.storeId = this.room != null ? room.getStore_id() : 0;
        this.checkinId = this.room != null ? room.getCheckin_id() : 0;
        if (isSync) {
            PreferenceStore.saveRoom(GlobalContext.getInstance(), this.room);
        }
    }

    public void setRoomFee(RoomFeeData roomFee) {
        this.roomFee = roomFee;
    }

    public void setRoomList(List<RoomData> roomList) {
        this.roomList = roomList;
    }

    /**
     * Clears only in-memory state: the depot and roomFee are kept, and nothing is written to
     * PreferenceStore.
     */
    public void clear() {
        this.roomList = null;
        this.bookData = null;
        setRoom(null);
    }

    public int getCheckinId() {
        return this.checkinId;
    }

    public String getCheckinIdString() {
        return String.valueOf(checkinId);
    }

    public String getStoreIdString() {
        return String.valueOf(storeId);
    }

    public RoomData getRoom() {
        return room;
    }

    public RoomFeeData getRoomFee() {
        return roomFee;
    }

    public boolean isRoomListEmpty() {
        return roomList == null || roomList.isEmpty();
    }

    public List<RoomData> getRoomList() {
        return roomList;
    }

    public DepotData getDepot() {
        return depot;
    }

    public int getDepotId() {
        return depot != null ? depot.getId() : 0;
    }

    private static class InstanceHolder {
        private static CheckinState instance = new CheckinState();
    }
}
