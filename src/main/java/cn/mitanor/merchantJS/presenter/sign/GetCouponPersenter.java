/*
 * Requests a coupon for a shop id and coupon code, then reports the outcome to the V_GetCoupon
 * view given at construction. getGetCoupon fills a fresh GetCouponModel and sends it through
 * HttpHelper.requestGetBySyn to RequestUrl.getCoupon. The callback parses a success body into a
 * GetCouponBean, and each response ends in exactly one view call.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.GetCouponBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.GetCouponModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_GetCoupon;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetCoupon;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

public class GetCouponPersenter implements I_GetCoupon {
    /**
     * Replaced on every getGetCoupon call, so it holds only the parameters of the latest request.
     */
    GetCouponModel couponModel;
    V_GetCoupon coupon;

    public GetCouponPersenter(V_GetCoupon coupon) {
        this.coupon = coupon;
    }

    @Override
    public void getGetCoupon(String shopId, String couponCode) {
        couponModel=new GetCouponModel();
        couponModel.setShopId(shopId);
        couponModel.setCouponCode(couponCode);
        HttpHelper.requestGetBySyn(RequestUrl.getCoupon, couponModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // A body of exactly "[]" is treated as no data and reported as failure status 6,
                // with the raw body as the message. Any other text goes to the parser, and only a
                // non-null bean reaches getGetCoupon_success.
                if (!result.equals("[]")) {
                     GetCouponBean listBean= JsonUtility.fromBean(result,GetCouponBean.class);
                    if (null != listBean) {
                        coupon.getGetCoupon_success(listBean);
                    } else {
                        coupon.getGetCoupon_fail(6, result);
                    }
                } else {

                    coupon.getGetCoupon_fail(6, result);

                }


            }

            @Override
            public void onFailed(int status, String message) {
                coupon.getGetCoupon_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                coupon.user_token(status, message);
            }
        });

    }

}
