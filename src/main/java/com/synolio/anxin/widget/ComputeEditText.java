/*
 * Quantity stepper: a horizontal layout with minus and plus buttons around an EditText that holds
 * a count. A tap reads the current count with getBuyCount, adjusts it, and writes it back as text.
 * Every text change reaches the registered listener while the view is attached, whether it is
 * typed, made by a button, or set by reset or setNumberValue. This works because the watcher is
 * added in onAttachedToWindow and removed in onDetachedFromWindow.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.synolio.anxin.R;

public class ComputeEditText extends LinearLayout implements View.OnClickListener {
    private EditText editText;
    private OnTextChangedListener listener;
    /**
     * Only onTextChanged forwards anything, and changes are ignored while no listener is set.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (listener != null) {
                listener.onTextChanged2(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public ComputeEditText(Context context) {
        this(context, null);
    }

    public ComputeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        View.inflate(context, R.layout.widget_compute_count_item_view, this);
        editText = (EditText) findViewById(R.id.id_editext_view);
        findViewById(R.id.id_less_value_view).setOnClickListener(this);
        findViewById(R.id.id_add_value_view).setOnClickListener(this);
    }

    private void decrement() {
        int buyCount = getBuyCount();
        // The floor is 1: any count of 1 or less becomes 1. Examples: 3 becomes 2, 1 stays 1, and
        // -4 becomes 1.
        if (buyCount > 1) {
            --buyCount;
        } else {
            buyCount = 1;
        }
        editText.setText(String.valueOf(buyCount));
    }

    private void increment() {
        int buyCount = getBuyCount();
        // There is no upper bound; for example, 3 becomes 4. Text that does not parse counts as 1,
        // so a tap on plus turns it into 2.
        editText.setText(String.valueOf(++buyCount));
    }

    public void reset() {
        editText.setText(String.valueOf(1));
    }

    public int getBuyCount() {
        // Empty or non-numeric text counts as 1, the same value reset() sets; every button
        // tap calls this first.
        try {
            return Integer.valueOf(editText.getText().toString());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_less_value_view:
                decrement();
                break;
            case R.id.id_add_value_view:
                increment();
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        editText.removeTextChangedListener(textWatcher);
        super.onDetachedFromWindow();
    }

    /**
     * Any value is written as given, including 0 or negatives; the next tap on minus turns such a
     * value into 1.
     */
    public void setNumberValue(int numberValue) {
        editText.setText(String.valueOf(numberValue));
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTextChangedListener {
        void onTextChanged2(CharSequence s);
    }

}
