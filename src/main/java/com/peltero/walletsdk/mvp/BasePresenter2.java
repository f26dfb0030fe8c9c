package com.peltero.walletsdk.mvp;

import android.content.Context;

/**
 * Presenter of a wallet view. attach hands it the view and context and runs both sets of hooks
 * (onAttach/init); detach runs onDetach/release.
 */
public abstract class BasePresenter2<V extends BaseView> {
    protected Context context;
    private V view;

    public void attach(V view, Context context) {
        // View and context are stored before the hooks run, so onAttach and init can use them.
        this.view = view;
        this.context = context;
        onAttach(context);
        init(context);
    }

    /**
     * View and context stay set after detach, and getView still returns the old view.
     */
    public void detach() {
        onDetach();
        release();
    }

    public V getView() {
        return view;
    }

    protected void onAttach(Context context) {
    }

    public void onDetach() {
    }

    protected void init(Context context) {
    }

    public void release() {
    }
}
