/*
 * Holds an adcode and a citycode as plain strings with getters and setters; neither is checked or
 * derived from the other.
 */
package cn.mitanor.merchantJS.model;

/**
 * 商圈列表
 */

public class BusinessCircleListModel {
    private String adcode;
    private String citycode;

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }
}
