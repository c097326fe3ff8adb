/*
 * Requests one page of consumption records for a coupon on a given day and reports them to the
 * view supplied to the constructor. Each call fills a new model with the coupon id, day and paging
 * values and issues a GET through the app's HttpHelper. The callback parses the body into a detail
 * bean. An empty array or a null parse is sent to the fail method with status 6, and helper errors
 * and token responses are forwarded unchanged.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.FindmerchantpromotionsBillDetailBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.FindmerchantpromotionsBillDetailModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_FindmerchantpromotionsBillDetail;
import cn.mitanor.merchantJS.presenter.sign.V.V_FindmerchantpromotionsBillDetail;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 描述：统计优惠券消费明细
 */
public class FindmerchantpromotionsBillDetatilPersenter implements I_FindmerchantpromotionsBillDetail {

    /**
     * Holds the parameters of the most recent request only, since every call replaces it.
     */
    FindmerchantpromotionsBillDetailModel billDetailModel;
    //回调结果
    V_FindmerchantpromotionsBillDetail billDetail;

    public FindmerchantpromotionsBillDetatilPersenter(V_FindmerchantpromotionsBillDetail billDetail) {
        this.billDetail = billDetail;
    }

    @Override
    public void getFindmerchantpromotionsBillDetail(String couponId,String day,int pageNum,int pageSize) {
        // For example, the call ("c1", day, 2, 20) produces a model with couponId "c1", that day,
        // pageNum 2 and pageSize 20. The day string is passed as given, without any format check
        // here.
        billDetailModel=new FindmerchantpromotionsBillDetailModel();
        billDetailModel.setCouponId(couponId);
        billDetailModel.setDay(day);
        billDetailModel.setPageNum(pageNum);
        billDetailModel.setPageSize(pageSize);
        HttpHelper.requestGetBySyn(RequestUrl.findmerchantpromotionsBillDetail, billDetailModel,
                new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An empty JSON array is not parsed. Instead it reaches the view as a failure with
                // status 6 and "[]".
                if (!result.equals("[]")){
                    FindmerchantpromotionsBillDetailBean listBean=
                            JsonUtility.fromBean(result, FindmerchantpromotionsBillDetailBean.class);
                    if (listBean!=null){
                        //数据加载
                        billDetail.getFindmerchantpromotionsBillDetail_success(listBean);
                    }else {
                        // Parse failure, shown as a null bean, gives status 6 along with the raw
                        // response text.
                        billDetail.getFindmerchantpromotionsBillDetail_fail(6, result);
                    }
                }else {
                    billDetail.getFindmerchantpromotionsBillDetail_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status,String message) {
                // Error status and message pass through from the helper untouched.
                billDetail.getFindmerchantpromotionsBillDetail_fail(status, message);
            }

            @Override
            public void onSacveToken(int status,String message) {
                // Token responses go to user_token rather than the fail method.
                billDetail.user_token(status, message);
            }

        });
    }

}
