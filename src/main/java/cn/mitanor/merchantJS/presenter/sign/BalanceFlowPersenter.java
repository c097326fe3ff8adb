/*
 * Requests a page of account balance flow. setBalanceFlow copies the merchant id, day, page
 * number, page size, begin time and end time into a new BalanceFlowModel. It sends the model via
 * HttpHelper.requestGetBySyn to RequestUrl.balanceFlow and reports success or failure to the
 * V_BalanceFlow view given to the constructor.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.BalanceFlowBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.BalanceFlowModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_BalanceFlow;
import cn.mitanor.merchantJS.presenter.sign.V.V_BalanceFlow;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 账户余额流水
 */

public class BalanceFlowPersenter implements I_BalanceFlow{
    V_BalanceFlow balanceFlow;
    BalanceFlowModel balanceFlowModel;


    public BalanceFlowPersenter(V_BalanceFlow balanceFlow) {
        this.balanceFlow = balanceFlow;
    }


    @Override
    public void setBalanceFlow(String merchantId, String day, int pageNum, int pageSize, String beginTime, String endTime) {
        balanceFlowModel = new BalanceFlowModel();
        balanceFlowModel.setMerchantId(merchantId);
        balanceFlowModel.setDay(day);
        balanceFlowModel.setPageNum(pageNum);
        balanceFlowModel.setPageSize(pageSize);
        balanceFlowModel.setBeginTime(beginTime);
        // The single day and the begin/end range are all sent together. Nothing here requires or
        // excludes either one, so the caller decides which values to fill.
        balanceFlowModel.setEndTime(endTime);
        HttpHelper.requestGetBySyn(RequestUrl.balanceFlow, balanceFlowModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String data) {
                // A body of exactly "[]", or one for which JsonUtility.fromBean returns null,
                // reaches the view as getBalanceFlow_fail with code 6 and the raw body.
                if (!data.equals("[]")) {
                    BalanceFlowBean listBean = JsonUtility.fromBean(data, BalanceFlowBean.class);
                    if (listBean != null) {
                        balanceFlow.getBalanceFlow_success(listBean);
                    } else {
                        balanceFlow.getBalanceFlow_fail(6, data);
                    }
                } else {
                    balanceFlow.getBalanceFlow_fail(6, data);
                }
            }
            @Override
            public void onFailed(int code, String errorMessage) {
                balanceFlow.getBalanceFlow_fail(code, errorMessage);
            }

            @Override
            public void onSacveToken(int code, String errorMessage) {
                // Token responses go to user_token instead of the fail method.
                balanceFlow.user_token(code, errorMessage);
            }
        });

    }



}
