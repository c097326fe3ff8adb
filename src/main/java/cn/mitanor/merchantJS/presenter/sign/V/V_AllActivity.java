/*
 * Callback contract whose success method receives an AllActivityBean, while fail and user_token
 * both take an int result code and resultNote text.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.AllActivityBean;

public interface V_AllActivity {

    void getAllActivity_success(AllActivityBean bean);

    void getAllActivity_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
