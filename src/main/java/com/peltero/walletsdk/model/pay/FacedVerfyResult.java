/*
 * Carries a ticket id and a page URL as plain strings; each setter stores its value unchanged and
 * each getter returns it, with no checks.
 */
package com.peltero.walletsdk.model.pay;

import com.peltero.walletsdk.model.base.BaseModel;

public class FacedVerfyResult extends BaseModel {

    private String ticketId;
    private String cloudAuthPageUrl;

    public String getCloudAuthPageUrl() {
        return cloudAuthPageUrl;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setCloudAuthPageUrl(String cloudAuthPageUrl) {
        this.cloudAuthPageUrl = cloudAuthPageUrl;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
}
