/*
 * MessageInfoBean callbacks: the bean on success, a code and message on failure, plus user_token
 * status.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.MessageInfoBean;

public interface V_MessageInfo {

    //商户消息
    void getMessageInfo_success(MessageInfoBean messageInfoBean);

    void getMessageInfo_fail(int code, String msg);

    void user_token(int status, String msg);
}
