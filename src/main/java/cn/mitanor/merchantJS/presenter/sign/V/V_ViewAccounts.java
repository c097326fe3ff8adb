/*
 * Account-view callbacks: a ViewAccountsBean on success, a code and message on failure, plus
 * user_token.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.ViewAccountsBean;

public interface V_ViewAccounts {

    //查看收款账号
    void getViewAccounts_success(ViewAccountsBean bean);

    void getViewAccounts_fail(int code, String msg);

    void user_token(int status, String msg);
}
