/*
 * Receives a ServiceBean on success, a code and message on failure, and user_token status.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.ServiceBean;

public interface V_Service {

    void getService_success(ServiceBean serviceBean);

    void getService_fail(int code, String msg);

    void user_token(int status, String msg);
}
