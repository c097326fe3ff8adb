/*
 * Pages through a merchant's verification records within a time window: getVerifyHistoryList sends
 * the merchant id, start and end time, page number and page size through
 * HttpHelper.requestGetBySyn and parses the body into one VerifyHistoryListBean for the
 * V_VerifyHistoryList view. Server failures keep their own status. An empty array or an
 * unparseable body becomes a failure with REQUEST_CODE_NULL_DATA and the raw body.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.VerifyHistoryListBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.VerifyHistoryListModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_VerifyHistoryList;
import cn.mitanor.merchantJS.presenter.sign.V.V_VerifyHistoryList;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 核销记录
 */
public class VerifyHistoryListPresenter implements I_VerifyHistoryList {
    VerifyHistoryListModel listModel;
    V_VerifyHistoryList list;

    public VerifyHistoryListPresenter(V_VerifyHistoryList list) {
        this.list = list;
    }

    @Override
    public void getVerifyHistoryList(String merchantId, String startTime, String endTime, int pageNum, int pageSize) {
        listModel = new VerifyHistoryListModel();
        listModel.setMerchantId(merchantId);
        // Times are passed as strings with no parsing or order check here, so a start later than
        // the end is sent unchanged.
        listModel.setStartTime(startTime);
        listModel.setEndTime(endTime);
        listModel.setPageNum(pageNum);
        // For example, pageNum 1 with pageSize 10 is sent as those values; nothing here checks for
        // zero or negative numbers.
        listModel.setPageSize(pageSize);
        HttpHelper.requestGetBySyn(RequestUrl.verifyHistoryList, listModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Only the exact body [] skips parsing; a null from fromBean then takes the same
                // failure route with the same status.
                if (!result.equals("[]")){
                    VerifyHistoryListBean ls_bean = JsonUtility.fromBean(result,VerifyHistoryListBean.class);
                    if(ls_bean!=null){
                        list.getVerifyHistoryList_success(ls_bean);
                    }else{
                        list.getVerifyHistoryList_fail(REQUEST_CODE_NULL_DATA,result);
                    }
                }else{
                    list.getVerifyHistoryList_fail(REQUEST_CODE_NULL_DATA,result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                list.getVerifyHistoryList_fail(status,message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                list.user_token(status,message);
            }
        });
    }
}
