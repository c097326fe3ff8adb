/*
 * Callback contract whose success method receives a GetCouponBean, while fail and user_token take
 * an int result and resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.GetCouponBean;

public interface V_GetCoupon {

    void getGetCoupon_success(GetCouponBean bean);

    void getGetCoupon_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
