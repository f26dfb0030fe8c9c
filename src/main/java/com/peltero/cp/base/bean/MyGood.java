/*
 * Holds a code, a message and a list of goods entries. Each entry has an id, name, count, purchase
 * price, supplier and thumbnail, plus a boolean check flag that stays false until setCheck is
 * called. The outer class and its entries implement Serializable, so the whole object can be
 * written out together.
 */
package com.peltero.cp.base.bean;

import java.io.Serializable;
import java.util.List;

public class MyGood implements Serializable{

    private String code;
    private String msg;
    /**
     * Inside MyGood the simple name GoodsInfo means the nested MyGood.GoodsInfo, which shadows the
     * top-level GoodsInfo class in the same package. The two types are not interchangeable.
     */
    private List<GoodsInfo> goodsInfoList;

    public String getCode() {
        return code;
    }

    public List<GoodsInfo> getGoodsInfoList() {
        return goodsInfoList;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGoodsInfoList(List<GoodsInfo> goodsInfoList) {
        this.goodsInfoList = goodsInfoList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested and Serializable, which the outer class needs for its list elements to
     * serialize.
     */
    public static class GoodsInfo implements Serializable{

        private String goodsId;
        private String goodsName;
        /**
         * An int, so it reads 0 until set and cannot be null, unlike the String fields beside it.
         */
        private int goodsNum;
        /**
         * Kept as a String, so any arithmetic on it needs parsing first.
         */
        private String purchasePrice;
        private String supplier;
        private String thumbnailUrl;
        /**
         * 是否被选中
         */
        private boolean check;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

    }
}
