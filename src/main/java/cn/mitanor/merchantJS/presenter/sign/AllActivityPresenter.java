/*
 * Loads a merchant's activities for a time range and page. getAllActivity fills a new
 * AllActivityModel and passes it to HttpHelper.requestGetBySyn for RequestUrl.activityAddList. The
 * outcome goes to the V_AllActivity view held since construction. The view gets a success only
 * when the body is not "[]" and JsonUtility.fromBean returns a non-null AllActivityBean. Otherwise
 * it gets the fail method with code 6.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.AllActivityBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.AllActivityModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_AllActivity;
import cn.mitanor.merchantJS.presenter.sign.V.V_AllActivity;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 所有活动
 */

public class AllActivityPresenter implements I_AllActivity{
    V_AllActivity allActivity;
    AllActivityModel allActivityModel;

    public AllActivityPresenter(V_AllActivity allActivity) {
        this.allActivity = allActivity;
    }

    @Override
    public void getAllActivity(String merchantId, String startTime, String endTime, int pageNum,int pageSize) {
        allActivityModel = new AllActivityModel();
        allActivityModel.setMerchantId(merchantId);
        allActivityModel.setStartTime(startTime);
        allActivityModel.setEndTime(endTime);
        allActivityModel.setPageNum(pageNum);
        allActivityModel.setPageSize(pageSize);

        HttpHelper.requestGetBySyn(RequestUrl.activityAddList, allActivityModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String data) {
                // Example: a body of "[]" skips parsing and calls getAllActivity_fail(6, "[]"), so
                // an empty result reaches the view as a failure rather than as an empty bean.
                if (!data.equals("[]")) {
                    AllActivityBean listBean = JsonUtility.fromBean(data, AllActivityBean.class);
                            if (listBean != null) {
                                allActivity.getAllActivity_success(listBean);
                            } else {
                                // Reached when fromBean returns null for a non-empty body. The raw
                                // body is sent as the message so the view can log or show it.
                                allActivity.getAllActivity_fail(6, data);
                            }
                        } else {
                            allActivity.getAllActivity_fail(6, data);
                        }
                    }
                    @Override
                    public void onFailed(int code, String errorMessage) {
                        allActivity.getAllActivity_fail(code, errorMessage);
                    }

                // A token response goes to user_token, separate from ordinary failures, and keeps
                // the callback's code and message.
                @Override
                public void onSacveToken(int code, String errorMessage) {
                    allActivity.user_token(code, errorMessage);
                }
            });

        }



}
