/*
 * Message callbacks: one MessageBean on success, a code and message on failure, plus user_token.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.MessageBean;

public interface V_Message {

    //商户消息
    void getMessage_success(MessageBean messageBean);

    void getMessage_fail(int code, String msg);

    void user_token(int status, String msg);
}
