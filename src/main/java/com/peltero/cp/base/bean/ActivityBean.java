/*
 * Holds one activity's display and status data together with the list of merchant tasks attached
 * to it. Each field has a plain getter and setter with no checks or conversion, and field
 * declarations are interleaved with the accessors.
 */
package com.peltero.cp.base.bean;

import java.util.List;

/**
 * 活动首页 数据 实体类
 */

public class ActivityBean {

    /**
     * All of these string fields are null until set.
     */
    private String activityName;
    /**
     * Being a boolean, this field's getter is named isAttendActivityFlag, following the JavaBeans
     * pattern for boolean properties.
     */
    private boolean attendActivityFlag;
    private String posterUrl;
    private String bannerUrl;
    private String activityStatus;
    private String code;
    private String activityUrl;

    /**
     * This int flag defaults to 0 when it is never set, and it is returned exactly as stored.
     */
    private int newBieFlag;

    public int getNewBieFlag() {
        return newBieFlag;
    }

    public void setNewBieFlag(int newBieFlag) {
        this.newBieFlag = newBieFlag;
    }

    public int getUnCompleteFlag() {
        return unCompleteFlag;
    }

    public void setUnCompleteFlag(int unCompleteFlag) {
        this.unCompleteFlag = unCompleteFlag;
    }

    /**
     * Declared after its accessors, which makes no difference in Java. Like newBieFlag, it
     * defaults to 0.
     */
    private int unCompleteFlag;

    public List<MerchantTaskListBean> getMerchantTaskList() {
        return merchantTaskList;
    }

    public void setMerchantTaskList(List<MerchantTaskListBean> merchantTaskList) {
        this.merchantTaskList = merchantTaskList;
    }

    /**
     * This list is null until set. The getter returns the same list object, so changes made
     * through it affect this bean.
     */
    private List<MerchantTaskListBean> merchantTaskList;

    public String getActivityStatusDesc() {
        return activityStatusDesc;
    }

    public void setActivityStatusDesc(String activityStatusDesc) {
        this.activityStatusDesc = activityStatusDesc;
    }

    /**
     * A free-text description kept separately from the activityStatus code.
     */
    private String activityStatusDesc;
    private String activityType;
    private String activityNo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    /**
     * This setter sits apart from the other activityNo accessor but sets the same field.
     */
    public void setActivityNo(String activityNo) {
        this.activityNo = activityNo;
    }

    public String getActivityNo() {
        return activityNo;
    }

    public boolean isAttendActivityFlag() {
        return attendActivityFlag;
    }

    public void setAttendActivityFlag(boolean attendActivityFlag) {
        this.attendActivityFlag = attendActivityFlag;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }


    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }


    /**
     * Declared static, so instances can be created without an enclosing ActivityBean. Each
     * instance holds one task of the activity.
     */
    public static class MerchantTaskListBean {

        /**
         * completedValue and taskValue are ints that default to 0. They are stored and returned as
         * given, with no relation enforced between them.
         */
        private int completedValue;
        private String taskName;
        private String rewards;
        private String taskNo;
        private String taskStatus;
        private int taskValue;
        /**
         * A free-text description kept alongside the taskStatus code.
         */
        private String taskStatusDesc;

        public void setCompletedValue(int completedValue) {
            this.completedValue = completedValue;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setRewards(String rewards) {
            this.rewards = rewards;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }

        public void setTaskStatus(String taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTaskValue(int taskValue) {
            this.taskValue = taskValue;
        }

        public int getCompletedValue() {
            return completedValue;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getRewards() {
            return rewards;
        }

        public String getTaskNo() {
            return taskNo;
        }

        public String getTaskStatus() {
            return taskStatus;
        }

        public int getTaskValue() {
            return taskValue;
        }

        public String getTaskStatusDesc() {
            return taskStatusDesc;
        }

        public void setTaskStatusDesc(String taskStatusDesc) {
            this.taskStatusDesc = taskStatusDesc;
        }
    }
}
