/*
 * Callback contract whose success method receives a List of EmployeesListBean, while fail and
 * user_token each take an int result code and resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.EmployeesListBean;

import java.util.List;

public interface V_EmployeesList {

    void getEmployeesList_success(List<EmployeesListBean> bean);

    void getEmployeesList_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
