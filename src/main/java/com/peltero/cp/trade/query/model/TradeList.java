/*
 * Response envelope for an order query, holding a result code, message, status and merchant
 * numbers beside a list of order entries. Each entry is a nested OrderListBean, and
 * TradeComparator orders those entries by their cash status. Only the nested bean implements
 * Serializable, so single entries can be serialized on their own while the envelope cannot. Every
 * accessor stores or returns its value as given, with no checks, copies or defaults.
 */
package com.peltero.cp.trade.query.model;

import java.io.Serializable;
import java.util.List;

public class TradeList {

    private String code;
    private String merchantNo;
    private String message;
    /**
     * Stays null until setOrderList is called, so callers must check for null before iterating or
     * sorting.
     */
    private List<OrderListBean> orderList;
    private String parentMerchantNo;
    private String status;



    public String getCode() {
        return this.code;
    }

    public String getMerchantNo() {
        return this.merchantNo;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Returns the stored list itself, so sorting it in place, for example with TradeComparator,
     * reorders the list held by this response.
     */
    public List<OrderListBean> getOrderList() {
        return this.orderList;
    }

    public String getParentMerchantNo() {
        return this.parentMerchantNo;
    }

    public String getStatus() {
        return this.status;
    }

    public void setCode(String str) {
        this.code = str;
    }

    public void setMerchantNo(String str) {
        this.merchantNo = str;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes made through either
     * reference are visible through both.
     */
    public void setOrderList(List<OrderListBean> list) {
        this.orderList = list;
    }

    public void setParentMerchantNo(String str) {
        this.parentMerchantNo = str;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    /**
     * All its state is Strings and one double, so default Java serialization covers every field
     * without custom code.
     */
    public static class OrderListBean implements Serializable{
        private String cashCardNo;
        /**
         * TradeComparator tests this against "success", ignoring case, and treats null as not
         * successful. In an ascending sort, an entry with status "SUCCESS" compared with one whose
         * status is null gets compare(...) == 1, so successful entries end up after the others.
         */
        private String cashStatus;
        private String cashSuccessDate;
        private String inAccountAmount;
        private String orderAmount;
        private String payBankCardNo;
        private String payCardBankCode;
        /**
         * Defaults to 0.0 when never set, so a missing fee cannot be told apart from a zero fee.
         */
        private double payFee;
        private String payPersonerName;
        private String paySuccessDate;
        private String rebateAmount;
        private String requestDate;
        private String requestNo;
        private String settleBankCardNo;
        private String settleCardBankCode;
        private String settleType;
        /**
         * Kept separately from cashStatus; TradeComparator reads only cashStatus and ignores this
         * field.
         */
        private String status;
        private String uniqueOrderNo;


        public String getCashCardNo() {
            return this.cashCardNo;
        }

        /**
         * TradeComparator reads this for both entries on each comparison, so changing an entry's
         * value while a sort is running can leave the order inconsistent.
         */
        public String getCashStatus() {
            return this.cashStatus;
        }

        public String getCashSuccessDate() {
            return this.cashSuccessDate;
        }

        public String getInAccountAmount() {
            return this.inAccountAmount;
        }

        public String getOrderAmount() {
            return this.orderAmount;
        }

        public String getPayBankCardNo() {
            return this.payBankCardNo;
        }

        public String getPayCardBankCode() {
            return this.payCardBankCode;
        }

        public double getPayFee() {
            return this.payFee;
        }

        public String getPayPersonerName() {
            return this.payPersonerName;
        }

        public String getPaySuccessDate() {
            return this.paySuccessDate;
        }

        public String getRebateAmount() {
            return this.rebateAmount;
        }

        public String getRequestDate() {
            return this.requestDate;
        }

        public String getRequestNo() {
            return this.requestNo;
        }

        public String getSettleBankCardNo() {
            return this.settleBankCardNo;
        }

        public String getSettleCardBankCode() {
            return this.settleCardBankCode;
        }

        public String getSettleType() {
            return this.settleType;
        }

        public String getStatus() {
            return this.status;
        }

        public String getUniqueOrderNo() {
            return this.uniqueOrderNo;
        }


        public void setCashCardNo(String str) {
            this.cashCardNo = str;
        }

        public void setCashStatus(String str) {
            this.cashStatus = str;
        }

        public void setCashSuccessDate(String str) {
            this.cashSuccessDate = str;
        }

        public void setInAccountAmount(String str) {
            this.inAccountAmount = str;
        }

        public void setOrderAmount(String str) {
            this.orderAmount = str;
        }

        public void setPayBankCardNo(String str) {
            this.payBankCardNo = str;
        }

        public void setPayCardBankCode(String str) {
            this.payCardBankCode = str;
        }

        public void setPayFee(double d) {
            this.payFee = d;
        }

        public void setPayPersonerName(String str) {
            this.payPersonerName = str;
        }

        public void setPaySuccessDate(String str) {
            this.paySuccessDate = str;
        }

        public void setRebateAmount(String str) {
            this.rebateAmount = str;
        }

        public void setRequestDate(String str) {
            this.requestDate = str;
        }

        public void setRequestNo(String str) {
            this.requestNo = str;
        }

        public void setSettleBankCardNo(String str) {
            this.settleBankCardNo = str;
        }

        public void setSettleCardBankCode(String str) {
            this.settleCardBankCode = str;
        }

        public void setSettleType(String str) {
            this.settleType = str;
        }

        public void setStatus(String str) {
            this.status = str;
        }

        public void setUniqueOrderNo(String str) {
            this.uniqueOrderNo = str;
        }
    }
}
