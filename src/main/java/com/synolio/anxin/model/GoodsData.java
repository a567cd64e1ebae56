/*
 * Holds one goods item as shown in lists and carts: identity, title, cover, current and original
 * price, counts, stock, flags and special-offer text, plus a selection flag from Checkable and the
 * owning ShopData. It travels between Android components as a Parcelable, so writeToParcel and the
 * Parcel constructor must handle the same fields in the same order and with the same types. Only
 * the fields listed in writeToParcel cross the parcel, so shopData and isChecked come back as null
 * and false in a copy rebuilt through CREATOR.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.synolio.anxin.base2.Checkable;

public class GoodsData implements Parcelable,Checkable{
    private int id;
    private String title;//标题
    private String brief;//简介
    private String cover;//封面
    private float current_price;//当前价格
    private float original_price;//原价
    private int goods_id;//商品ID
    private int num;//当前数量
    private int buy_count;//购买数量
    private int stock;//库存数量
    private String tag;//标签文字
    private boolean is_rest;//是否歇业中
    private boolean is_send;//是否可配送
    private boolean goods_is_sell;//是否可以下单
    private String special_tips;// 特价提示文字
    private String special_title;// 特价标题

    /**
     * Not written to the parcel, so an object rebuilt from one has this set to null until
     * setShopData is called.
     */
    private ShopData shopData;//所属店铺信息
    /**
     * Raises buy_count by one per call and leaves num and stock as they are.
     */
    public void addBuyCount(){
        buy_count++;
    }
    public String getBrief() {
        return brief;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public String getCover() {
        return cover;
    }

    public float getCurrent_price() {
        return current_price;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public float getOriginal_price() {
        return original_price;
    }

    public ShopData getShopData() {
        return shopData;
    }

    public int getStock() {
        return stock;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGoods_is_sell() {
        return goods_is_sell;
    }

    public boolean is_rest() {
        return is_rest;
    }

    public boolean is_send() {
        return is_send;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCurrent_price(float current_price) {
        this.current_price = current_price;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_is_sell(boolean goods_is_sell) {
        this.goods_is_sell = goods_is_sell;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_rest(boolean is_rest) {
        this.is_rest = is_rest;
    }

    public void setIs_send(boolean is_send) {
        this.is_send = is_send;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOriginal_price(float original_price) {
        this.original_price = original_price;
    }

    public void setShopData(ShopData shopData) {
        this.shopData = shopData;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpecial_tips() {
        return special_tips;
    }

    public void setSpecial_tips(String special_tips) {
        this.special_tips = special_tips;
    }

    public String getSpecial_title() {
        return special_title;
    }

    public void setSpecial_title(String special_title) {
        this.special_title = special_title;
    }

    public GoodsData() {
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special-content flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Selection state for the Checkable contract; it lives only in memory and is not parcelled, so
     * it resets to false on the receiving side.
     */
    private boolean isChecked;
    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean b) {
        isChecked = b;
    }
    /**
     * Rebuilds an item from a parcel, and each read must mirror writeToParcel step for step. For
     * example, the three booleans come after tag as single bytes, and special_title is read before
     * special_tips, just as they are written. Reading one field out of place shifts every later
     * value.
     */
    protected GoodsData(Parcel in) {
        id = in.readInt();
        title = in.readString();
        brief = in.readString();
        cover = in.readString();
        current_price = in.readFloat();
        original_price = in.readFloat();
        goods_id = in.readInt();
        num = in.readInt();
        buy_count = in.readInt();
        stock = in.readInt();
        tag = in.readString();
        // A byte is turned back into a boolean by treating any non-zero value as true, matching
        // the 1 or 0 written in writeToParcel.
        is_rest = in.readByte() != 0;
        is_send = in.readByte() != 0;
        goods_is_sell = in.readByte() != 0;
        special_title = in.readString();
        special_tips = in.readString();
    }

    /**
     * Lets Android create instances and arrays while unparcelling; createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<GoodsData> CREATOR = new Creator<GoodsData>() {
        @Override
        public GoodsData createFromParcel(Parcel in) {
            return new GoodsData(in);
        }

        @Override
        public GoodsData[] newArray(int size) {
            return new GoodsData[size];
        }
    };

    /**
     * Writes the fields in the exact order the Parcel constructor reads them, so adding a field
     * means adding it at the same position in both methods. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(brief);
        dest.writeString(cover);
        dest.writeFloat(current_price);
        dest.writeFloat(original_price);
        dest.writeInt(goods_id);
        dest.writeInt(num);
        dest.writeInt(buy_count);
        dest.writeInt(stock);
        dest.writeString(tag);
        // Booleans go out as one byte each, 1 for true and 0 for false, since the constructor
        // reads them with readByte.
        dest.writeByte((byte) (is_rest ? 1 : 0));
        dest.writeByte((byte) (is_send ? 1 : 0));
        dest.writeByte((byte) (goods_is_sell ? 1 : 0));
        dest.writeString(special_title);
        dest.writeString(special_tips);
    }
}
