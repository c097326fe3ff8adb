/*
 * Callback contract with a List of CityClubBean on success and an int result with resultNote on
 * failure, and no user_token callback.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.CityClubBean;

import java.util.List;

public interface V_CityClub {

    void getCityClub_success(List<CityClubBean> bean);

    void getCityClub_fail(int result, String resultNote);

}
