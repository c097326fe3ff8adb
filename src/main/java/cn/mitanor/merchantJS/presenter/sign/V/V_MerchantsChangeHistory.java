/*
 * Change-history callbacks: a MerchantsChangeHistoryBean on success, a code and message on
 * failure, and a user_token status callback.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.MerchantsChangeHistoryBean;

public interface V_MerchantsChangeHistory {

    //商户变更历史
    void getMerchantsChangeHistory_success(MerchantsChangeHistoryBean bean);

    void getMerchantsChangeHistory_fail(int code, String msg);

    void user_token(int status, String msg);
}
