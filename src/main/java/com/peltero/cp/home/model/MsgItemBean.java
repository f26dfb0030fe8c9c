/*
 * Holds a message group: a code, a message count and a list of MsgsBean entries, each with text,
 * identifiers, dates and status fields as plain values. Getters hand back stored references, and
 * setters replace them without copying or validation.
 */
package com.peltero.cp.home.model;

import java.util.List;


public class MsgItemBean {

    private String code;
    /**
     * Kept as a double rather than an int, so a whole count such as 3 reads back as 3.0.
     */
    private double msgCount;
    /**
     * May be null when never set. It is not checked against msgCount.
     */
    private List<MsgsBean> msgs;

    public String getCode() {
        return code;
    }

    public double getMsgCount() {
        return msgCount;
    }

    public List<MsgsBean> getMsgs() {
        // Returns the stored list itself, so changes made by the caller affect this bean.
        return msgs;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsgCount(double msgCount) {
        this.msgCount = msgCount;
    }

    public void setMsgs(List<MsgsBean> msgs) {
        this.msgs = msgs;
    }

    /**
     * Static, so entries can be created without an enclosing MsgItemBean instance.
     */
    public static class MsgsBean {

        private String businessTag;
        /**
         * Dates are kept as unparsed strings, so their format is whatever the setter received.
         */
        private String createDate;
        private String hint;
        /**
         * A primitive long that reads back as 0 when never set, so 0 cannot be told apart from a
         * missing id.
         */
        private long id;
        private String message;
        private String messageNo;
        private String msgBusinessType;
        private String parentMerchantNo;
        private String pushType;
        private String receiver;
        private String settleBankCardNo;
        private String source;
        private String status;
        private String title;
        private String updateDate;

        public String getBusinessTag() {
            return businessTag;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getHint() {
            return hint;
        }

        public long getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public String getMessageNo() {
            return messageNo;
        }

        public String getMsgBusinessType() {
            return msgBusinessType;
        }

        public String getParentMerchantNo() {
            return parentMerchantNo;
        }

        public String getPushType() {
            return pushType;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getSettleBankCardNo() {
            return settleBankCardNo;
        }

        public String getSource() {
            return source;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setBusinessTag(String businessTag) {
            this.businessTag = businessTag;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMessageNo(String messageNo) {
            this.messageNo = messageNo;
        }

        public void setMsgBusinessType(String msgBusinessType) {
            this.msgBusinessType = msgBusinessType;
        }

        public void setParentMerchantNo(String parentMerchantNo) {
            this.parentMerchantNo = parentMerchantNo;
        }

        public void setPushType(String pushType) {
            this.pushType = pushType;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setSettleBankCardNo(String settleBankCardNo) {
            this.settleBankCardNo = settleBankCardNo;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }
    }
}
