/*
 * Wraps the list of supported card entries on top of BaseModel, and the getter returns the list as
 * stored, so it may be null.
 */
package com.peltero.walletsdk.model.card;

import com.peltero.walletsdk.model.base.BaseModel;

import java.util.List;

public class CardSupportList extends BaseModel {

    private List<CardSupport> supportCardInfos;

    public List<CardSupport> getSupportCardInfos() {
        return supportCardInfos;
    }

    public void setSupportCardInfos(List<CardSupport> supportCardInfos) {
        this.supportCardInfos = supportCardInfos;
    }
}
