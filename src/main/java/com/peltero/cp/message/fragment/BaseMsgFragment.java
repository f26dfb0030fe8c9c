/*
 * Defers a subclass's fetchData until the fragment both has its view and is visible to the user.
 * onViewCreated and setUserVisibleHint each set their own flag and then retry the load, so
 * whichever of the two callbacks arrives second starts the fetch.
 */
package com.peltero.cp.message.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.peltero.cp.base.BaseFrag;

public abstract class BaseMsgFragment extends BaseFrag {
    protected boolean userVisible;
    protected boolean viewCreated;

    private boolean tryLoadData() {
        return loadIfReady(true);
    }

    /**
     * 视图已创建且页面对用户可见时加载数据
     */
    private boolean loadIfReady(boolean visible) {
        // Reports whether fetchData ran; both flags and the argument must all be true, e.g. a
        // visible hint with no view yet gives false and fetches nothing.
        boolean autoLoadData = false;
        if (userVisible && viewCreated && visible) {
            fetchData();
            autoLoadData = true;
        }
        return autoLoadData;
    }

    /**
     * 开始加载数据
     */
    public abstract void fetchData();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewCreated = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        tryLoadData();
    }
}
