/*
 * Callback contract: success receives a String; fail and user_token take an int result and
 * resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_EmployeesAdd {

    void getEmployeesAdd_success(String data);

    void getEmployeesAdd_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
