/*
 * Drives a custom numeric keypad for an amount EditText. The system soft keyboard is kept off the
 * field, and the keypad layout is attached to the bottom of the activity's content frame when the
 * field is clicked or gains focus. It is removed again on focus loss, close or OK. Each key press
 * goes through KeyPresenter, which edits the text at the cursor within length and decimal limits
 * and then calls formatAmount to move the single thousands comma and adjust the cursor. The
 * hasDecimal flag is shared by the key handlers, the repeating-delete touch listener and
 * formatAmount, and onKeyClick recomputes it from the text on every click. Close and OK pass the
 * amount, without commas, to the listener.
 */
package com.peltero.cp.collect.ui;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.databinding.KeyboardAmount2Binding;
import com.peltero.cp.utils.LogUtil;

import java.lang.reflect.Method;

public class AmountKeyboard {

    /**
     * True while the text holds a dot. formatAmount reads it to decide where the comma belongs, so
     * the delete paths clear it before formatting whenever they remove the dot.
     */
    private boolean hasDecimal = false;
    /**
     * These two are used only by formatAmount; the key handlers and getAmountText match the same
     * characters as literals.
     */
    final String thousandsSeparator = ",";
    final String decimalSeparator = ".";
    private Activity activity;
    private View rootView;
    private EditText amountEdit;
    KeyboardAmount2Binding binding;
    /**
     * Tracks whether rootView is attached; the click and focus listeners check it so the panel is
     * not added a second time.
     */
    private boolean keyboardShown;
    private OnAmountInputListener inputListener;

