/*
 * Callback contract whose success method receives a List of AllCateSecondaryBean, while fail and
 * user_token each take an int result code and resultNote text.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.AllCateSecondaryBean;

import java.util.List;

public interface V_MerchanAllCateSecondary {

    void getMerchantAllCateSecondary_success(List<AllCateSecondaryBean> bean);

    void getMerchantAllCateSecondary_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
