/*
 * Holds an activity's name, description and status as strings, with plain getters and setters.
 * Unset fields stay null.
 */
package com.peltero.cp.home.model;


public class HomeActInfo {

    private String activityName;
    private String activityDesc;
    private String activityStatus;

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    @Override
    public String toString() {
        // Quotes each field, e.g. HomeActInfo{activityName='A', activityDesc='B',
        // activityStatus='on'}; a null field prints as 'null'.
        return "HomeActInfo{" +
                "activityName='" + activityName + '\'' +
                ", activityDesc='" + activityDesc + '\'' +
                ", activityStatus='" + activityStatus + '\'' +
                '}';
    }
}