    /**
     * The field is set up before the keypad is inflated. The layout is inflated with no parent and
     * kept as rootView until showKeyboard attaches it, and a new KeyPresenter is set as the
     * binding's presenter.
     */
    public AmountKeyboard(Activity activity, EditText editText,OnAmountInputListener inputListener) {
        this.activity = activity;
        this.amountEdit = editText;
        this.inputListener = inputListener;

        setupEditText();

        binding = DataBindingUtil.inflate(this.activity.getLayoutInflater(), AppResources.Layout.keyboard_amount2, null, false);
        rootView = binding.getRoot();
        binding.setPresenter(new KeyPresenter());
        // Long-press repeat delete: once onDeleteLongClick sets deleteRepeating, each later touch
        // event on the delete button removes one character, or the selection, until the finger
        // lifts. Deletion is driven by incoming touch events, not by a timer.
        binding.btnDel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Checked first, so the ACTION_UP event that ends the press deletes nothing
                // itself.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    deleteRepeating = false;
                }
                if (deleteRepeating) {
                    // Events closer than 100 ms to the last deletion are ignored. For example,
                    // moves at 0, 40 and 120 ms delete only at 0 and 120.
                    if (amountEdit.getText().length() > 0 && (System.currentTimeMillis() - lastDeleteTime) >= 100) {
                        lastDeleteTime = System.currentTimeMillis();
                        int cursor_start = amountEdit.getSelectionStart();
                        int cursor_end = amountEdit.getSelectionEnd();
                        if (cursor_start == cursor_end) {
                            if (cursor_start > 0) {
                                // Removing the dot clears hasDecimal, so formatAmount then treats
                                // the whole text as integer digits.
                                if ('.' == amountEdit.getText().charAt(cursor_start - 1)) {
                                    hasDecimal = false;
                                }
                                amountEdit.getText().delete(cursor_start - 1, cursor_start);
                            }
                        } else {

                            if (amountEdit.getText().toString().substring(cursor_start, cursor_end).contains(".")) {
                                hasDecimal = false;
                            }
                            amountEdit.getText().delete(cursor_start, cursor_end);
                        }
                        // Re-places the comma after every deletion. For example, "12,345" minus
                        // its last digit is "12,34", which becomes "1234" and then "1,234".
                        formatAmount();
                    }
                }
                // Returning false lets the button's normal touch handling, including click and
                // long-click detection, still run.
                return false;
            }
        });
    }
    private long lastDeleteTime = 0L;
    private boolean deleteRepeating = false;

    /**
     * Keeps the system soft keyboard from opening on focus by calling the EditText method for the
     * API level through reflection with false. Below API 14 the field gets TYPE_NULL instead. A
     * reflection failure is only printed, and the field is left as it was.
     */
    private void setupEditText() {
        String method = null;
        if (Build.VERSION.SDK_INT >= 16) {
            method = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= 14) {
            method = "setSoftInputShownOnFocus";
        }
        if (method == null) {
            //API 14以下直接设置为不可编辑
            amountEdit.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod(method, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(amountEdit, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Clicking a field that already has focus raises no focus change, so clicks open the
        // keypad too.
        amountEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!keyboardShown && amountEdit.isEnabled()) {
                    showKeyboard();
                }
            }
        });
        amountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (hasFocus) {
                    // Posted, so it runs after this focus callback; any system keyboard that
                    // opened anyway is then dismissed.
                    amountEdit.post(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) activity
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm.isActive()) {
                                imm.hideSoftInputFromWindow(amountEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    });
                    if (!keyboardShown && amountEdit.isEnabled()) {
                        showKeyboard();
                    }
                } else {
                    if (keyboardShown) {
                        hideKeyboard();
                    }
                }
            }
        });
    }

    //重新在千位处插入或去掉逗号，并调整光标位置
    private void formatAmount() {
        String src = amountEdit.getText().toString();
        StringBuilder sb = new StringBuilder(src);
        int cursor = amountEdit.getSelectionStart();
        // A comma is already present. It is dropped when three or fewer digits precede the dot or
        // the end; otherwise it is removed and inserted again three places left of the dot or the
        // end.
        if (src.contains(thousandsSeparator)) {
            LogUtil.i("contains(DOU) ");
            int indexOfDou = src.indexOf(thousandsSeparator);
            if (hasDecimal) {
                int indexOfDec = src.indexOf(decimalSeparator);
                // With a dot at index below 5, for example "1,23.4" after a deletion, the integer
                // part has 3 digits or fewer and needs no separator, so it is dropped and a
                // cursor after it steps back.
                if (indexOfDec < 5) {
                    src = sb.delete(indexOfDou, indexOfDou + 1).toString();
                    if (cursor > indexOfDou) cursor--;
                } else {
                    // Example: "1,2345.6" loses its comma to give "12345.6", the dot is now at 5,
                    // and the comma goes in at 2, giving "12,345.6".
                    int indexOfDouOld = sb.indexOf(thousandsSeparator);
                    sb.delete(indexOfDouOld, indexOfDouOld + 1);
                    int indexOfDecOld = sb.indexOf(decimalSeparator);
                    src = sb.insert(indexOfDecOld - 3, thousandsSeparator).toString();
                }
            } else {
                // Without a dot, a length under 5 that includes a comma means three digits or
                // fewer. For example, "1,23" left by a deletion becomes "123".
                if (src.length() < 5) {
                    src = sb.delete(indexOfDou, indexOfDou + 1).toString();
                    if (cursor > indexOfDou) cursor--;
                } else {
                    // Example: typing a digit into "1,234" gives "1,2345". The comma is removed
                    // ("12345") and put back before the last three digits, "12,345". The comma
                    // count stays the same, so the cursor is not shifted.
                    int indexOfDouOld = sb.indexOf(thousandsSeparator);
                    sb.delete(indexOfDouOld, indexOfDouOld + 1);
                    src = sb.insert(sb.length() - 3, thousandsSeparator).toString();
                }
            }
        } else {
            // No comma yet: one is added when more than three digits precede the dot or the end,
            // and the cursor steps past it. For example, "1234.5" becomes "1,234.5" and "1234"
            // becomes "1,234".
            if (hasDecimal) {
                int indexOfDec = src.indexOf(decimalSeparator);
                if (indexOfDec > 3) {
                    src = sb.insert(indexOfDec - 3, thousandsSeparator).toString();
                    cursor++;
                }
            } else {
                if (src.length() > 3) {
                    src = sb.insert(src.length() - 3, thousandsSeparator).toString();
                    cursor++;
                }
            }
        }
        // The cursor worked out above is applied again after setText rewrites the text.
        amountEdit.setText(src);
        // The cursor is only moved by one for the separator change, so a separator added after
        // the cursor position can leave it one char off.
        amountEdit.setSelection(cursor);
    }

    /**
     * The amount as passed to the listener; for example, "12,345.6" becomes "12345.6".
     */
    private String getAmountText() {
        return amountEdit.getText().toString().replace(",", "");
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    /**
     * Moves the cursor to the end, then adds rootView to the activity's content FrameLayout at
     * full width and aligned to the bottom, with a slide-up animation. A view can have only one
     * parent, so any current parent is cleared first.
     */
    public void showKeyboard() {
        amountEdit.setSelection(amountEdit.length());
        keyboardShown = true;
        View decorView = activity.getWindow().getDecorView();
        FrameLayout panel = (FrameLayout) decorView.findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        ViewParent parent = rootView.getParent();
        if (parent != null) {
            ((ViewGroup)parent).removeAllViews();
        }
        rootView.setAnimation(AnimationUtils.loadAnimation(activity, AppResources.AnimResources.push_to_up));
        panel.addView(rootView, layoutParams);
    }

    /**
     * Takes the keypad out of the content frame. keyboardShown is cleared, so the click and focus
     * listeners can show it again.
     */
    public void hideKeyboard() {
        keyboardShown = false;
        View decorView = activity.getWindow().getDecorView();
        FrameLayout panel = (FrameLayout) decorView.findViewById(android.R.id.content);
        rootView.setAnimation(null);
        panel.removeView(rootView);
    }

    /**
     * Called with the comma-free amount after close or OK has removed the keypad.
     */
    public interface OnAmountInputListener{
        void onAmountInput(String amount);
    }

    /**
     * Set as the binding's presenter. Its handlers edit amountEdit's text in place at the cursor.
     */
    public class KeyPresenter{
        @Instrumented
        public void onKeyClick(View view) {
            VdsAgent.onClick(this, view);
            // Read from the text on each click, so hasDecimal matches the field even after edits
            // made outside these handlers.
            hasDecimal = amountEdit.getText().toString().contains(".");
            int viewId = view.getId();
            if (viewId == AppResources.Id.btn_00 ||
                    viewId == AppResources.Id.btn_01 ||
                    viewId == AppResources.Id.btn_02 ||
                    viewId == AppResources.Id.btn_03 ||
                    viewId == AppResources.Id.btn_04 ||
                    viewId == AppResources.Id.btn_05 ||
                    viewId == AppResources.Id.btn_06 ||
                    viewId == AppResources.Id.btn_07 ||
                    viewId == AppResources.Id.btn_08 ||
                    viewId == AppResources.Id.btn_09) {
                String editText = amountEdit.getText().toString();
                // No leading zeros: without a dot, text that parses to zero or less, such as "0",
                // takes no more digits, so only the dot key can extend it. Empty text fails to
                // parse; the exception is only printed and the digit is inserted.
                try {
                    if(!hasDecimal && Double.parseDouble(editText.replace(",", "")) <= 0) {
                        return;
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (hasDecimal) {
                    // Counts the dot plus the digits after it; for example, "1.23" gives 4 - 1 =
                    // 3, meaning two decimals.
                    int decimalCount = editText.length() - editText.indexOf(".");
                    int indexOf = editText.indexOf(".");
                    // A digit is refused if two decimals exist and the cursor is after the dot, if
                    // the text is already longer than 8 chars, or if the dot is at index 6 or
                    // later and the cursor is before it. For example, "12,345.6" takes no digit in
                    // front of its dot.
                    if ((decimalCount >= 3 && amountEdit.getSelectionStart() > indexOf)
                            || editText.length() > 8
                            || (indexOf >= 6 && amountEdit.getSelectionStart() <= 6)) {
                        return;
                    }
                } else {
                    // Without a dot, text longer than five chars takes no more digits. For
                    // example, "99,999" (6 chars) is refused, while "9,999" (5 chars) accepts one
                    // more and becomes "99,999".
                    if (editText.length() > 5) {
                        return;
                    }
                }

                int cursor_start = amountEdit.getSelectionStart();
                amountEdit.getText().insert(cursor_start, ((Button) view).getText());
                formatAmount();
            } else if (viewId == AppResources.Id.btn_dot) {
                // Only one dot is allowed, and only where at most two chars follow the cursor, so
                // the dot never creates more than two decimals. For example, in "1234" with the
                // cursor after "1", three chars follow and the dot is refused.
                if (!hasDecimal) {
                    int cursor = amountEdit.getSelectionStart();
                    if(amountEdit.getText().length() - cursor <= 2) {
                        amountEdit.getText().insert(cursor, ((Button) view).getText());
                        hasDecimal = true;
                        formatAmount();
                    }
                }
            } else if (viewId == AppResources.Id.btn_del) {
                // The same deletion as the long-press touch listener: one char before the cursor,
                // or the whole selection, with hasDecimal cleared if a dot goes. With no selection
                // and the cursor at 0, nothing is deleted but the text is still reformatted.
                if (amountEdit.getText().length() > 0) {
                    int cursor_start = amountEdit.getSelectionStart();
                    int cursor_end = amountEdit.getSelectionEnd();
                    LogUtil.i("cursor_start " + cursor_start + " cursor_end" + cursor_end);
                    if (cursor_start == cursor_end) {
                        if (cursor_start > 0) {
                            if ('.' == amountEdit.getText().charAt(cursor_start - 1)) {
                                hasDecimal = false;
                            }
                            amountEdit.getText().delete(cursor_start - 1, cursor_start);
                        }
                    } else {
                        if (amountEdit.getText().toString().substring(cursor_start, cursor_end).contains(".")) {
                            hasDecimal = false;
                        }
                        amountEdit.getText().delete(cursor_start, cursor_end);
                    }
                    formatAmount();
                }
            } else if (viewId == AppResources.Id.btn_close) {
                hideKeyboard();
                inputListener.onAmountInput(getAmountText());
            } else if (viewId == AppResources.Id.btn_ok) {
                hideKeyboard();
                inputListener.onAmountInput(getAmountText());
            }
        }

        /**
         * Turns on repeat deletion in the btnDel touch listener; returning true marks the long
         * click as handled.
         */
        public boolean onDeleteLongClick(View view) {
            deleteRepeating = true;
            return true;
        }
    }

}
