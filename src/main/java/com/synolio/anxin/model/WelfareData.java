/*
 * Pairs a type string with a nested Content that holds num and text.
 */
package com.synolio.anxin.model;

public class WelfareData {

    private String type;
    private Content content;

    public Content getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Content is a static nested class, so it can be created without an enclosing WelfareData, and
     * its num is a string, not a number.
     */
    public static class Content {

        private String num;
        private String text;

        public String getNum() {
            return num;
        }

        public String getText() {
            return text;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
