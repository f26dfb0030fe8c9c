/*
 * Nests fee data three levels deep. At the top are a pay company and a fee amount; below that is a
 * list of per-company models with their own company and fee amount; each model holds fee items
 * giving product, name, rate, type and supported banks. The nested classes are inner, not static,
 * so each instance is bound to an enclosing one: a payComFeeAndBankModel needs a
 * ProceedsFeeAndBank, and a FeeInfoItem needs a payComFeeAndBankModel. All fields are plain
 * strings or lists stored as given.
 */
package com.peltero.cp.collect.model;

import java.util.List;

public class ProceedsFeeAndBank {

    private String payCompany;

    private String payFeeAmount;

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
     * Created as outer.new payComFeeAndBankModel(). Its payCompany and payFeeAmount fields shadow
     * the outer fields of the same names, so inside this class those names mean the model's own
     * values.
     */
    public class payComFeeAndBankModel {
        private String payCompany;

        private String payFeeAmount;

        private List<FeeInfoItem> feeInfoList;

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
         * Created as model.new FeeInfoItem() from an existing payComFeeAndBankModel. supportBanks
         * is stored and returned by reference.
         */
        public class FeeInfoItem {
            private String feeProduct;

            private String feeProductName;

            private String feeRate;

            private String feeType;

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
