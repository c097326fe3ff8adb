/*
 * Fetches the detail record of one coupon by its id and passes the parsed bean or an error to the
 * stored view. A new model is built per call and sent by GET through the app's HttpHelper. The
 * anonymous callback maps the response onto the view's success, fail or user_token method, and
 * reuses status 6 for both an empty array and a failed parse.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.FindmerchantpromotionsDetailBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.FindmerchantpromotionsDetailModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_FindmerchantpromotionsDetail;
import cn.mitanor.merchantJS.presenter.sign.V.V_FindmerchantpromotionsDetail;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 描述：统计优惠券明细
 */
public class FindmerchantpromotionsDetatilPersenter implements I_FindmerchantpromotionsDetail {

    /**
     * Recreated on each request. The callback only talks to the detail field.
     */
    FindmerchantpromotionsDetailModel detailModel;
    //回调结果
    V_FindmerchantpromotionsDetail detail;

    public FindmerchantpromotionsDetatilPersenter(V_FindmerchantpromotionsDetail detail) {
        this.detail = detail;
    }

    @Override
    public void getFindmerchantpromotionsDetail(String couponId) {
        detailModel=new FindmerchantpromotionsDetailModel();
        detailModel.setCouponId(couponId);
        // The coupon id is the only query value sent.
        HttpHelper.requestGetBySyn(RequestUrl.findmerchantpromotionsDetail, detailModel,
                new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Parsing happens only when the body is anything other than the literal "[]". That
                // literal is routed to the fail method with status 6.
                if (!result.equals("[]")){
                    FindmerchantpromotionsDetailBean listBean=
                            JsonUtility.fromBean(result, FindmerchantpromotionsDetailBean.class);
                    if (listBean!=null){
                        //数据加载
                        detail.getFindmerchantpromotionsDetail_success(listBean);
                    }else {
                        // When fromBean returns null, the view gets status 6 and the unparsed
                        // body.
                        detail.getFindmerchantpromotionsDetail_fail(6, result);
                    }
                }else {
                    detail.getFindmerchantpromotionsDetail_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status,String message) {
                // Helper-supplied status and message are forwarded as is.
                detail.getFindmerchantpromotionsDetail_fail(status, message);
            }

            @Override
            public void onSacveToken(int status,String message) {
                // Token responses are kept apart from the fail method through user_token.
                detail.user_token(status, message);
            }

        });
    }

}
