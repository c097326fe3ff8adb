/*
 * Declares one no-argument void method, unlike I_CityClub, whose method takes a pid.
 */
package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 省
 */
public interface I_ProvinceClub {

    void getProvinceClub();

}
