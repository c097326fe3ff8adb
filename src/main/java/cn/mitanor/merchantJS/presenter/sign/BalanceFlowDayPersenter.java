/*
 * Requests one day's balance flow, one page at a time. setBalanceFlowDay builds a
 * BalanceFlowDayModel from the merchant id, day, page number and page size. It sends the model
 * through HttpHelper.requestGetBySyn to RequestUrl.balanceFlowDay and passes the outcome to the
 * V_BalanceFlowDay view stored by the constructor.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.BalanceFlowDayBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.BalanceFlowDayModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_BalanceFlowDay;
import cn.mitanor.merchantJS.presenter.sign.V.V_BalanceFlowDay;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 按日查询余额流水
 */

public class BalanceFlowDayPersenter implements I_BalanceFlowDay{
    V_BalanceFlowDay balanceFlow;
    BalanceFlowDayModel balanceFlowModel;


    public BalanceFlowDayPersenter(V_BalanceFlowDay balanceFlow) {
        this.balanceFlow = balanceFlow;
    }

    @Override
    public void setBalanceFlowDay(String merchantId, String day, int pageNum,int pageSize) {
        // pageNum and pageSize are copied as given, with no range check, and a new model replaces
        // the field on every call.
        balanceFlowModel = new BalanceFlowDayModel();
        balanceFlowModel.setMerchantId(merchantId);
        balanceFlowModel.setDay(day);
        balanceFlowModel.setPageNum(pageNum);
        balanceFlowModel.setPageSize(pageSize);

        HttpHelper.requestGetBySyn(RequestUrl.balanceFlowDay, balanceFlowModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String data) {
                // Example: a body of "[]" produces getBalanceFlowDay_fail(6, "[]"). A non-empty
                // body for which JsonUtility.fromBean returns null also produces code 6, with the
                // raw body as the message.
                if (!data.equals("[]")) {
                    BalanceFlowDayBean listBean = JsonUtility.fromBean(data, BalanceFlowDayBean.class);
                            if (listBean != null) {
                                balanceFlow.getBalanceFlowDay_success(listBean);
                            } else {
                                balanceFlow.getBalanceFlowDay_fail(6, data);
                            }
                        } else {
                            balanceFlow.getBalanceFlowDay_fail(6, data);
                        }
                    }
                    @Override
                    public void onFailed(int code, String errorMessage) {
                        // Server failures pass their own code through, kept apart from the code 6
                        // used above.
                        balanceFlow.getBalanceFlowDay_fail(code, errorMessage);
                    }

                @Override
                public void onSacveToken(int code, String errorMessage) {
                    // Token responses skip the fail method and go to user_token.
                    balanceFlow.user_token(code, errorMessage);
                }
            });

        }



}
