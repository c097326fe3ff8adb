/*
 * Searches verification records by destroyNum within a time window, one page at a time:
 * getVerifyHistory fills a VerifyHistoryModel with the merchant id, start and end time, page
 * number, page size and destroyNum, requests RequestUrl.verifyHistory and parses the body into one
 * VerifyHistoryBean. Results go to getVerifyHistory_success. Server failures, an empty array and a
 * null parse all go to getVerifyHistory_fail, the last two with REQUEST_CODE_NULL_DATA.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.VerifyHistoryBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.VerifyHistoryModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_VerifyHistory;
import cn.mitanor.merchantJS.presenter.sign.V.V_VerifyHistory;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 核销记录（按核销码搜索）
 */
public class VerifyHistoryPresenter implements I_VerifyHistory {
    VerifyHistoryModel listModel;
    V_VerifyHistory list;

    public VerifyHistoryPresenter(V_VerifyHistory list) {
        this.list = list;
    }

    @Override
    public void getVerifyHistory(String merchantId, String startTime, String endTime, int pageNum, int pageSize, String destroyNum) {
        listModel = new VerifyHistoryModel();
        listModel.setMerchantId(merchantId);
        listModel.setStartTime(startTime);
        listModel.setEndTime(endTime);
        listModel.setPageNum(pageNum);
        listModel.setPageSize(pageSize);
        // Apart from destroyNum, the parameters match VerifyHistoryListPresenter's. destroyNum is
        // set as given, with no trimming or empty check.
        listModel.setDestroyNum(destroyNum);
        HttpHelper.requestGetBySyn(RequestUrl.verifyHistory, listModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An empty array counts as no data and goes to the failure method with the raw
                // body [] as the message.
                if (!result.equals("[]")){
                    VerifyHistoryBean ls_bean = JsonUtility.fromBean(result,VerifyHistoryBean.class);
                    if(ls_bean!=null){
                        list.getVerifyHistory_success(ls_bean);
                    }else{
                        list.getVerifyHistory_fail(REQUEST_CODE_NULL_DATA,result);
                    }
                }else{
                    list.getVerifyHistory_fail(REQUEST_CODE_NULL_DATA,result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                list.getVerifyHistory_fail(status,message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                list.user_token(status,message);
            }
        });
    }
}
