/*
 * Floating customer-service button placed on top of an activity's decor view, with a slide-away
 * and slide-back animation. creatWindow adds the button and schedules the first slide away; the
 * image view's tag holds its open or closed state. A tap while the button is open routes to the
 * consultant screen, while a tap after it has slid away brings it back with startOpenAnim.
 * startOpenAnim always ends by calling startCloseAnim, so each reveal is followed by another hide.
 */
package com.peltero.cp.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.utils.DeviceUtils;
import com.peltero.cp.utils.LogUtil;

/**
 * 浮动客服动画效果动画类
 */

public class CustomerServiceAnimUtil {

    public static void creatWindow(final Activity context){
        // Views tagged service_guide are removed first, so calling creatWindow again replaces the
        // button instead of adding a second one.
        removeWindow(context);
        LogUtil.i("CustomerServiceAnimUtil creatWindow");
        View view = LayoutInflater.from(context).inflate(R.layout.customer_service, null);
        final ImageView imageView = (ImageView) view.findViewById(R.id.customer_service_guide);
        // The tag is the open/closed state read by the click handler, and it starts as open.
        imageView.setTag("service_open");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                LogUtil.i("CustomerServiceAnimUtil getTag() = "+imageView.getTag());
                // Open routes to the consultant screen, while closed only slides the button back
                // into view, so the first tap on a hidden button reveals it.
                if("service_open".equalsIgnoreCase(""+imageView.getTag())){
                    ARouter.getInstance().build("/shop/MyExclusiveConsultantVC")
                            .withTransition(R.anim.slide_right_in, R.anim.slide_left_out).navigation();
                }else{
                    startOpenAnim(context,imageView);
                }
            }
        });
        view.setTag("service_guide");
        ((FrameLayout)context.getWindow().getDecorView()).addView(view);
        startCloseAnim(context,imageView);
    }

    public static void removeWindow(final Activity context){
        LogUtil.i("CustomerServiceAnimUtil removeWindow");
        LogUtil.i("CustomerServiceAnimUtil getChildCount = "+((FrameLayout)context.getWindow().getDecorView()).getChildCount());
        // Walks the decor view's children from the end and removes those tagged service_guide.
        for(int i = ((FrameLayout)context.getWindow().getDecorView()).getChildCount();i >0; i--){
            View view = ((FrameLayout)context.getWindow().getDecorView()).getChildAt(i);
            if(view != null && "service_guide".equalsIgnoreCase(""+view.getTag())){
                ((FrameLayout)context.getWindow().getDecorView()).removeView(view);
            }
        }
    }

    public static void startCloseAnim(final Activity context,final View view){
        LogUtil.i("CustomerServiceAnimUtil startCloseAnim");
        LogUtil.i("CustomerServiceAnimUtil view.getWidth() = "+view.getLayoutParams().width);
        ObjectAnimator animX = new ObjectAnimator();
        // Slides right from 0 to dip2Px(122) − dip2Px(40), the 82 dp difference converted by
        // DeviceUtils; translationY 0→0 keeps it level.
        animX = ObjectAnimator.ofFloat(view,"translationX",0,DeviceUtils.dip2Px(context,122)+
                -DeviceUtils.dip2Px(context,40));
        ObjectAnimator animY = new ObjectAnimator();
        animY = ObjectAnimator.ofFloat(view,"translationY",0,0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animX,animY);
        animatorSet.setDuration(500);
        // Begins after 3000 ms and runs for 500 ms, so the slide ends about 3.5 s after the call.
        animatorSet.setStartDelay(3000);
        animatorSet.start();
        // The tag changes to service_close at 3000 ms, when the slide begins rather than when it
        // ends, so a tap before then still counts as open. new Handler() binds to the calling
        // thread's Looper, so this must be called on a thread that has one, such as the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("CustomerServiceAnimUtil timer run");
                view.setTag("service_close");
            }
        },3000);
        LogUtil.i("CustomerServiceAnimUtil startCloseAnim end");
    }

    public static void startOpenAnim(final Activity context,final View view){
        LogUtil.i("CustomerServiceAnimUtil startOpenAnim");
        ObjectAnimator animX = new ObjectAnimator();
        // Reverse slide back to 0 over 500 ms with no start delay.
        animX = ObjectAnimator.ofFloat(view,"translationX",DeviceUtils.dip2Px(context,122)+
                -DeviceUtils.dip2Px(context,40),0);
        ObjectAnimator animY = new ObjectAnimator();
        animY = ObjectAnimator.ofFloat(view,"translationY",0,0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animX,animY);
        animatorSet.setDuration(500);
        animatorSet.start();
        // Open is set at once, and startCloseAnim then schedules the next hide, so each reveal
        // lasts about 3 s before the button slides away again.
        view.setTag("service_open");
        LogUtil.i("CustomerServiceAnimUtil startOpenAnim end");
        startCloseAnim(context,view);
    }
}
