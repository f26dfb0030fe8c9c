/*
 * Binds the me_frag_me screen and keeps typed references to fourteen views under a ScrollView
 * root: a header image, name and status texts, two LinearLayouts, a WebView and a column of text
 * entries. The constructor maps the tree once through sViewsWithIds, then calls invalidateAll,
 * which sets the single dirty flag. The binding has no variables, so executeBindings only clears
 * that flag, and any text, image or click handling has to be set by callers on the public fields.
 * The static inflate and bind methods are how instances are obtained.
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
 * Binding for me_frag_me with no variables; it only exposes the views that have ids.
 */
public class MeFragMeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 14 run in the order the ids are listed here, not in the order of the field
        // declarations below. For example, wv_content is slot 6 and frag_me_my_setting slot 14.
        sViewsWithIds.put(R.id.frag_me_login_layout, 1);
        sViewsWithIds.put(R.id.frag_me_head, 2);
        sViewsWithIds.put(R.id.frag_me_name, 3);
        sViewsWithIds.put(R.id.frag_me_name_status, 4);
        sViewsWithIds.put(R.id.frag_me_wallet_layout, 5);
        sViewsWithIds.put(R.id.wv_content, 6);
        sViewsWithIds.put(R.id.frag_me_task_layout, 7);
        sViewsWithIds.put(R.id.frag_me_inviate_layout, 8);
        sViewsWithIds.put(R.id.frag_me_inviate, 9);
        sViewsWithIds.put(R.id.frag_me_my_agent_withdraw, 10);
        sViewsWithIds.put(R.id.frag_me_my_order, 11);
        sViewsWithIds.put(R.id.frag_me_my_address, 12);
        sViewsWithIds.put(R.id.frag_me_my_protocal, 13);
        sViewsWithIds.put(R.id.frag_me_my_setting, 14);
    }
    // views
    public final android.widget.ImageView fragMeHead;
    public final android.widget.TextView fragMeInviate;
    public final android.widget.LinearLayout fragMeInviateLayout;
    public final android.widget.LinearLayout fragMeLoginLayout;
    public final android.widget.TextView fragMeMyAddress;
    public final android.widget.TextView fragMeMyAgentWithdraw;
    public final android.widget.TextView fragMeMyOrder;
    public final android.widget.TextView fragMeMyProtocal;
    public final android.widget.TextView fragMeMySetting;
    public final android.widget.TextView fragMeName;
    public final android.widget.TextView fragMeNameStatus;
    /**
     * Despite the Layout suffix, this field and fragMeWalletLayout are cast to TextView, not to a
     * layout class.
     */
    public final android.widget.TextView fragMeTaskLayout;
    public final android.widget.TextView fragMeWalletLayout;
    /**
     * The only WebView in these bindings; it comes from slot 6.
     */
    public final android.webkit.WebView wvContent;
    /**
     * The root is a ScrollView, held privately; only the views with ids are public.
     */
    private final android.widget.ScrollView mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MeFragMeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 15 covers root slot 0 and id slots 1 to 14. Each cast below must name the same
        // slot that sViewsWithIds assigns.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.fragMeHead = (android.widget.ImageView) bindings[2];
        this.fragMeInviate = (android.widget.TextView) bindings[9];
        this.fragMeInviateLayout = (android.widget.LinearLayout) bindings[8];
        this.fragMeLoginLayout = (android.widget.LinearLayout) bindings[1];
        this.fragMeMyAddress = (android.widget.TextView) bindings[12];
        this.fragMeMyAgentWithdraw = (android.widget.TextView) bindings[10];
        this.fragMeMyOrder = (android.widget.TextView) bindings[11];
        this.fragMeMyProtocal = (android.widget.TextView) bindings[13];
        this.fragMeMySetting = (android.widget.TextView) bindings[14];
        this.fragMeName = (android.widget.TextView) bindings[3];
        this.fragMeNameStatus = (android.widget.TextView) bindings[4];
        this.fragMeTaskLayout = (android.widget.TextView) bindings[7];
        this.fragMeWalletLayout = (android.widget.TextView) bindings[5];
        this.wvContent = (android.webkit.WebView) bindings[6];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag after the tree is mapped; setRootTag then makes this binding
        // retrievable from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag and schedules a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is rejected with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole rebind, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    public static MeFragMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MeFragMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes root so the inflater can apply its layout params even when attachToRoot is false.
        return (MeFragMeBinding)DataBindingUtil.<MeFragMeBinding>inflate(inflater, R.layout.me_frag_me, root, attachToRoot, bindingComponent);
    }
    public static MeFragMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MeFragMeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then binds the view directly.
        return bind(inflater.inflate(R.layout.me_frag_me, null, false), bindingComponent);
    }
    public static MeFragMeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MeFragMeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must be the root of me_frag_me. A root that is not a ScrollView, or any id view
        // of another type, makes a cast in the constructor throw ClassCastException.
        return new MeFragMeBinding(bindingComponent, view);
    }
}
