/*
 * Gathers the state of one booking payment in a single Parcelable: a total price, a CheckTime, a
 * StoreData and the chosen BookRoomData. Room lists, arrival times and the store id are not stored
 * here. They are read from the current StoreData on each call, so they change when setStoreData
 * swaps the store. Nested objects are parceled in price, check time, store, room order, and each
 * is read back with its own class loader.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 预定付款信息实体类
 */

public class BookData implements Parcelable {

    // 总金额 钱
    private float mTotalPrice;
    // 入住时间和离店时间
    private CheckTime mCheckTime;
    // 门店相关信息
    private StoreData mStoreData;
    // 房间信息
    private BookRoomData mRoomData;

    public BookData() {
    }

    protected BookData(Parcel in) {
        mTotalPrice = in.readFloat();
        mCheckTime = in.readParcelable(CheckTime.class.getClassLoader());
        mStoreData = in.readParcelable(StoreData.class.getClassLoader());
        mRoomData = in.readParcelable(BookRoomData.class.getClassLoader());
    }

    public static final Creator<BookData> CREATOR = new Creator<BookData>() {
        @Override
        public BookData createFromParcel(Parcel in) {
            return new BookData(in);
        }

        @Override
        public BookData[] newArray(int size) {
            return new BookData[size];
        }
    };

    public float getTotalPrice() {
        return mTotalPrice;
    }

    public StoreData getStoreData() {
        return mStoreData;
    }

    /**
     * Also copies the store's max date into the current CheckTime, so setCheckTime must run first
     * for that limit to apply. data must not be null while a CheckTime is set, because
     * data.getMax_date() is called on it.
     */
    public void setStoreData(StoreData data) {
        mStoreData = data;
        if (mCheckTime != null) {
            mCheckTime.setMax_date(data.getMax_date());
        }
    }

    public CheckTime getCheckTime() {
        return mCheckTime;
    }

    public List<BookRoomData> getRoomDataList() {
        return mStoreData != null ? mStoreData.getRoom_info(): null;
    }

    public BookRoomData getRoomData() {
        return mRoomData;
    }

    /**
     * Returns 0 when no store is set, and getBedCount also returns 0 when no room is set. A result
     * of 0 can therefore mean either that the object is unset or that the value really is zero.
     */
    public int getStoreId() {
        return mStoreData != null ? mStoreData.getId(): 0;
    }

    public List<BookArriveTime> getTimeList() {
        return mStoreData != null ? mStoreData.getArrival_info() : null;
    }

    public void setCheckTime(CheckTime time) {
        mCheckTime = time;
    }

    public void setRoomData(BookRoomData roomData) {
        mRoomData = roomData;
    }

    public int getBedCount() {
        return mRoomData != null ? mRoomData.getBed_count(): 0;
    }

    public void setTotalPrice(float totalPrice) {
        mTotalPrice = totalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(mTotalPrice);
        dest.writeParcelable(mCheckTime, flags);
        dest.writeParcelable(mStoreData, flags);
        dest.writeParcelable(mRoomData, flags);
    }
}
