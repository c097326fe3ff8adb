/*
 * Loads a merchant's business-hours list with a GET through HttpHelper.requestGetBySyn, parses the
 * JSON array into BusinessTimeBean objects and hands them to the V_BusinessTime view from the
 * constructor. Unlike the other fetching presenters, it reports empty or unparsable results by
 * calling the callback's own onFailed with REQUEST_CODE_NULL_DATA, so every failure reaches the
 * view through one path.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.BusinessTimeBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.BusinessTimeMode;
import cn.mitanor.merchantJS.presenter.sign.I.I_BusinessTime;
import cn.mitanor.merchantJS.presenter.sign.V.V_BusinessTime;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class BusinessTimePersenter implements I_BusinessTime {

    BusinessTimeMode timeMode;
    V_BusinessTime businessTime;

    public BusinessTimePersenter(V_BusinessTime ls){
        this.businessTime = ls;
    }
    //获取营业时间列表
    @Override
    public void getBusinessTime(String merchantId) {
        //请求体
        timeMode = new BusinessTimeMode();
        timeMode.setMerchantId(merchantId);

        HttpHelper.requestGetBySyn(RequestUrl.businessTime, timeMode, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // A "[]" body reports REQUEST_CODE_NULL_DATA with the body as message, while a
                // null parse result reports it with an empty message, so the view cannot tell the
                // two cases apart by status alone.
                if (!result.equals("[]")) {
                    List<BusinessTimeBean> ls_bean = JsonUtility.fromList(result, BusinessTimeBean.class);
                    if (ls_bean != null) {
                        //成功
                        businessTime.getBusinessTime_success(ls_bean);
                    } else {
                        //失败
                        onFailed(REQUEST_CODE_NULL_DATA, "");
                    }
                }else {
                    //失败
                    onFailed(REQUEST_CODE_NULL_DATA, result);
                }
            }

            // Also reached from onSuccess for empty or unparsable data, so any change here affects
            // those cases too.
            @Override
            public void onFailed(int status, String message) {
                businessTime.getBusinessTime_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                businessTime.user_token(status, message);
            }
        });


    }
}
