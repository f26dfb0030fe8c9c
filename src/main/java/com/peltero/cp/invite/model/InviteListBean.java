package com.peltero.cp.invite.model;

import java.util.List;

/**
 * One page of the merchant's invitees, with the number shown in the list's sticky header.
 */
public class InviteListBean {

    /**
     * The count arrives as a string and is not parsed here.
     */
    private String unAuthNum;
    private List<InviteItemBean> merchantInfos;

    public String getUnAuthNum() {
        return unAuthNum;
    }

    public List<InviteItemBean> getMerchantInfos() {
        return merchantInfos;
    }
}
