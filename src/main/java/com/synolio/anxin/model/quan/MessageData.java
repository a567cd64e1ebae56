/*
 * Holds one message entry: the sender as a User, a creation time, a type, a text and an image,
 * plus a Jump. img and text start as empty strings, so a fresh instance returns empty strings
 * rather than null. Their setters accept null, though, and replace that default. The other
 * references start null.
 */
package com.synolio.anxin.model.quan;

public class MessageData {

    private String img = "";
    /**
     * The time is kept as an unparsed string, so any sorting or formatting must parse it first.
     */
    private String create_time;
    private User from_user;
    /**
     * Null unless set, so check it before reading its type or value.
     */
    private Jump jump;
    /**
     * A free string; nothing here limits its values.
     */
    private String type;
    private String text = "";

    public String getCreate_time() {
        return create_time;
    }

    public User getFrom_user() {
        return from_user;
    }

    public String getImg() {
        return img;
    }

    public Jump getJump() {
        return jump;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFrom_user(User from_user) {
        this.from_user = from_user;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJump(Jump jump) {
        this.jump = jump;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Here user_id is an int, unlike the String ids in DetailParentData.User and PraiseData, so
     * ids taken from these types need converting before they are compared.
     */
    public static class User {

        private String nick_name;
        private int user_id;
        private String face_img;

        public String getNick_name() {
            return nick_name;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setFace_img(String face_img) {
            this.face_img = face_img;
        }

        public String getFace_img() {
            return face_img;
        }
    }

    /**
     * Holds a string type and an int value. The value reads 0 when never set, so a missing value
     * and 0 look the same.
     */
    public static class Jump {

        private String jump_type;
        private int jump_value;

        public String getJump_type() {
            return jump_type;
        }

        public int getJump_value() {
            return jump_value;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public void setJump_value(int jump_value) {
            this.jump_value = jump_value;
        }
    }
}
