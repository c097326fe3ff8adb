/*
 * Edits one business-hours entry, chosen by id, with new weekday and time ranges by sending a PUT
 * through HttpHelper.put, and forwards the outcome to the V_BusinessTimeEdit view passed to the
 * constructor. All five values are sent as strings exactly as given. No range or format check
 * happens here, so nothing on this side makes sure weekStart comes before weekEnd. Success passes
 * the raw body unparsed, and failures and token callbacks pass through unchanged.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.BusinessTimeEditMode;
import cn.mitanor.merchantJS.presenter.sign.I.I_BusinessTimeEdit;
import cn.mitanor.merchantJS.presenter.sign.V.V_BusinessTimeEdit;

import com.my.fakerti.net.callback.HttpResponseCallback;

public class BusinessEditPersenter implements I_BusinessTimeEdit {
    BusinessTimeEditMode timeMode;
    V_BusinessTimeEdit businessTime;

    public BusinessEditPersenter(V_BusinessTimeEdit ls){
        this.businessTime = ls;
    }

    //修改营业时间
    @Override
    public void getBusinessTimeEdit(String id,
                                    String weekStart,
                                    String weekEnd,
                                    String timeStart,
                                    String timeEnd) {

        //请求体
        timeMode = new BusinessTimeEditMode();
        // The id selects the existing entry; the other four setters carry the replacement range.
        timeMode.setId(id);
        timeMode.setWeekStart(weekStart);
        timeMode.setWeekEnd(weekEnd);
        timeMode.setTimeStart(timeStart);
        timeMode.setTimeEnd(timeEnd);

        HttpHelper.put(RequestUrl.businessTimeEdit, timeMode, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                businessTime.getBusinessTimeEdit_success(result);

            }

            @Override
            public void onFailed(int status, String message) {
                businessTime.getBusinessTimeEdit_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                businessTime.user_token(status, message);
            }
        });
    }
}
