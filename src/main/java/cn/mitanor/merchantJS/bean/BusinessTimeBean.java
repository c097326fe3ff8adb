/*
 * Holds one business-time entry of six String values: a beginDay and endDay range, an openTime and
 * closeTime, an isUse flag and an id.
 */
package cn.mitanor.merchantJS.bean;

public class BusinessTimeBean {
    private String beginDay;
    private String endDay;
    private String openTime;
    private String closeTime;
    /**
     * isUse is a String rather than a boolean, so checks on it must compare text with equals, not
     * ==.
     */
    private String isUse;
    private String id;

    public String getBeginDay() {
        return beginDay;
    }

    public void setBeginDay(String beginDay) {
        this.beginDay = beginDay;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
