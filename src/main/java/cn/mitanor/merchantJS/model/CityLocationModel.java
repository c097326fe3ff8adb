/*
 * Holds lat and lng as strings; no range check or number parsing happens in the getters or
 * setters.
 */
package cn.mitanor.merchantJS.model;

/**
 * 根据经纬度获取位置
 */

public class CityLocationModel {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
