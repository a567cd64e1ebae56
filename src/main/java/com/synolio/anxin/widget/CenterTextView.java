/*
 * TextView that shifts its canvas before normal drawing so that the text and one compound drawable
 * sit centered as a block. For a left or right drawable it measures the text width, adds the
 * drawable's intrinsic width and the drawable padding, and moves the canvas right by half of the
 * leftover width. For a top drawable it does the same vertically, using the height of the text
 * bounds. Only the translation changes; super.onDraw still draws the text and drawables.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class CenterTextView extends TextView {
    public CenterTextView(Context context) {
        super(context);
    }

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = this.getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];//left drawable
            Drawable drawableTop = drawables[1];//top drawable
            Drawable drawableRight = drawables[2];//right drawable
            Drawable drawableBottom = drawables[3];//bottom drawable

            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());//获取textview的画笔并获取指定文本的宽度
                int drawablePadding = this.getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();//获取drawableLeft宽
                float bodyWidth = textWidth + drawableWidth + drawablePadding;//提取body的宽度
                // Example: a view 300 px wide with text 100 px wide, a 24 px drawable and 8 px
                // padding gives a body of 132, so the canvas shifts by (300 - 132) / 2 = 84.
                canvas.translate((this.getWidth() - bodyWidth) / 2, 0);//canvas向x轴移动使内容居中

            }
            if (drawableRight != null) {
                float textWidth = getPaint().measureText(getText().toString());//获取textview的画笔并获取指定文本的宽度
                int drawablePadding = this.getCompoundDrawablePadding();
                int drawableWidth = drawableRight.getIntrinsicWidth();//获取drawableRight宽
                float bodyWidth = textWidth + drawableWidth + drawablePadding;//提取body的宽度
                // With a right drawable the right padding is also set to the leftover width, so
                // the text area is only as wide as the body. Using the numbers above, the padding
                // is 168 and the shift is 84.
                this.setPadding(0, 0, (int) (this.getWidth() - bodyWidth), 0);
                canvas.translate((this.getWidth() - bodyWidth) / 2, 0);//canvas向x轴移动使内容居中

            }
            if (drawableTop != null) {
                Rect bounds = new Rect();
                String text = getText().toString();
                getPaint().getTextBounds(text, 0, text.length(), bounds);//获取指定文本的边框
                int drawablePadding = this.getCompoundDrawablePadding();
                int drawableHeight = drawableTop.getIntrinsicHeight();//获取drawableTop高
                // Height uses the tight glyph bounds of the current text rather than the line
                // height, so the vertical offset depends on which characters are shown.
                float bodyHeight = bounds.height() + drawableHeight + drawablePadding;//提取body的高度
                canvas.translate(0, (this.getHeight() - bodyHeight) / 2);//canvas向y轴移动使内容居中
            }
        }
        super.onDraw(canvas);
    }
}
