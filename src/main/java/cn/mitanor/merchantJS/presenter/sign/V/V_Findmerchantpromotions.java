/*
 * Callback contract whose success method receives a FindmerchantpromotionsBean, while fail and
 * user_token take an int result code and resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.FindmerchantpromotionsBean;

public interface V_Findmerchantpromotions {

    void getFindmerchantpromotions_success(FindmerchantpromotionsBean bean);

    void getFindmerchantpromotions_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
