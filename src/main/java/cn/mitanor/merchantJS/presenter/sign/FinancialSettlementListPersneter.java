/*
 * Loads the merchant's settlement list for a single merchant id and hands the parsed result or an
 * error to the view given at construction. Each call creates a new model and sends a GET through
 * the app's HttpHelper. The anonymous callback passes a parsed bean to the success method, and an
 * empty array or a failed parse to the fail method with status 6.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.FinancialSettlementListBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.FinancialSettlementListModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_FinancialSettlementList;
import cn.mitanor.merchantJS.presenter.sign.V.V_FinancialSettlementList;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 描述：财务结算列表
 */
public class FinancialSettlementListPersneter implements I_FinancialSettlementList {

    /**
     * Overwritten on each call to getFinancialSettlementList. The callback does not use it.
     */
    FinancialSettlementListModel settlementListModel;
    //回调结果
    V_FinancialSettlementList settlementList;

    public FinancialSettlementListPersneter(V_FinancialSettlementList settlementList) {
        this.settlementList = settlementList;
    }

    @Override
    public void getFinancialSettlementList(String merchantId) {
        // No paging or type values are set, so the request carries only the merchant id.
        settlementListModel=new FinancialSettlementListModel();
        settlementListModel.setMerchantId(merchantId);
        HttpHelper.requestGetBySyn(RequestUrl.financialSettlementList, settlementListModel,
                new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The exact text "[]" skips parsing and ends up in the fail method with status 6
                // and "[]" as the message.
                if (!result.equals("[]")){
                    FinancialSettlementListBean listBean=
                            JsonUtility.fromBean(result, FinancialSettlementListBean.class);
                    if (listBean!=null){
                        //数据加载
                        settlementList.getFinancialSettlementList_success(listBean);
                    }else {
                        // A null bean from JsonUtility.fromBean is reported with status 6 and the
                        // unparsed body.
                        settlementList.getFinancialSettlementList_fail(6, result);
                    }
                }else {
                    settlementList.getFinancialSettlementList_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status,String message) {
                // Status and message come straight from the helper.
                settlementList.getFinancialSettlementList_fail(status, message);
            }

            @Override
            public void onSacveToken(int status,String message) {
                // Token responses are routed to user_token, separate from ordinary failures.
                settlementList.user_token(status, message);
            }

        });
    }

}
