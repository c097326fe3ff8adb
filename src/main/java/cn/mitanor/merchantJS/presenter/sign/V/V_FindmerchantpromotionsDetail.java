/*
 * Callback contract whose success method receives a FindmerchantpromotionsDetailBean, while fail
 * and user_token each take an int result code and resultNote text.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.FindmerchantpromotionsDetailBean;

public interface V_FindmerchantpromotionsDetail {

    void getFindmerchantpromotionsDetail_success(FindmerchantpromotionsDetailBean bean);

    void getFindmerchantpromotionsDetail_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
