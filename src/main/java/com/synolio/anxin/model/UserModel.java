/*
 * Pairs a UserData with a list of RoomData.
 */
package com.synolio.anxin.model;

import java.util.List;

public class UserModel {

    private UserData info;
    private List<RoomData> room_list;

    public UserData getInfo() {
        return info;
    }

    /**
     * Never returns null and never throws. A null or empty list, or a position outside 0..size-1,
     * gives a new blank RoomData. With two rooms, positions 0 and 1 return them, while 2 or -1
     * give a blank.
     */
    public RoomData getRoomData(int position) {
        if (room_list == null || room_list.isEmpty()) return new RoomData();

        if (position >= 0 && position < room_list.size()) {
            return room_list.get(position);
        } else {
            return new RoomData();
        }
    }

    public List<RoomData> getRoom_list() {
        return room_list;
    }

    public void setInfo(UserData info) {
        this.info = info;
    }

    public void setRoom_list(List<RoomData> room_list) {
        this.room_list = room_list;
    }
}
