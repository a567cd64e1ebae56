/*
 * Reformats an EditText's text into groups of four characters separated by single spaces as the
 * user types, and keeps the cursor near where it was. The three TextWatcher callbacks share state:
 * beforeTextChanged records the old length and space count and empties the buffer, onTextChanged
 * copies in the new text and decides whether to reformat, and afterTextChanged rebuilds the
 * spacing and writes it back.
 */
package com.synolio.anxin.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class CardNumberWatcher implements TextWatcher {

    /**
     * Only caps the cursor position after reformatting; it does not limit how much text can be
     * entered.
     */
    private int maxLength = 23;

    private int previousLength = 0;
    private boolean formatPending = false;
    private int spaceCount = 0;
    private StringBuffer digits = new StringBuffer();
    private EditText editText;

    public CardNumberWatcher(EditText mEditText, int mLength){
        this.editText = mEditText;
        this.maxLength = mLength;
        mEditText.addTextChangedListener(this);
    }

    /**
     * 监听方法，取默认最大长度
     *
     * @param mEditText EditText
     */
    public static void attach(EditText mEditText) {
        // With 24 as the length, five groups of four fit with their four spaces (20 + 4 = 24
        // characters), so the cursor can reach the end.
        new CardNumberWatcher(mEditText, 24);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatPending) {
            int cursorPosition = editText.getSelectionEnd();
            int i = 0;
            while (i < digits.length()) {
                if (digits.charAt(i) == ' ') {
                    digits.deleteCharAt(i);
                } else {
                    i++;
                }
            }

            int index = 0;
            int count = 0;
            while (index < digits.length()) {
                // The positions count spaces already inserted, so a space lands after every four
                // characters: "12345" becomes "1234 5" with count 1.
                if (index == 4 || index == (4 + 5) || index == (4 + 5 + 5) || index == (4 + 5 + 5 + 5) || index == (4 + 5 + 5 + 5 + 5)) {
                    digits.insert(index, ' ');
                    count++;
                }
                index++;
            }

            // Typing "5" after "1234" moves the cursor from 5 to 6, past the new space; deleting
            // back to "1234 " removes the space without moving the cursor, and the cursor is then
            // clamped to the new length 4.
            if (count > spaceCount) {
                cursorPosition += (count - spaceCount);
            }

            char[] chArray = new char[digits.length()];
            digits.getChars(0, digits.length(), chArray, 0);
            String str = digits.toString();

            if (cursorPosition > str.length()) {
                cursorPosition = str.length();
            } else if (cursorPosition < 0) {
                cursorPosition = 0;
            }
            editText.setText(str);
            Selection.setSelection(editText.getText(), cursorPosition >= maxLength ? maxLength : cursorPosition);
            formatPending = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousLength = s.length();

        if (digits.length() > 0) digits.delete(0, digits.length());
        spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                spaceCount++;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int currentLength = s.length();
        digits.append(s.toString());
        // The reformat's own setText re-enters these callbacks while formatPending is still true,
        // so this check sends the nested call to the else branch and stops the rewrite from
        // looping.
        if (currentLength != previousLength && currentLength > 3 && !formatPending) {
            formatPending = true;
        } else {
            formatPending = false;
        }
    }

}
