/*
 * Callback contract whose success receives a List of BusinessCircleLisstBean; the fail callback is
 * spelled getBusinessCircleList_fail, so implementers must match each name exactly.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.BusinessCircleLisstBean;

import java.util.List;

public interface V_BusinessCircleLisst {

    void getBusinessCircleLisst_success(List<BusinessCircleLisstBean> bean);

    void getBusinessCircleList_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
