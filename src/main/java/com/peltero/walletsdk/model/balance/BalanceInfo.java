/*
 * Holds one balance-change record as a plain mutable bean with a getter and setter for each field,
 * and no accessor checks its input. Only getTradeType normalizes its value, so callers can compare
 * or display the trade type without a null check, while the other string getters may return null.
 */
package com.peltero.walletsdk.model.balance;

/**
 * 余额变动信息
 */
public class BalanceInfo {
    /**
     * 订单金额
     */
    private double orderAmount;
    /**
     *业务订单号
     */
    private String orderNo;
    /**
     * 交易描述
     */
    private String tradeDes;
    /**
     * 交易时间
     */
    private String tradeTime;
    /**
     * 交易类型编码
     */
    private String tradeType;
    /**
     * 交易类型描述
     */
    private String tradeTypeDes;
    /**
     * 类型
     */
    private String type;
    /**
     * 业务唯一流水号
     */
    private String uniqueFlowNo;

    /**
     * Amount is a primitive double, so a record built without it reads 0.0 rather than null.
     */
    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTradeDes() {
        return tradeDes;
    }

    public void setTradeDes(String tradeDes) {
        this.tradeDes = tradeDes;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    /**
     * Returns an empty string instead of null, so an unset trade type yields "" and callers can
     * call equals or length on it directly.
     */
    public String getTradeType() {
        return tradeType==null?"":tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getTradeTypeDes() {
        return tradeTypeDes;
    }

    public void setTradeTypeDes(String tradeTypeDes) {
        this.tradeTypeDes = tradeTypeDes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUniqueFlowNo() {
        return uniqueFlowNo;
    }

    public void setUniqueFlowNo(String uniqueFlowNo) {
        this.uniqueFlowNo = uniqueFlowNo;
    }
}
