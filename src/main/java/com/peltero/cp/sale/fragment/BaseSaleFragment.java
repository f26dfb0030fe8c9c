/*
 * Holds off a subclass's fetchData() until its view exists and it is visible to the user. After
 * one fetch it does not run again unless fetchIfReady is called with reload set. onViewCreated and
 * setUserVisibleHint each record their half of the condition and then check it, so whichever
 * arrives second starts the fetch.
 */
package com.peltero.cp.sale.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.peltero.cp.base.BaseFrag;

/**
 *视图已创建且对用户可见时，调用fetchData()方法获取数据
 */
public abstract class BaseSaleFragment extends BaseFrag {

    protected boolean viewCreated;
    protected boolean visibleToUser;
    protected boolean dataLoaded;

    public abstract void fetchData();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        fetchIfReady();
    }

    private boolean fetchIfReady(boolean reload) {
        // dataLoaded stops a second fetch when visibility toggles off and on again; only reload
        // gets past it.
        if (!visibleToUser || !viewCreated || (dataLoaded && !reload)) {
            return false;
        }
        fetchData();
        dataLoaded = true;
        return true;
    }

    private boolean fetchIfReady() {
        return fetchIfReady(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        fetchIfReady();
    }
}
