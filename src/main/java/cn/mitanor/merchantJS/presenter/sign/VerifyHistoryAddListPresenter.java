/*
 * Pages through verification records for one activity: getVerifyHistoryAddList sends the merchant
 * id, activity id and page settings through HttpHelper.requestGetBySyn and parses the body into a
 * single VerifyHistoryAddListBean. The view's getVerifyHistoryList_success method gets the parsed
 * result. Its getVerifyHistoryList_fail method handles server failures, an empty array and a null
 * parse alike, and tags the two local cases with REQUEST_CODE_NULL_DATA.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.VerifyHistoryAddListBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.VerifyHistoryAddListModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_VerifyHistoryAddList;
import cn.mitanor.merchantJS.presenter.sign.V.V_VerifyHistoryAddList;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 核销记录（按活动）
 */
public class VerifyHistoryAddListPresenter implements I_VerifyHistoryAddList {
    VerifyHistoryAddListModel listModel;
    V_VerifyHistoryAddList list;

    public VerifyHistoryAddListPresenter(V_VerifyHistoryAddList list) {
        this.list = list;
    }

    @Override
    public void getVerifyHistoryAddList(String merchantId, String activityId, int pageNum, int pageSize) {
        // A fresh model on each call, so a previous page request's values never leak into the next
        // one.
        listModel = new VerifyHistoryAddListModel();
        listModel.setMerchantId(merchantId);
        listModel.setActivityId(activityId);
        // Page values go out as passed, with no offset computed here; for example, page 2 with
        // size 20 is sent as just those two numbers.
        listModel.setPageNum(pageNum);
        listModel.setPageSize(pageSize);
        HttpHelper.requestGetBySyn(RequestUrl.verifyHistoryAddList, listModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The body is read as one object, not a list, yet [] is tested first, so an empty
                // JSON array counts as no data and never reaches fromBean.
                if (!result.equals("[]")){
                    VerifyHistoryAddListBean ls_bean = JsonUtility.fromBean(result,VerifyHistoryAddListBean.class);
                    if(ls_bean!=null){
                        list.getVerifyHistoryList_success(ls_bean);
                    }else{
                        // A null parse and an empty array share the same status and both carry the
                        // raw body as the message.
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
