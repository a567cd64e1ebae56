package com.synolio.anxin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.pelsatix.android.util.DisplayUtils;

/**
 * Goods count with a minus and a plus button. A tap does not change the shown count: it reports
 * the asked count and the direction (true = plus) to the listener, and the owner shows the count
 * the server confirms through setNumberValue.
 */
public class GoodsEditText extends LinearLayout implements View.OnClickListener {

    private TextView minusView;
    private TextView numberView;
    private TextView plusView;
    private int number;
    private OnTextChangedListener onTextChangedListener;

    public GoodsEditText(Context context) {
        this(context, null);
    }

    public GoodsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) DisplayUtils.dpToPx(context, 28);
        minusView = createButton(context, "-");
        numberView = new TextView(context);
        numberView.setGravity(Gravity.CENTER);
        numberView.setMinWidth(size);
        plusView = createButton(context, "+");
        addView(minusView, new LayoutParams(size, size));
        addView(numberView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(plusView, new LayoutParams(size, size));
        setNumberValue(0);
    }

    private TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(this);
        return button;
    }

    public void setNumberValue(int number) {
        this.number = number;
        numberView.setText(String.valueOf(number));
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.onTextChangedListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (onTextChangedListener == null) {
            return;
        }
        boolean add = v == plusView;
        int asked = add ? number + 1 : number - 1;
        onTextChangedListener.onTextChanged(this, String.valueOf(asked), add);
    }

    public interface OnTextChangedListener {
        /**
         * @param view  this counter (it carries the owner's tags)
         * @param count the count asked for
         * @param add   true for plus, false for minus
         */
        void onTextChanged(View view, CharSequence count, boolean add);
    }
}
