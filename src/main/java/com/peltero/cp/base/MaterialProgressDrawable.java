package com.peltero.cp.base;

import android.content.Context;
import android.support.v4.widget.CircularProgressDrawable;
import android.view.View;

/**
 * The spinning progress ring of MProgressBar: the support library's circular progress drawable in
 * its default size.
 */
public class MaterialProgressDrawable extends CircularProgressDrawable {
    /**
     * The parent view is accepted for the caller's convenience; only the context reaches the
     * support drawable.
     */
    public MaterialProgressDrawable(Context context, View parent) {
        super(context);
        // DEFAULT keeps the ring at the support library's standard size rather than LARGE.
        setStyle(DEFAULT);
    }
}
