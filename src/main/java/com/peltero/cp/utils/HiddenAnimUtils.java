/*
 * Animates one view between height 0 and its full height, with toggle choosing the direction from
 * the view's current visibility. Expanding sets the height to 0 and makes the view visible before
 * animating up; collapsing animates down from the current height and hides the view at the end.
 * Each animation drives the layout params height frame by frame and restores wrap_content when it
 * ends.
 */
package com.peltero.cp.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Expands or collapses a view by animating its height, and swaps the up and down icons that tell
 * which way the next tap goes. The click view takes no taps while the animation runs.
 */
public class HiddenAnimUtils {
    /**
     * Milliseconds, for either direction.
     */
    private static final long DURATION = 300;
    private final Context context;
    private final View hideView;
    private final View clickView;
    private final int height;
    private final View iconUp;
    private final View iconDown;

    /**
     * @param height the expanded height in pixels; 0 (a collapsed view has no height) measures it
     */
    public static HiddenAnimUtils newInstance(Context context, View hideView, View clickView, int height,
                                              View iconUp, View iconDown) {
        return new HiddenAnimUtils(context, hideView, clickView, height, iconUp, iconDown);
    }

    private HiddenAnimUtils(Context context, View hideView, View clickView, int height, View iconUp, View iconDown) {
        this.context = context;
        this.hideView = hideView;
        this.clickView = clickView;
        this.height = height;
        this.iconUp = iconUp;
        this.iconDown = iconDown;
    }

    public void toggle() {
        if (hideView.getVisibility() == View.VISIBLE) {
            iconUp.setVisibility(View.GONE);
            iconDown.setVisibility(View.VISIBLE);
            // Collapse starts from the height laid out now, so a view that is not fully open
            // shrinks from where it is.
            animate(hideView.getHeight(), 0, View.GONE);
        } else {
            int target = height;
            // A given height skips measuring; 0 or less measures the content as if it could take
            // up to the full screen width with no height limit.
            if (target <= 0) {
                int width = DeviceUtils.getScreenWidth(context);
                hideView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                target = hideView.getMeasuredHeight();
            }
            iconUp.setVisibility(View.VISIBLE);
            iconDown.setVisibility(View.GONE);
            // Height 0 before the view turns visible, so it never shows a frame at full size.
            setHeight(0);
            hideView.setVisibility(View.VISIBLE);
            animate(0, target, View.VISIBLE);
        }
    }

    private void animate(int from, int to, final int endVisibility) {
        // Made clickable again only in onAnimationEnd.
        clickView.setClickable(false);
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Visibility is set at the end, so a collapsing view becomes GONE only after
                // reaching height 0.
                hideView.setVisibility(endVisibility);
                // Back to its own size, so content that changes later still fits.
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                clickView.setClickable(true);
            }
        });
        animator.start();
    }

    private void setHeight(int value) {
        // Needs the view's layout params to exist, so the view must already be in a layout.
        ViewGroup.LayoutParams params = hideView.getLayoutParams();
        params.height = value;
        hideView.setLayoutParams(params);
    }
}
