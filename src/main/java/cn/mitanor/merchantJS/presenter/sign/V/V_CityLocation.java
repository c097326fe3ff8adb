/*
 * Callback contract with a CityLocationBean on success and an int result with resultNote on
 * failure, and no user_token callback.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.CityLocationBean;

public interface V_CityLocation {

    void getCityLocation_success(CityLocationBean bean);

    void getCityLocation_fail(int result, String resultNote);

}
