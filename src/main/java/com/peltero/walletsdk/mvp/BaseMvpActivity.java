package com.peltero.walletsdk.mvp;

import android.os.Bundle;

import com.peltero.walletsdk.base.BaseActivity;

/**
 * A wallet screen with a presenter: the presenter is created and attached before the content is
 * set, so it is ready when bindData runs.
 */
public abstract class BaseMvpActivity extends BaseActivity implements BaseView {
    private BasePresenter2 presenter;
    private final TopBar topBar = new TopBar();

    protected abstract BasePresenter2 createCardPresenter();

    /**
     * The presenter type is raw, so attaching this activity as its view is unchecked.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created and attached before super.onCreate, so getPresenter works from
        // the base onCreate on.
        presenter = createCardPresenter();
        presenter.attach(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy mirrors attaching before super.onCreate.
        presenter.detach();
        super.onDestroy();
    }

    public BasePresenter2 getPresenter() {
        return presenter;
    }

    public TopBar getTopbar() {
        return topBar;
    }

    /**
     * Errors are dropped unless a subclass overrides this.
     */
    public void onError(int taskId, String errorMessage) {
    }

    /** The screen's title bar (layout/title_bar). */
    public class TopBar {
        public void setTitle(String title) {
            setHeadTitle(title);
        }
    }
}
