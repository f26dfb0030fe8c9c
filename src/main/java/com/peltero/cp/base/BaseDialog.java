/*
 * A simple dialog built from the widget_dialog layout, with a title, a content text and an OK
 * button. The setters return this so calls can be chained, and they keep the layout's text when
 * given null or an empty string. The OK button does nothing until setOnOKClickListener is called.
 */
package com.peltero.cp.base;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class BaseDialog extends Dialog {
    private TextView titleTv;
    private TextView contentTv;
    private TextView okTv;

    public BaseDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.widget_dialog);
        titleTv = (TextView)findViewById(R.id.widget_dialog_title);
        contentTv = (TextView)findViewById(R.id.widget_dialog_content);
        okTv = (TextView)findViewById(R.id.widget_dialog_ok);
    }

    public BaseDialog setContentText(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        }
        return this;
    }

    public BaseDialog setOkText(String ok) {
        if (!TextUtils.isEmpty(ok)) {
            okTv.setText(ok);
        }
        return this;
    }

    public BaseDialog setOnOKClickListener(View.OnClickListener listener) {
        // Only attaches the listener; closing the dialog is left to that listener.
        okTv.setOnClickListener(listener);
        return this;
    }

    public BaseDialog setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        return this;
    }
}
