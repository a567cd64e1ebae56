/*
 * Holds a user's nickname, store name, id and face image as plain strings, each null until set.
 * The id is a String here, unlike the int id in MessageData.User, so matching the two needs a
 * conversion.
 */
package com.synolio.anxin.model.quan;

public class PraiseData {

    private String nick_name;
    private String store_name;
    private String user_id;
    private String face_img;

    public String getFace_img() {
        return face_img;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setFace_img(String face_img) {
        this.face_img = face_img;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
