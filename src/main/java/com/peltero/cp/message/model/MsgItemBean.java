/*
 * Models a message response: a code string, a message count and a list of MsgsBean entries, with
 * the nested class holding the fields of one message. Every accessor reads or writes its field
 * directly, with no checks or defaults beyond Java's own, so unset strings and the list are null
 * and unset numbers are zero.
 */
package com.peltero.cp.message.model;

import java.util.List;

public class MsgItemBean {

    private String code;
    /**
     * Stored as a double even though it counts items, so callers showing it as a whole number must
     * convert it, e.g. 3.0 becomes 3 after a cast to int.
     */
    private double msgCount;
    private List<MsgsBean> msgs;

    public String getCode() {
        return code;
    }

    public double getMsgCount() {
        return msgCount;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this bean; it is null
     * until setMsgs is called.
     */
    public List<MsgsBean> getMsgs() {
        return msgs;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsgCount(double msgCount) {
        this.msgCount = msgCount;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setMsgs(List<MsgsBean> msgs) {
        this.msgs = msgs;
    }

    /**
     * One message with thirteen string fields and a long id; dates and statuses stay as raw
     * strings, so any comparison or parsing happens in the caller.
     */
    public static class MsgsBean {

        private String businessTag;
        private String createDate;
        private String hint;
        /**
         * Primitive long, so an entry whose id was never set reads 0 rather than null.
         */
        private long id;
        private String message;
        private String messageNo;
        private String msgBusinessType;
        private String parentMerchantNo;
        private String pushType;
        private String receiver;
        private String settleBankCardNo;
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

        /**
         * Status is a free-form string; no set of valid values is enforced here.
         */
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
