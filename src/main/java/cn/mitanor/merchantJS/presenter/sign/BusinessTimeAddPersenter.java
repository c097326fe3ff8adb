/*
 * Adds a business-hours entry for a merchant by POSTing merchantId with weekday and time bounds
 * through HttpHelper.post, then routes the result to the V_BusinessTimeAdd view set in the
 * constructor. It uses POST, while the edit, delete and enable presenters use PUT. On success the
 * body string is handed to the view as is, and failure and token callbacks forward their status
 * and message unchanged.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.BusinessTimeAddMode;
import cn.mitanor.merchantJS.presenter.sign.I.I_BusinessTimeAdd;
import cn.mitanor.merchantJS.presenter.sign.V.V_BusinessTimeAdd;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * Description：营业时间的添加P
 */
public class BusinessTimeAddPersenter implements I_BusinessTimeAdd {

    BusinessTimeAddMode timeMode;
    V_BusinessTimeAdd businessTime;

    public BusinessTimeAddPersenter(V_BusinessTimeAdd ls){
        this.businessTime = ls;
    }

    //添加营业时间
    @Override
    public void getBusinessTimeAdd(String merchantId, String weekStart, String weekEnd, String timeStart, String timeEnd) {
      //请求体
        timeMode = new BusinessTimeAddMode();
        timeMode.setMerchantId(merchantId);
        timeMode.setWeekStart(weekStart);
        timeMode.setWeekEnd(weekEnd);
        timeMode.setTimeStart(timeStart);
        timeMode.setTimeEnd(timeEnd);



        // No id is set on this model, only the merchant and the range, and no value is validated
        // before sending.
        HttpHelper.post(RequestUrl.businessTimeAdd, timeMode, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                businessTime.getBusinessTimeAdd_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                businessTime.getBusinessTimeAdd_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                businessTime.user_token(status, message);
            }
        });



    }


}
