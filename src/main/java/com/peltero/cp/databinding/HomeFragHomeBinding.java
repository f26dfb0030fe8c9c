/*
 * Holds typed references to every view with an id in one home_frag_home tree, whose root is a
 * ScrollView. Those views include TextViews and Buttons, a ViewPager with two RadioButtons, a
 * banner WebView and several LinearLayout groups. The constructor builds all of them in one
 * mapBindings pass, clears the root's tag and then records this binding on it, and marks the
 * binding dirty. The only shared state is that dirty flag, set by invalidateAll and cleared by
 * executeBindings under the binding's lock; no value is pushed into any view.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.R;

/**
 * Binding for home_frag_home with no variables; it only exposes the views that have ids.
 */
public class HomeFragHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Twenty-seven ids map to slots 1 to 27 in the order listed; slot 0 stays reserved for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor indexes by these slot numbers, so inserting an id means renumbering the
        // entries after it and every matching bindings[] read.
        sViewsWithIds.put(R.id.frag_home_scan_qrcode, 1);
        sViewsWithIds.put(R.id.frag_home_gathering, 2);
        sViewsWithIds.put(R.id.frag_home_pay, 3);
        sViewsWithIds.put(R.id.main_meun_viewpager, 4);
        sViewsWithIds.put(R.id.main_meun_rg1, 5);
        sViewsWithIds.put(R.id.main_meun_rg2, 6);
        sViewsWithIds.put(R.id.frag_home_banner_webview, 7);
        sViewsWithIds.put(R.id.web_err_home_banner, 8);
        sViewsWithIds.put(R.id.frag_home_msg_layout, 9);
        sViewsWithIds.put(R.id.frag_home_msg_one, 10);
        sViewsWithIds.put(R.id.frag_home_msg_two, 11);
        sViewsWithIds.put(R.id.frag_home_invite_top_layout, 12);
        sViewsWithIds.put(R.id.frag_home_invite_title, 13);
        sViewsWithIds.put(R.id.frag_home_invite_bac_top_icon, 14);
        sViewsWithIds.put(R.id.frag_home_invite_bac_bottom_icon, 15);
        sViewsWithIds.put(R.id.frag_home_invite_hide_layout, 16);
        sViewsWithIds.put(R.id.frag_home_no_open_invite_layout, 17);
        sViewsWithIds.put(R.id.frag_home_invite_info_layout, 18);
        sViewsWithIds.put(R.id.frag_home_invite_num, 19);
        sViewsWithIds.put(R.id.frag_home_invite_certify_num, 20);
        sViewsWithIds.put(R.id.frag_home_invite_watting_award, 21);
        sViewsWithIds.put(R.id.frag_home_invite_total_money, 22);
        sViewsWithIds.put(R.id.frag_home_invite_button, 23);
        sViewsWithIds.put(R.id.frag_home_act_layout, 24);
        sViewsWithIds.put(R.id.home_act_name, 25);
        sViewsWithIds.put(R.id.home_act_des, 26);
        sViewsWithIds.put(R.id.home_act_status, 27);
    }
    // views
    public final android.widget.LinearLayout fragHomeActLayout;
    public final android.webkit.WebView fragHomeBannerWebview;
    public final android.widget.TextView fragHomeGathering;
    public final android.widget.TextView fragHomeInviteBacBottomIcon;
    public final android.widget.TextView fragHomeInviteBacTopIcon;
    public final android.widget.Button fragHomeInviteButton;
    public final android.widget.TextView fragHomeInviteCertifyNum;
    public final android.widget.LinearLayout fragHomeInviteHideLayout;
    public final android.widget.LinearLayout fragHomeInviteInfoLayout;
    public final android.widget.TextView fragHomeInviteNum;
    public final android.widget.TextView fragHomeInviteTitle;
    public final android.widget.LinearLayout fragHomeInviteTopLayout;
    public final android.widget.TextView fragHomeInviteTotalMoney;
    public final android.widget.TextView fragHomeInviteWattingAward;
    public final android.widget.LinearLayout fragHomeMsgLayout;
    public final android.widget.TextView fragHomeMsgOne;
    public final android.widget.TextView fragHomeMsgTwo;
    public final android.widget.TextView fragHomeNoOpenInviteLayout;
    public final android.widget.TextView fragHomePay;
    public final android.widget.TextView fragHomeScanQrcode;
    public final android.widget.TextView homeActDes;
    public final android.widget.TextView homeActName;
    public final android.widget.Button homeActStatus;
    /**
     * The two RadioButtons follow the ViewPager in the map, at slots 5 and 6 after its slot 4.
     */
    public final android.widget.RadioButton mainMeunRg1;
    public final android.widget.RadioButton mainMeunRg2;
    public final android.support.v4.view.ViewPager mainMeunViewpager;
    public final android.widget.LinearLayout webErrHomeBanner;
    /**
     * The root ScrollView from slot 0 is kept private; its tag is cleared in the constructor.
     */
    private final android.widget.ScrollView mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeFragHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 28 is the root plus 27 views with ids; the array must be one larger than the
        // highest slot, here 27.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // Fields are read by slot, not in declaration order; for instance, fragHomeActLayout comes
        // from slot 24, matching R.id.frag_home_act_layout above.
        this.fragHomeActLayout = (android.widget.LinearLayout) bindings[24];
        this.fragHomeBannerWebview = (android.webkit.WebView) bindings[7];
        this.fragHomeGathering = (android.widget.TextView) bindings[2];
        this.fragHomeInviteBacBottomIcon = (android.widget.TextView) bindings[15];
        this.fragHomeInviteBacTopIcon = (android.widget.TextView) bindings[14];
        this.fragHomeInviteButton = (android.widget.Button) bindings[23];
        this.fragHomeInviteCertifyNum = (android.widget.TextView) bindings[20];
        this.fragHomeInviteHideLayout = (android.widget.LinearLayout) bindings[16];
        this.fragHomeInviteInfoLayout = (android.widget.LinearLayout) bindings[18];
        this.fragHomeInviteNum = (android.widget.TextView) bindings[19];
        this.fragHomeInviteTitle = (android.widget.TextView) bindings[13];
        this.fragHomeInviteTopLayout = (android.widget.LinearLayout) bindings[12];
        this.fragHomeInviteTotalMoney = (android.widget.TextView) bindings[22];
        this.fragHomeInviteWattingAward = (android.widget.TextView) bindings[21];
        this.fragHomeMsgLayout = (android.widget.LinearLayout) bindings[9];
        this.fragHomeMsgOne = (android.widget.TextView) bindings[10];
        this.fragHomeMsgTwo = (android.widget.TextView) bindings[11];
        this.fragHomeNoOpenInviteLayout = (android.widget.TextView) bindings[17];
        this.fragHomePay = (android.widget.TextView) bindings[3];
        this.fragHomeScanQrcode = (android.widget.TextView) bindings[1];
        this.homeActDes = (android.widget.TextView) bindings[26];
        this.homeActName = (android.widget.TextView) bindings[25];
        this.homeActStatus = (android.widget.Button) bindings[27];
        this.mainMeunRg1 = (android.widget.RadioButton) bindings[5];
        this.mainMeunRg2 = (android.widget.RadioButton) bindings[6];
        this.mainMeunViewpager = (android.support.v4.view.ViewPager) bindings[4];
        this.webErrHomeBanner = (android.widget.LinearLayout) bindings[8];
        // A view of a different type in the tree would make its cast throw ClassCastException
        // here, before any field is usable.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The tag is cleared first, then setRootTag stores this binding on the root so
        // DataBindingUtil can find it from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The last step, after every view field is set, so the rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0; with no variables, one bit is enough to mean the whole binding
                // is stale.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the superclass instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // No variable id is accepted here, so false comes back for any id and value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told of zero observed fields, so nothing here ever calls for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flag is swapped to zero under the lock; with no expressions, that reset is all
            // the pass does.
            mDirtyFlags = 0;
        }
    }
    public static HomeFragHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFragHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates home_frag_home into root, attaching it only if attachToRoot is
        // true, and hands back the binding for that tree.
        return (HomeFragHomeBinding)DataBindingUtil.<HomeFragHomeBinding>inflate(inflater, R.layout.home_frag_home, root, attachToRoot, bindingComponent);
    }
    public static HomeFragHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFragHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and false, the root gets no parent layout params; bind then wraps the
        // detached tree.
        return bind(inflater.inflate(R.layout.home_frag_home, null, false), bindingComponent);
    }
    public static HomeFragHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFragHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must be the root of a home_frag_home tree; each call makes a fresh binding and
        // re-tags the view with it.
        return new HomeFragHomeBinding(bindingComponent, view);
    }
}
