/*
 * Result callbacks for merchant labels: a MerchantLabelBean list on success, a code and message on
 * failure, and user_token status.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.MerchantLabelBean;

import java.util.List;

public interface V_MerchantLabel {

    //商户标签
    void getMerchantLabel_success(List<MerchantLabelBean> merchantLabelBeanList);

    void getMerchantLabel_fail(int code, String msg);

    void user_token(int status, String msg);
}
