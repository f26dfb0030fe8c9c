/*
 * Holds shop display data: name, photo, description, VIP expiry time and a parent VIP flag, all
 * kept as strings. Implementing Serializable lets it be written with Java serialization, for
 * example into a Bundle.
 */
package com.peltero.cp.home.model;

import java.io.Serializable;


public class ShopInfo implements Serializable {

    /**
     * Kept as an unparsed string, so any date handling is left to the reader.
     */
    private String vipExpireTime;
    /**
     * A string, not a boolean, so callers compare its text themselves.
     */
    private String parentOpenVip;
    private String shopName;
    private String shopPhoto;
    private String shopDesc;

    public String getParentOpenVip() {
        return parentOpenVip;
    }

    public String getShopDesc() {
        return shopDesc;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPhoto() {
        return shopPhoto;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public void setParentOpenVip(String parentOpenVip) {
        this.parentOpenVip = parentOpenVip;
    }

    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopPhoto(String shopPhoto) {
        this.shopPhoto = shopPhoto;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }
}
