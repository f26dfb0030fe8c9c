/*
 * Binds the activity_setting layout and sends clicks on three of its views to a SettingPresenter.
 * The constructor maps the views, builds one OnClickListener per source id and invalidates
 * everything. The next executeBindings sees bit 0x2 and attaches those listeners to the version
 * row, the download row and the confirm button. A click passes through OnClickListener.onClick
 * into _internalCallbackOnClick. That method reads whatever presenter mPresenter holds at that
 * moment and picks checkVersion, gotoDownload or logout by source id. Until setPresenter is given
 * a non-null value, clicks do nothing.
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
 * Binding for activity_setting with the variable presenter: the version row, the download row and the
 * confirm button call presenter.checkVersion(), gotoDownload() and logout() when clicked.
 */
public class ActivitySettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The values 1 to 4 are slots in the mapBindings array. Slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.me_version_layout, 1);
        sViewsWithIds.put(R.id.me_version_code, 2);
        sViewsWithIds.put(R.id.me_download_layout, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }
    // views
    public final android.widget.Button btnConfirm;
    public final android.widget.TextView meDownloadLayout;
    public final android.widget.TextView meVersionCode;
    public final android.widget.LinearLayout meVersionLayout;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.peltero.cp.me.presenter.SettingPresenter mPresenter;
    // values
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[4];
        this.meDownloadLayout = (android.widget.TextView) bindings[3];
        this.meVersionCode = (android.widget.TextView) bindings[2];
        this.meVersionLayout = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites a pending 0x1 presenter bit. Nothing is lost, because 0x2 alone
                // triggers the listener setup and the presenter is read at click time.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x1 and requests a rebind, but executeBindings tests only 0x2, so this pass touches
     * no view. For example, the flags are 0 after the first pass; this call makes them 0x1, and
     * the rebind clears them back to 0 without attaching anything. The new presenter still takes
     * effect through the click path.
     */
    public void setPresenter(com.peltero.cp.me.presenter.SettingPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public com.peltero.cp.me.presenter.SettingPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // Returns false for every variable id, so the presenter can only be supplied through
            // setPresenter.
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
            // The flags are copied and cleared under the lock, and the copy decides below whether
            // the listeners get attached.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.btnConfirm.setOnClickListener(mCallback3);
            this.meDownloadLayout.setOnClickListener(mCallback2);
            this.meVersionLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.peltero.cp.me.presenter.SettingPresenter presenter = mPresenter;
        // mPresenter is first copied into a local, so a change from another thread between this
        // check and the call below cannot become a call on null. Clicks that arrive before a
        // presenter is set are dropped here.
        if (presenter == null) {
            return;
        }
        // 1 is meVersionLayout, 2 is meDownloadLayout and 3 is btnConfirm, matching the listeners
        // attached in executeBindings.
        switch(sourceId) {
            case 1:
                presenter.checkVersion();
                break;
            case 2:
                presenter.gotoDownload();
                break;
            case 3:
                presenter.logout();
                break;
        }
    }

    /** The click listener the generated code shares among the bound views, told apart by sourceId. */
    private static final class OnClickListener implements android.view.View.OnClickListener {
        /**
         * A strong reference, so while a view holds this listener, the binding stays reachable
         * too.
         */
        private final ActivitySettingBinding mListener;
        private final int mSourceId;

        OnClickListener(ActivitySettingBinding listener, int sourceId) {
            mListener = listener;
            mSourceId = sourceId;
        }

        @Override
        public void onClick(android.view.View callbackArg_0) {
            // Passes its fixed source id, which lets one shared entry point tell the three views
            // apart.
            mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
        }
    }
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The view is inflated against root for its layout params and attached only when
        // attachToRoot is true.
        return (ActivitySettingBinding)DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and not attached, so the caller adds the returned view to a hierarchy.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }
    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Each call makes a new binding with its own three listeners and a pending full rebind.
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
