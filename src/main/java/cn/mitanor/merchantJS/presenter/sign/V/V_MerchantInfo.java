/*
 * Callback contract whose success method receives a MerchantInfoBean from the bean.result package,
 * while fail and user_token take an int result and resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.result.MerchantInfoBean;

public interface V_MerchantInfo {

    void getMerchantInfo_success(MerchantInfoBean data);

    void getMerchantInfo_fail(int result, String resultNote);

    void user_token(int result, String resultNote);
}
