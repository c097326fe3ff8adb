/*
 * Fetches one page of the merchant's overall settlement list and reports the outcome to a view.
 * The constructor stores the view. Each call builds a new query model from the merchant id, type
 * and paging values and sends it through the app's HttpHelper.requestGetBySyn. Each method of the
 * anonymous callback then forwards to one view method: success, fail or user_token.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.FinancialSettlementAllListBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.FinancialSettlementAllListModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_FinancialSettlementAllList;
import cn.mitanor.merchantJS.presenter.sign.V.V_FinancialSettlementAllList;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 描述：财务结算总列表
 */
public class FinancialSettlementAllListPersneter implements I_FinancialSettlementAllList {

    /**
     * Replaced by a new model on every request, so it holds only the latest call's parameters. The
     * response handler never reads it.
     */
    FinancialSettlementAllListModel settlementListModel;
    //回调结果
    V_FinancialSettlementAllList settlementList;

    public FinancialSettlementAllListPersneter(V_FinancialSettlementAllList settlementList) {
        this.settlementList = settlementList;
    }

    @Override
    public void getFinancialSettlementAllList(String merchantId,String type,int pageNum,int pageSize) {
        settlementListModel=new FinancialSettlementAllListModel();
        settlementListModel.setMerchantId(merchantId);
        settlementListModel.setType(type);
        settlementListModel.setPageNum(pageNum);
        settlementListModel.setPageSize(pageSize);
        // The callback only reaches the view through the settlementList field, so that field must
        // be set by the constructor before any request is made.
        HttpHelper.requestGetBySyn(RequestUrl.financialSettlementAllList, settlementListModel,
                new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // A body of exactly "[]" counts as no data. It goes to the fail path without
                // parsing, so the view receives status 6 and the message "[]".
                if (!result.equals("[]")){
                    FinancialSettlementAllListBean listBean=
                            JsonUtility.fromBean(result, FinancialSettlementAllListBean.class);
                    if (listBean!=null){
                        //数据加载
                        settlementList.getFinancialSettlementAllList_success(listBean);
                    }else {
                        // Reached when parsing returns null. The view gets status 6 and the raw
                        // body, just like the empty-array case, so status alone cannot tell the
                        // two apart.
                        settlementList.getFinancialSettlementAllList_fail(6, result);
                    }
                }else {
                    settlementList.getFinancialSettlementAllList_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status,String message) {
                // Request or server errors pass the helper's own status and message through
                // unchanged.
                settlementList.getFinancialSettlementAllList_fail(status, message);
            }

            @Override
            public void onSacveToken(int status,String message) {
                // Token responses go to user_token instead of the fail method, so the view handles
                // them on a separate path.
                settlementList.user_token(status, message);
            }

        });
    }

}
