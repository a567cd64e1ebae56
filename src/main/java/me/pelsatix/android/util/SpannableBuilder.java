/*
 * Applies size, style and color spans to a string through a chained Builder. Each span call covers
 * either the current range or explicit bounds. build wraps the Builder's SpannableStringBuilder
 * for reading.
 */
package me.pelsatix.android.util;

import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * 用于构建SpannableStringBuilder
 *
 */
public class SpannableBuilder {

    private SpannableStringBuilder text;

    private SpannableBuilder(Builder builder) {
        // Keeps the Builder's own SpannableStringBuilder, so span calls made on the Builder after
        // build still change this text.
        this.text = builder.spannable;
    }

    public SpannableStringBuilder getText() {
        return text;
    }

    public static class Builder {

        private CharSequence text;
        private SpannableStringBuilder spannable;

        /**
         * The range that setSize, setBold and setColor use. It defaults to 0..text.length(), which
         * is the whole string.
         */
        private int start;
        private int end;

        public Builder(String text) {
            this.text = text;
            this.end = text.length();
            this.spannable = new SpannableStringBuilder(text);
        }

        /**
         * 设置字体大小
         *
         * @param size 字体大小（dip）
         */
        public Builder setSize(int size) {
            return setSizeSpan(size, start, end);
        }

        /**
         * 设置后续样式作用的范围
         */
        public Builder setRange(int start, int end) {
            // Affects only later span calls; spans already set keep their bounds. Bounds aren't
            // checked here, and setSpan throws for a range outside the text.
            this.end = end;
            this.start = start;
            return this;
        }

        public Builder setSizeSpan(int size, int start, int end) {
            // The true flag reads size as dip. EXCLUSIVE_INCLUSIVE means text inserted at end
            // joins the span, while text inserted at start doesn't.
            spannable.setSpan(new AbsoluteSizeSpan(size, true), start, end,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return this;
        }

        /**
         * For Builder("Price 99").setRange(6, 8).setColor(c).buildText(), only "99" is colored.
         */
        public SpannableBuilder build() {
            return new SpannableBuilder(this);
        }

        public SpannableStringBuilder buildText() {
            return this.build().getText();
        }

        /**
         * 设置字体样式（如加粗）
         */
        public Builder setBold(int style) {
            return setStyleSpan(style, start, end);
        }

        /**
         * style takes Typeface style constants, so BOLD gives bold text.
         */
        public Builder setStyleSpan(int style, int start, int end) {
            spannable.setSpan(new StyleSpan(style), start, end,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return this;
        }

        /**
         * 设置字体颜色
         *
         * @param color
         *            字体颜色。
         */
        public Builder setColor(@ColorInt int color) {
            return setColorSpan(color, start, end);
        }

        public Builder setColorSpan(@ColorInt int color, int start, int end) {
            spannable.setSpan(new ForegroundColorSpan(color), start, end,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return this;
        }
    }
}
