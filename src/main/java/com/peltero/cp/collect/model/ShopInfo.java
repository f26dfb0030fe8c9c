/*
 * Carries shop details (description, name, photo) plus parentOpenVip and vipExpireTime as strings,
 * each with a plain getter and setter.
 */
package com.peltero.cp.collect.model;

import java.io.Serializable;

/**
 * Implements Serializable and holds only String fields, so Java serialization can write an
 * instance as it is.
 */
public class ShopInfo implements Serializable{

    private String shopDesc;
    private String shopName;
    private String shopPhoto;
    private String parentOpenVip;

    /**
     * Stored as a string, so no date parsing or expiry check happens here.
     */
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
