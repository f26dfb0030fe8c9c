/*
 * Pairs an int named selected, 0 until set, with a list of PageConfig.IndexBean entries; both are
 * plain stored values with no checks between them.
 */
package com.peltero.cp.base.bean;

import java.util.List;

/**
 * 我的页面 缓存
 */
public class Index {

    private int selected;
    private List<PageConfig.IndexBean> index;

    public List<PageConfig.IndexBean> getIndex() {
        return index;
    }

    public int getSelected() {
        return selected;
    }

    public void setIndex(List<PageConfig.IndexBean> index) {
        this.index = index;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

}
