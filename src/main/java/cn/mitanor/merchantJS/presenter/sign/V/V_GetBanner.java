/*
 * Callback contract whose success method receives a List of GetBannerBean, while fail and
 * user_token take an int result and resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.GetBannerBean;

import java.util.List;

public interface V_GetBanner {

    void getGetBanner_success(List<GetBannerBean> bean);

    void getGetBanner_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
