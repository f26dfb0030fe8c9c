/*
 * Holds a code and a list of goods entries, each with an id, a name, a purchase price and two
 * picture fields. Both levels implement Serializable, which the list elements need for the outer
 * object to serialize whole. This top-level GoodsInfo is a different type from the nested
 * MyGood.GoodsInfo.
 */
package com.peltero.cp.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 查询线上店商品信息 bean
 */
public class GoodsInfo implements Serializable{

    private String code;
    private List<GoodsInfoListBean> goodsInfoList;

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list reference, not a copy; null until set.
     */
    public List<GoodsInfoListBean> getGoodsInfoList() {
        return goodsInfoList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGoodsInfoList(List<GoodsInfoListBean> goodsInfoList) {
        this.goodsInfoList = goodsInfoList;
    }

    public static class GoodsInfoListBean implements Serializable {

        private String goodsId;
        private String goodsName;
        /**
         * A list of strings, while pictureUrls below is a single String; neither is parsed or
         * split here.
         */
        private List<String> pictureByteList;
        private String pictureUrls;
        /**
         * Kept as a String; nothing here parses it into a number.
         */
        private String purchasePrice;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public List<String> getPictureByteList() {
            return pictureByteList;
        }

        public String getPictureUrls() {
            return pictureUrls;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setPictureByteList(List<String> pictureByteList) {
            this.pictureByteList = pictureByteList;
        }

        public void setPictureUrls(String pictureUrls) {
            this.pictureUrls = pictureUrls;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }
    }
}
