package com.kernal.smartvision_bankCard;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a card number field grouped by four ("6222 0202 0011 2233 445") as digits are typed or
 * deleted; the cursor stays after the same digit. The spaces are the watcher's own: the field's
 * filters (a digits-only key listener, a length limit counting the spaces) apply to what is typed.
 */
public class CardNumberTextWatcher implements TextWatcher {
    private final EditText editText;
    /**
     * Set during the rewrite, so the afterTextChanged the rewrite itself triggers returns at once.
     */
    private boolean formatting;

    public CardNumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        // A negative selection end, meaning no cursor, is treated as the end of the text.
        int cursor = editText.getSelectionEnd() < 0 ? text.length() : editText.getSelectionEnd();
        // The cursor is remembered as a count of digits, which regrouping does not change. For
        // example, "6222 02|" has 6 digits before the cursor.
        int digitsBeforeCursor = text.substring(0, Math.min(cursor, text.length())).replace(" ", "").length();
        String digits = text.replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        // Text that is already grouped is left alone, which also stops the loop after a rewrite.
        if (grouped.toString().equals(text)) {
            return;
        }
        formatting = true;
        // Filters are lifted for the rewrite so the added spaces are neither rejected by the
        // digits-only listener nor cut by the length limit, then put back.
        InputFilter[] filters = s.getFilters();
        s.setFilters(new InputFilter[0]);
        s.replace(0, s.length(), grouped);
        s.setFilters(filters);
        formatting = false;
        // One space for each full group before the cursor. 6 digits give 6 + 1 = 7, right after
        // "6222 02"; 8 digits give 8 + 1 = 9, just before the next space.
        int position = digitsBeforeCursor + (digitsBeforeCursor > 0 ? (digitsBeforeCursor - 1) / 4 : 0);
        // Clamped in case the text is shorter than the position.
        editText.setSelection(Math.min(position, s.length()));
    }
}
