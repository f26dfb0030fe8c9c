/*
 * Holds a shop's name, description, photo and two VIP-related strings behind plain getters and
 * setters. It implements Serializable with no declared serialVersionUID.
 */
package com.peltero.cp.shop.model;

import java.io.Serializable;

public class ShopInfo implements Serializable {

    /**
     * A string, not a boolean, so it may be null or any text. vipExpireTime is likewise unparsed
     * text, and no date comparison happens here.
     */
    private String parentOpenVip;
    private String shopDesc;
    private String shopName;
    private String shopPhoto;
    private String vipExpireTime;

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
