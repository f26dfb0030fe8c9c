/*
 * Carries a system number, a code and an untyped product info map, each with a plain getter and
 * setter.
 */
package com.peltero.cp.collect.model;

import java.util.Map;

public class YeePayFeeBean {

    private String bizSystemNo;
    private String code;
    /**
     * Values are typed Object, so readers must cast them. The map is stored and returned by
     * reference.
     */
    private Map<String, Object> productInfoMap;

    public String getBizSystemNo() {
        return bizSystemNo;
    }

    public String getCode() {
        return code;
    }

    public Map<String, Object> getProductInfoMap() {
        return productInfoMap;
    }

    public void setBizSystemNo(String bizSystemNo) {
        this.bizSystemNo = bizSystemNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setProductInfoMap(Map<String, Object> productInfoMap) {
        this.productInfoMap = productInfoMap;
    }
}
