/*
 * Callback contract whose success method receives a List of CateTopBean, while fail and user_token
 * each take an int result plus resultNote text.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.CateTopBean;

import java.util.List;

public interface V_AllCateTop {

    void getAllCateTop_success(List<CateTopBean> bean);

    void getAllCateTop_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
