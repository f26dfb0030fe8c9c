/*
 * Holds a merchant report as plain getters and setters with no logic. It has a code string and a
 * list of DataBean, each grouping under a year and month a merchant count and a list of
 * MerchantInfosBean records. Unset lists stay null and unset ints stay 0, so readers must check
 * for null before iterating. Nothing here keeps merchantNum in step with the size of
 * merchantInfos.
 */
package com.peltero.cp.sale.model;

import java.util.List;

public class SaleMerchant {

    private String code;

    /**
     * Null until setData is called. getData returns this same list, so changes made through it
     * alter the model.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored apart from merchantInfos; no code here derives one from the other.
         */
        private int merchantNum;
        private int month;
        private int year;

        /**
         * Null until set; the getter exposes the stored list itself, not a copy.
         */
        private List<MerchantInfosBean> merchantInfos;

        public List<MerchantInfosBean> getMerchantInfos() {
            return merchantInfos;
        }

        public int getMerchantNum() {
            return merchantNum;
        }

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }

        public void setMerchantInfos(List<MerchantInfosBean> merchantInfos) {
            this.merchantInfos = merchantInfos;
        }

        public void setMerchantNum(int merchantNum) {
            this.merchantNum = merchantNum;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public static class MerchantInfosBean {
            /**
             * The flag fields are plain ints that default to 0; this class gives them no range or
             * meaning.
             */
            private int authFlag;
            private int authWalletFlag;
            /**
             * Kept as text exactly as set; nothing here parses it into a date.
             */
            private String createTime;
            private String merchantName;
            private String merchantNo;
            private String mobilePhone;
            /**
             * Each record carries its own year and month as well as those of the DataBean that
             * holds it.
             */
            private int month;
            private String parentMerchantNo;
            private int tradeFlag;
            private int vipFlag;
            private int year;

            public int getAuthFlag() {
                return authFlag;
            }

            public int getAuthWalletFlag() {
                return authWalletFlag;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getMerchantNo() {
                return merchantNo;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public int getMonth() {
                return month;
            }

            public String getParentMerchantNo() {
                return parentMerchantNo;
            }

            public int getTradeFlag() {
                return tradeFlag;
            }

            public int getVipFlag() {
                return vipFlag;
            }

            public int getYear() {
                return year;
            }

            public void setAuthFlag(int authFlag) {
                this.authFlag = authFlag;
            }

            public void setAuthWalletFlag(int authWalletFlag) {
                this.authWalletFlag = authWalletFlag;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public void setMerchantNo(String merchantNo) {
                this.merchantNo = merchantNo;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public void setParentMerchantNo(String parentMerchantNo) {
                this.parentMerchantNo = parentMerchantNo;
            }

            public void setTradeFlag(int tradeFlag) {
                this.tradeFlag = tradeFlag;
            }

            public void setVipFlag(int vipFlag) {
                this.vipFlag = vipFlag;
            }

            public void setYear(int year) {
                this.year = year;
            }
        }
    }
}
