/*
 * Declares one void method taking latitude, then longitude, both as strings.
 */
package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 根据经纬度获取位置
 */
public interface I_CityLocation {
    void getCityLocation(String lat, String lng);
}
