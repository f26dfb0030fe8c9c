/*
 * Connects the login form to a User model and a LoginPresenter held in two fields, tracked by
 * three dirty bits: 0x1 for the user, 0x2 for the presenter and 0x4 for a full invalidate.
 * executeBindings copies the user's two strings into the text fields and, on a full invalidate,
 * attaches the click and text listeners. Events then flow the other way: clicks go through
 * Callback to _internalCallbackOnClick, and typing goes through TextAttrChanged to the presenter
 * and back into the user. Both handlers read mUser and mPresenter when the event happens, so a new
 * presenter or user reaches the handlers at once, while the views only show a new user's values
 * after the next rebind.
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
 * Binding for activity_login: the views that have ids, and the variables user and presenter. The
 * layout binds both fields to the user both ways (@={user.userName}, @={user.verifyCode}), passes
 * their text changes to presenter::onNameChanged and presenter::onVerifyChanged, and calls
 * presenter.sendVerify(user.userName) and presenter.userLogin(user) from its two buttons.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Five ids in slots 1 to 5; with the root at 0, the array size is 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_username, 1);
        sViewsWithIds.put(R.id.et_verifycode, 2);
        sViewsWithIds.put(R.id.btn_send_verify, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
        sViewsWithIds.put(R.id.user_pro, 5);
    }
    // views
    public final android.widget.Button btnConfirm;
    public final android.widget.Button btnSendVerify;
    public final android.widget.EditText etUsername;
    public final android.widget.EditText etVerifycode;
    public final android.widget.TextView userPro;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.peltero.cp.user.model.User mUser;
    /**
     * A null presenter makes clicks and text-change forwarding do nothing. A null user binds both
     * fields to null text and stops write-back, while a click then passes null to the presenter.
     */
    private com.peltero.cp.user.presenter.LoginPresenter mPresenter;
    // values
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Callback 1 is attached to btnSendVerify and callback 2 to btnConfirm; these ids are the case
     * labels in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private final android.text.TextWatcher etUsernameandroidTextAttrChanged = new TextAttrChanged(1);
    /**
     * Watcher 1 serves etUsername and watcher 2 serves etVerifycode; any id other than 1 is
     * handled as the verify-code field.
     */
    private final android.text.TextWatcher etVerifycodeandroidTextAttrChanged = new TextAttrChanged(2);
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The two callbacks are built before invalidateAll requests the first rebind, whose 0x4 pass
     * attaches them together with the two text watchers.
     */
    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[4];
        this.btnSendVerify = (android.widget.Button) bindings[3];
        this.etUsername = (android.widget.EditText) bindings[1];
        this.etVerifycode = (android.widget.EditText) bindings[2];
        this.userPro = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new Callback(1);
        mCallback2 = new Callback(2);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4. That bit alone makes executeBindings rewrite both texts,
     * since 0x4 is in the 0x5 mask, and attach the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Also stays true after either setter until the next pass, because each setter ORs in its own
     * bit.
     */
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
        // This build has no BR ids; the variables are set through their setters.
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Example: with flags at 0x1, 0x1 & 0x5 is 1, so the texts are reloaded from the new user, and
     * 0x1 & 0x4 is 0, so the listeners are not attached again.
     */
    public void setUser(com.peltero.cp.user.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * Bit 0x2 matches neither mask in executeBindings, so the pass only clears it. The new
     * presenter is used the next time a listener fires.
     */
    public void setPresenter(com.peltero.cp.user.presenter.LoginPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    /**
     * The user is not observed, so changes made to it outside the form reach the fields only after
     * setUser or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * mUser is copied into a local once, so both texts come from the same user object during this
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltero.cp.user.model.User user = mUser;
        java.lang.String userUserName = null;
        java.lang.String userVerifyCode = null;

        // With a null user both strings stay null, so setText clears any field that holds text and
        // leaves empty fields alone.
        if ((dirtyFlags & 0x5L) != 0) {
                if (user != null) {
                    // read user.userName
                    userUserName = user.getUserName();
                    // read user.verifyCode
                    userVerifyCode = user.getVerifyCode();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1
            setText(this.etUsername, userUserName);
            setText(this.etVerifycode, userVerifyCode);
        }
        // Only a full invalidate attaches listeners. The setters never set 0x4, so calling them
        // adds no watchers.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1
            this.btnConfirm.setOnClickListener(mCallback2);
            this.btnSendVerify.setOnClickListener(mCallback1);
            this.etUsername.addTextChangedListener(etUsernameandroidTextAttrChanged);
            this.etVerifycode.addTextChangedListener(etVerifycodeandroidTextAttrChanged);
        }
    }

    /** Sets the text only when it differs, so binding the same value fires no text change. */
    private static void setText(android.widget.TextView view, java.lang.CharSequence text) {
        // Example: the field shows "abc" and the user holds a separate String "abc". The identity
        // check fails but equals matches, so nothing is set and the watchers do not fire or write
        // the value back.
        java.lang.CharSequence oldText = view.getText();
        // A null value with an empty field counts as unchanged; a null value with text present
        // goes on to view.setText(null).
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text != null && text.toString().equals(oldText.toString())) {
            return;
        }
        view.setText(text);
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.peltero.cp.user.model.User user = mUser;
        com.peltero.cp.user.presenter.LoginPresenter presenter = mPresenter;
        // Without a presenter a click is dropped, even when a user is set.
        if (presenter == null) {
            return;
        }
        // Case 1 is the send-verify button and case 2 the confirm button, matching the callbacks
        // attached in executeBindings; any other id does nothing.
        switch (sourceId) {
            case 1:
                // presenter.sendVerify(user.userName)
                presenter.sendVerify(user != null ? user.getUserName() : null);
                break;
            case 2:
                // presenter.userLogin(user)
                presenter.userLogin(user);
                break;
        }
    }

    /**
     * Holds only the source id and hands off to the binding, so one class serves both buttons and
     * always sees the current presenter and user.
     */
    private final class Callback implements android.view.View.OnClickListener {
        private final int sourceId;

        Callback(int sourceId) {
            this.sourceId = sourceId;
        }

        @Override
        public void onClick(android.view.View callbackArg_0) {
            _internalCallbackOnClick(sourceId, callbackArg_0);
        }
    }

    /**
     * android:onTextChanged goes to the presenter's method while a presenter is set; after the
     * change the field's text is written back to the user (the inverse binding of @={...}).
     */
    private final class TextAttrChanged implements android.text.TextWatcher {
        private final int sourceId;

        TextAttrChanged(int sourceId) {
            this.sourceId = sourceId;
        }

        @Override
        public void beforeTextChanged(java.lang.CharSequence s, int start, int count, int after) {
        }

        /**
         * Forwards each change with its start, before and count values: source 1 calls
         * onNameChanged and any other source calls onVerifyChanged.
         */
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            com.peltero.cp.user.presenter.LoginPresenter presenter = mPresenter;
            if (presenter == null) {
                return;
            }
            if (sourceId == 1) {
                presenter.onNameChanged(s, start, before, count);
            } else {
                presenter.onVerifyChanged(s, start, before, count);
            }
        }

        /**
         * Runs whether or not a presenter is set. It reads the whole text from the EditText field,
         * not from the Editable passed in, and stores it in the user.
         */
        @Override
        public void afterTextChanged(android.text.Editable s) {
            com.peltero.cp.user.model.User user = mUser;
            if (user == null) {
                return;
            }
            if (sourceId == 1) {
                user.setUserName(etUsername.getText().toString());
            } else {
                user.setVerifyCode(etVerifycode.getText().toString());
            }
        }
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates R.layout.activity_login and returns its binding. User and presenter
     * remain null until their setters run.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the new binding also starts with no user or
        // presenter.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Each call makes a new binding with its own listeners and null variables.
     */
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
