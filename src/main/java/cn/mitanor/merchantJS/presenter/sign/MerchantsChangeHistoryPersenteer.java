/*
 * Loads one page of a merchant's change history with a GET through the app's HttpHelper and
 * delivers it to the V_MerchantsChangeHistory view from the constructor. Paging uses pageNum and
 * pageSize, both passed as strings and not validated here. The body is parsed into a single
 * MerchantsChangeHistoryBean, and transport failures and the token callback are forwarded
 * unchanged.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.MerchantsChangeHistoryBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.MerchantsChangeHistoryModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_MerchantsChangeHistory;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchantsChangeHistory;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 描述：变更记录
 */
public class MerchantsChangeHistoryPersenteer implements I_MerchantsChangeHistory {
    /**
     * Overwritten by every call, so it keeps the paging values of the last request only.
     */
    MerchantsChangeHistoryModel changeHistoryModel;
    V_MerchantsChangeHistory changeHistory;

    public MerchantsChangeHistoryPersenteer(V_MerchantsChangeHistory changeHistory) {
        this.changeHistory = changeHistory;
    }

    @Override
    public void getMerchantsChangeHistory(String merchantId, String pageNum, String pageSize) {
        changeHistoryModel = new MerchantsChangeHistoryModel();
        changeHistoryModel.setMerchantId(merchantId);
        changeHistoryModel.setPageNum(pageNum);
        changeHistoryModel.setPageSize(pageSize);
        HttpHelper.requestGetBySyn(RequestUrl.merchantsChangeHistory, changeHistoryModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // A literal "[]" body and JSON that fromBean cannot turn into the bean both end in
                // a fail call with code 6 and the raw body. If the server answers "[]" for a page,
                // the view therefore sees a failure rather than an empty page.
                if (!result.equals("[]")) {
                    MerchantsChangeHistoryBean listBean = JsonUtility.fromBean(result, MerchantsChangeHistoryBean.class);
                    if (listBean != null) {
                        changeHistory.getMerchantsChangeHistory_success(listBean);
                    } else {
                        changeHistory.getMerchantsChangeHistory_fail(6, result);
                    }
                } else {
                    changeHistory.getMerchantsChangeHistory_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                changeHistory.getMerchantsChangeHistory_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                changeHistory.user_token(status, message);
            }
        });
    }
}
