/*
 * Shows a bottom share sheet inflated with data binding and passes the chosen option to a
 * ShareClickListener as a type string. Each of the three icons dismisses the popup first and then
 * reports "weixin_share_friends", "weixin_share_friendcircle" or "share_more"; cancel only
 * dismisses. The "more" row is visible only when the four-argument constructor gets moreEnabled
 * true.
 */
package com.peltero.cp.h5.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.databinding.SharePopupBinding;
import com.peltero.cp.utils.LogUtil;

public class SharePopWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View anchorView;
    private ShareClickListener clickListener;
    /**
     * Holds the inflated views; its root becomes the popup content.
     */
    SharePopupBinding binding;
    private boolean moreEnabled = false;

    /**
     * Defaults to hiding the "more" row.
     */
    public SharePopWindow(Context context, View anchor, ShareClickListener listener) {
        this(context, anchor, listener, false);
    }

    public SharePopWindow(Context context, View anchor, ShareClickListener listener, boolean moreEnabled) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(android.R.style.Animation_InputMethod);
        setBackgroundDrawable(new ColorDrawable(0));
        this.context = context;
        anchorView = anchor;
        this.clickListener = listener;
        // Inflated with no parent and no attach; setContentView then takes the root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), AppResources.Layout.share_popup, null, false);
        binding.ivShareFriendcir.setOnClickListener(this);
        binding.ivShareFriends.setOnClickListener(this);
        binding.btnCancelShare.setOnClickListener(this);
        binding.ivShareMore.setOnClickListener(this);
        if (moreEnabled) {
            LogUtil.i("showMore true");
            binding.llShareMore.setVisibility(View.VISIBLE);
        } else {
            LogUtil.i("showMore false");
            // GONE also removes the row's space, so the sheet gets shorter.
            binding.llShareMore.setVisibility(View.GONE);
        }
        setContentView(binding.getRoot());
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The popup is already dismissed by the time the listener runs, and a null listener means
        // a tap only closes it.
        VdsAgent.onClick(this, v);
        if (AppResources.Id.iv_share_friends == v.getId()) {
            dismiss();
            if (null != clickListener) {
                clickListener.shareIconClick("weixin_share_friends");
            }

        } else if (AppResources.Id.iv_share_friendcir == v.getId()) {
            dismiss();
            if (null != clickListener) {
                clickListener.shareIconClick("weixin_share_friendcircle");
            }
        } else if (AppResources.Id.iv_share_more == v.getId()) {
            dismiss();
            if (null != clickListener) {
                clickListener.shareIconClick("share_more");
            }
        } else if (AppResources.Id.btn_cancel_share == v.getId()) {
            dismiss();
        }
    }

    public interface ShareClickListener {
        public void shareIconClick(String type);
    }

    public void showShareView() {
        // Anchored to the bottom of the anchor's window with zero offsets, matching the slide-in
        // animation.
        this.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        // GrowingIO tracking hook for popup display
        if (VdsAgent.isRightClass("com/miitang/cp/h5/ui/SharePopWindow", "showAtLocation", "(Landroid/view/View;III)V",
                "android/widget/PopupWindow")) {
            VdsAgent.showAtLocation((PopupWindow) this, anchorView, Gravity.BOTTOM, 0, 0);
        }
    }
}
