/*
 * Nests data three levels deep: a top-level amount and payCompany string with a list of
 * per-company entries, each entry holding its own amount, payCompany and list of fee items, and
 * each fee item carrying a product code, name, rate, type and list of supported banks. All values
 * are strings or lists stored by reference, with no parsing, copying or checks.
 */
package com.peltero.cp.model;

import java.util.List;

public class ProceedsFeeAndBank {
    private String payFeeAmount;
    private String payCompany;
    /**
     * The top-level payFeeAmount and payCompany are independent of the same-named fields in each
     * list entry; nothing here sums or copies between them.
     */
    private List<payComFeeAndBankModel> payCompanyList;

    public String getPayCompany() {
        return payCompany;
    }

    public List<payComFeeAndBankModel> getPayCompanyList() {
        return payCompanyList;
    }

    public String getPayFeeAmount() {
        return payFeeAmount;
    }

    public void setPayCompany(String payCompany) {
        this.payCompany = payCompany;
    }

    public void setPayCompanyList(List<payComFeeAndBankModel> payCompanyList) {
        this.payCompanyList = payCompanyList;
    }

    public void setPayFeeAmount(String payFeeAmount) {
        this.payFeeAmount = payFeeAmount;
    }

    /**
     * As a non-static inner class, each instance is tied to an enclosing ProceedsFeeAndBank and is
     * created as outer.new payComFeeAndBankModel(); its implicit constructor takes that outer
     * instance, so there is no true no-argument constructor.
     */
    public class payComFeeAndBankModel {
        private List<FeeInfoItem> feeInfoList;
        private String payCompany;
        private String payFeeAmount;

        public List<FeeInfoItem> getFeeInfoList() {
            return feeInfoList;
        }

        public String getPayCompany() {
            return payCompany;
        }

        public String getPayFeeAmount() {
            return payFeeAmount;
        }

        public void setFeeInfoList(List<FeeInfoItem> feeInfoList) {
            this.feeInfoList = feeInfoList;
        }

        public void setPayCompany(String payCompany) {
            this.payCompany = payCompany;
        }

        public void setPayFeeAmount(String payFeeAmount) {
            this.payFeeAmount = payFeeAmount;
        }

        /**
         * Also non-static, so a FeeInfoItem needs an enclosing payComFeeAndBankModel, which in
         * turn needs a ProceedsFeeAndBank.
         */
        public class FeeInfoItem {
            private String feeProduct;
            private String feeProductName;
            private String feeRate;
            private String feeType;
            /**
             * Stays null until set, and the getter returns the stored list itself rather than a
             * copy.
             */
            private List<String> supportBanks;

            public String getFeeProduct() {
                return feeProduct;
            }

            public String getFeeProductName() {
                return feeProductName;
            }

            public String getFeeRate() {
                return feeRate;
            }

            public String getFeeType() {
                return feeType;
            }

            public List<String> getSupportBanks() {
                return supportBanks;
            }

            public void setFeeProduct(String feeProduct) {
                this.feeProduct = feeProduct;
            }

            public void setFeeProductName(String feeProductName) {
                this.feeProductName = feeProductName;
            }

            public void setFeeRate(String feeRate) {
                this.feeRate = feeRate;
            }

            public void setFeeType(String feeType) {
                this.feeType = feeType;
            }

            public void setSupportBanks(List<String> supportBanks) {
                this.supportBanks = supportBanks;
            }
        }
    }
}
