/*
 * Add-staff callbacks: a String result on success, a code and message on failure, plus user_token.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_SalesmanAdd {

    //添加员工
    void getSalesmanAdd_success(String  bean);

    void getSalesmanAdd_fail(int code, String msg);

    void user_token(int status, String msg);
}
