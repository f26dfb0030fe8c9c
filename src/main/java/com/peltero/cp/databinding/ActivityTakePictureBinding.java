/*
 * Gives typed access to the views of activity_take_picture: a SurfaceView, a ScanViewFinder and
 * several image and text views under a FrameLayout root. Construction runs through mapBindings,
 * which fills a 10-slot array from the tagged tree; each slot is cast to its field, the root tag
 * is cleared and the binding is stored on the root. mDirtyFlags is the only mutable state.
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it and executeBindings
 * resets it without touching any view.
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
 * Binding for activity_take_picture with no variables; it only exposes the views that have ids.
 */
public class ActivityTakePictureBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots count up from 1 because slot 0 belongs to the root; cer_sv_picture is 1 and
        // cer_pic_use is 9.
        sViewsWithIds.put(R.id.cer_sv_picture, 1);
        sViewsWithIds.put(R.id.scanviewfinder, 2);
        sViewsWithIds.put(R.id.cer_pic_show, 3);
        sViewsWithIds.put(R.id.cer_handle_id, 4);
        sViewsWithIds.put(R.id.cer_handle_hint, 5);
        sViewsWithIds.put(R.id.cer_camera_switch, 6);
        sViewsWithIds.put(R.id.cer_pic_retake, 7);
        sViewsWithIds.put(R.id.cer_take_pic, 8);
        sViewsWithIds.put(R.id.cer_pic_use, 9);
    }
    // views
    public final android.widget.TextView cerCameraSwitch;
    public final android.widget.TextView cerHandleHint;
    public final android.widget.ImageView cerHandleId;
    public final android.widget.TextView cerPicRetake;
    public final android.widget.ImageView cerPicShow;
    public final android.widget.TextView cerPicUse;
    public final android.view.SurfaceView cerSvPicture;
    public final android.widget.ImageView cerTakePic;
    public final com.peltero.cp.utils.camera.ScanViewFinder scanviewfinder;
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTakePictureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size is the highest slot plus one, 9 + 1 = 10; a listed view that is not found in
        // the tree leaves its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cerCameraSwitch = (android.widget.TextView) bindings[6];
        this.cerHandleHint = (android.widget.TextView) bindings[5];
        this.cerHandleId = (android.widget.ImageView) bindings[4];
        this.cerPicRetake = (android.widget.TextView) bindings[7];
        this.cerPicShow = (android.widget.ImageView) bindings[3];
        this.cerPicUse = (android.widget.TextView) bindings[9];
        this.cerSvPicture = (android.view.SurfaceView) bindings[1];
        this.cerTakePic = (android.widget.ImageView) bindings[8];
        // Needs the view in slot 2 to be a ScanViewFinder; any other type there makes this cast
        // throw ClassCastException and the binding is never built.
        this.scanviewfinder = (com.peltero.cp.utils.camera.ScanViewFinder) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit; any nonzero value means work is pending, and requestRebind
                // then schedules executeBindings.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // Reports false for any id, since the layout declares no variables and nothing is
            // stored.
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
            // Copy and reset share one lock, so an invalidateAll racing with this pass is either
            // seen now or left set for the next; no view depends on the copied value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityTakePictureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTakePictureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTakePictureBinding)DataBindingUtil.<ActivityTakePictureBinding>inflate(inflater, R.layout.activity_take_picture, root, attachToRoot, bindingComponent);
    }
    public static ActivityTakePictureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTakePictureBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so root layout_ attributes have no container to resolve
        // against, then hands the tree to bind.
        return bind(inflater.inflate(R.layout.activity_take_picture, null, false), bindingComponent);
    }
    public static ActivityTakePictureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTakePictureBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityTakePictureBinding(bindingComponent, view);
    }
}
