/*
 * Holds a member number and that member's list of bound cards on top of BaseModel.
 */
package com.peltero.walletsdk.model.card;

import com.peltero.walletsdk.model.base.BaseModel;

import java.util.List;

public class CardListBean extends BaseModel {

    private String memberNo;


    /**
     * Holds CardInfo entries from the same package, and the getter returns the list as stored, so
     * it is null when nothing was set.
     */
    private List<CardInfo> bindCardInfoDTOList;

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setBindCardInfoDTOList(List<CardInfo> bindCardInfoDTOList) {
        this.bindCardInfoDTOList = bindCardInfoDTOList;
    }


    public String getMemberNo() {
        return memberNo;
    }

    public List<CardInfo> getBindCardInfoDTOList() {
        return bindCardInfoDTOList;
    }
}
