/*
 * Holds five share-related values, all kept as strings. raisePrice and transportCharge are not
 * parsed as numbers here, so any arithmetic needs the caller to convert them and handle null or
 * malformed text.
 */
package com.peltero.cp.base.bean;

import java.io.Serializable;

public class ShareGood implements Serializable {
    /**
     * goodsList is a single String, not a collection. Nothing in this class splits, decodes or
     * checks it.
     */
    private String goodsList;
    private String pictureLayout;
    private String raisePrice;
    private String shareSource;
    private String transportCharge;

    public String getGoodsList() {
        return goodsList;
    }

    public String getPictureLayout() {
        return pictureLayout;
    }

    public String getRaisePrice() {
        return raisePrice;
    }

    public String getShareSource() {
        return shareSource;
    }

    public String getTransportCharge() {
        return transportCharge;
    }

    public void setGoodsList(String goodsList) {
        this.goodsList = goodsList;
    }

    public void setPictureLayout(String pictureLayout) {
        this.pictureLayout = pictureLayout;
    }

    public void setRaisePrice(String raisePrice) {
        this.raisePrice = raisePrice;
    }

    public void setShareSource(String shareSource) {
        this.shareSource = shareSource;
    }

    public void setTransportCharge(String transportCharge) {
        this.transportCharge = transportCharge;
    }
}
