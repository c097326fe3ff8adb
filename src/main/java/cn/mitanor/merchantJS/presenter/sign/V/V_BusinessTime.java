/*
 * Callback contract whose success method receives a List of BusinessTimeBean, while fail and
 * user_token take an int result and resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.BusinessTimeBean;

import java.util.List;

public interface V_BusinessTime {

    void getBusinessTime_success(List<BusinessTimeBean> bean);

    void getBusinessTime_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
