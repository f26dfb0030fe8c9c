/*
 * The keypad writes straight into the EditText's Editable. Digit and dot keys only ever append and
 * delete only trims the last character, so the text grows and shrinks at its end, and the caret is
 * moved there after each key. The constructor adds the keypad view to the window's content frame,
 * and every key reports to this one listener. That is why the EditText must already sit in an
 * activity layout when the keypad is built.
 */
package com.peltero.cp.collect.ui;

import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;

/**
 * The amount keypad of the older collect screen: it stays at the bottom of the screen, types into
 * one EditText (at most five whole digits and two decimals) and ends with one of two confirm keys,
 * quick settlement ("D0") or normal settlement ("T1").
 */
public class KeyBoardAmount implements View.OnClickListener {
    private final EditText amountEdit;
    private final OnKeyClickListener listener;

    public KeyBoardAmount(EditText editText, OnKeyClickListener listener) {
        this.amountEdit = editText;
        this.listener = listener;
        // TYPE_NULL keeps the system soft keyboard from opening for this field, so only the keypad
        // below types into it.
        amountEdit.setInputType(InputType.TYPE_NULL);
        // Walks up to the window's content frame, which exists only once the EditText is attached
        // under the activity's content view.
        FrameLayout content = (FrameLayout) amountEdit.getRootView().findViewById(android.R.id.content);
        // Inflated against the content frame so the layout params resolve, but not attached yet;
        // it is added below with bottom gravity.
        ViewGroup keypad = (ViewGroup) LayoutInflater.from(amountEdit.getContext())
                .inflate(AppResources.Layout.keyboard_amount, content, false);
        int[] keys = {AppResources.Id.btn_00, AppResources.Id.btn_01, AppResources.Id.btn_02, AppResources.Id.btn_03,
                AppResources.Id.btn_04, AppResources.Id.btn_05, AppResources.Id.btn_06, AppResources.Id.btn_07,
                AppResources.Id.btn_08, AppResources.Id.btn_09, AppResources.Id.btn_dot, AppResources.Id.btn_del,
                AppResources.Id.btn_d0, AppResources.Id.btn_t1};
        // All fourteen keys (ten digit buttons, dot, delete and the two confirm keys) share this
        // listener, and onClick tells them apart by id.
        for (int key : keys) {
            keypad.findViewById(key).setOnClickListener(this);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // Full width and wrapped height, pinned to the bottom of the content frame on top of the
        // layout.
        content.addView(keypad, params);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        String text = amountEdit.getText().toString();
        int id = v.getId();
        // The confirm keys leave the text alone and pass only the settlement type; the typed
        // amount is not sent with it.
        if (id == AppResources.Id.btn_d0) {
            listener.confirm("D0");
        } else if (id == AppResources.Id.btn_t1) {
            listener.confirm("T1");
        } else if (id == AppResources.Id.btn_del) {
            // An empty field is left as is; otherwise only the last character goes.
            if (text.length() > 0) {
                amountEdit.getText().delete(text.length() - 1, text.length());
            }
        } else if (id == AppResources.Id.btn_dot) {
            if (!text.contains(".")) {
                // Allowed only once; on an empty field it inserts "0." so the amount never starts
                // with a dot.
                amountEdit.append(text.isEmpty() ? "0." : ".");
            }
        } else {
            int dot = text.indexOf('.');
            // With no dot, five characters block further digits, so "12345" takes no sixth. With a
            // dot, two decimals block more: "12.34" gives 5 - 2 = 3 > 2, while "12.3" gives 2 and
            // accepts one more digit.
            boolean full = dot < 0 ? text.length() >= 5 : text.length() - dot > 2;
            // A lone "0" takes no further digit, so "05" cannot appear; the user must press dot to
            // get "0." first.
            if (!full && !"0".equals(text)) {
                amountEdit.append(((Button) v).getText());
            }
        }
        // Moves the caret back to the end after every key, since all edits happen there.
        amountEdit.setSelection(amountEdit.getText().length());
    }

    /**
     * This keypad calls confirm with "D0" or "T1" only.
     */
    public interface OnKeyClickListener {
        void confirm(String collectType);
    }
}
