/*
 * Shows a spinning circular progress indicator. Each time the view is attached, it builds a
 * MaterialProgressDrawable in the accent color over a light circle, sets it as its image above a
 * background drawable and starts it. On detach, it stops the drawable if it is still running.
 */
package com.peltero.cp.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MProgressBar extends ImageView {


    /**
     * Static, so every instance shares it; each constructor replaces it with a one-color array
     * read from the accent color.
     */
    static int[] COLORS;


    private Context mContext;
    private MaterialProgressDrawable progressDrawable;
    private final int CIRCLE_BG_LIGHT = 0xfffafafa;


    public MProgressBar(Context context) {
        this(context, null);

    }

    public MProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        COLORS = new int[]{context.getResources().getColor(R.color.colorAccent)};
    }

    private void init() {
        progressDrawable = new MaterialProgressDrawable(mContext, this);
        progressDrawable.setColorSchemeColors(COLORS);
        progressDrawable.setAlpha(255);


        progressDrawable.setStartEndTrim(0f, 0.8f);
        progressDrawable.setProgressRotation(1f);
        progressDrawable.setBackgroundColor(CIRCLE_BG_LIGHT);
        this.setImageDrawable(progressDrawable);
        this.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_bg));
        progressDrawable.start();


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        init();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();


        if (progressDrawable.isRunning()) {
            progressDrawable.stop();

        }
    }

}
