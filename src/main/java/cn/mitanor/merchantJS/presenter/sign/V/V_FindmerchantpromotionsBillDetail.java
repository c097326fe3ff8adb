/*
 * Callback contract whose success method receives a FindmerchantpromotionsBillDetailBean, while
 * fail and user_token each take an int result code and resultNote text as arguments.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.FindmerchantpromotionsBillDetailBean;

public interface V_FindmerchantpromotionsBillDetail {

    void getFindmerchantpromotionsBillDetail_success(FindmerchantpromotionsBillDetailBean bean);

    void getFindmerchantpromotionsBillDetail_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
