/*
 * Mirrors V_MerchanAllCateSecondary with a 1 suffix on the success and fail names, so a class
 * implementing both keeps separate callbacks while sharing user_token.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.AllCateSecondaryBean;

import java.util.List;

public interface V_MerchanAllCateSecondary1 {

    void getMerchantAllCateSecondary_success1(List<AllCateSecondaryBean> bean);

    void getMerchantAllCateSecondary_fail1(int result, String resultNote);

    void user_token(int result, String resultNote);

}
