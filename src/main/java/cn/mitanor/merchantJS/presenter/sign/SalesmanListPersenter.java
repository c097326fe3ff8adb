/*
 * Loads a merchant's salesmen: getSalesmanList sends the merchant id through
 * HttpHelper.requestGetBySyn and turns a successful body into a list of SalesmanListBean for the
 * V_SalesmanList view. An empty array and an unparseable body both reach the view's failure method
 * with the REQUEST_CODE_NULL_DATA status, so the view gets server errors and no-data cases through
 * one method.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.SalesmanListBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.SalesmanListModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_SalesmanList;
import cn.mitanor.merchantJS.presenter.sign.V.V_SalesmanList;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

/**
 * 业务员列表
 */
public class SalesmanListPersenter implements I_SalesmanList {
    SalesmanListModel listModel;
    V_SalesmanList salesmanList;

    public SalesmanListPersenter(V_SalesmanList salesmanList) {
        this.salesmanList = salesmanList;
    }

    @Override
    public void getSalesmanList(String merchantId) {
        listModel = new SalesmanListModel();
        listModel.setMerchantId(merchantId);
        HttpHelper.requestGetBySyn(RequestUrl.salesmanList, listModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Only the exact text [] counts as empty; any other body, including an array
                // written with spaces inside, goes to the parser.
                if(!result.equals("[]")){
                    List<SalesmanListBean> ls_bean = JsonUtility.fromList(result, SalesmanListBean.class);
                    if(ls_bean!=null){
                        salesmanList.getSalesmanList_success(ls_bean);
                    }else{
                        // A null from JsonUtility.fromList is reported the same way as an empty
                        // list, with the raw body as the message.
                        salesmanList.getSalesmanList_fail(REQUEST_CODE_NULL_DATA,result);
                    }
                }else{
                    salesmanList.getSalesmanList_fail(REQUEST_CODE_NULL_DATA,result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                salesmanList.getSalesmanList_fail(status,message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                salesmanList.user_token(status,message);
            }
        });
    }
}
