/*
 * Redeems a coupon by sending shop id, order id and coupon number in a PUT through HttpHelper.put,
 * then forwards the result to the V_CheckCoupon view passed to the constructor. The success body
 * reaches the view unparsed, so the view must read from it whether the coupon was accepted.
 * Failure status, message and token callbacks pass through unchanged.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.CheckCouponModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_CheckCoupon;
import cn.mitanor.merchantJS.presenter.sign.V.V_CheckCoupon;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * Description：核销优惠劵的P
 */
public class CheckCouponPersenter implements I_CheckCoupon{
    CheckCouponModel couponModel;
    V_CheckCoupon coupon;

    public CheckCouponPersenter(V_CheckCoupon ls) {
        this.coupon = ls;
    }

    /*
    * 核销优惠劵
    * */
    @Override
    public void getCheckCoupon(String shopId, String orderId, String couponNumber) {

        //请求体
        couponModel = new CheckCouponModel();
        // All three identifiers go in one request, and none is checked here for null or empty
        // values.
        couponModel.setShopId(shopId);
        couponModel.setOrderId(orderId);
        couponModel.setCouponNumber(couponNumber);

        HttpHelper.put(RequestUrl.checkCoupon, couponModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                coupon.getCheckCoupon_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                coupon.getCheckCoupon_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                coupon.user_token(status, message);
            }
        });
    }
}
