/*
 * Only two callbacks: a ProvinceClubBean list on success, or a status and message on failure;
 * there is no user_token.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.ProvinceClubBean;

import java.util.List;

public interface V_ProvinceClub {
    void getProvinceClub_success(List<ProvinceClubBean> provinceClubBeanList );
    void getProvinceClub_fail(int status,String msg);
}
