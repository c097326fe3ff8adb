/*
 * Sends a coupon id, an integer status and a content string to the server with HttpHelper.put and
 * reports the result to the view. Each call creates a new model and reuses the stored view. The
 * body is not parsed: success passes the raw text on, and errors and token responses are forwarded
 * unchanged.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.FindmerchantpromotionsStopCouponModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_FindmerchantpromotionsStopCoupon;
import cn.mitanor.merchantJS.presenter.sign.V.V_FindmerchantpromotionsStopCoupon;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * 描述：暂停优惠券
 */
public class FindmerchantpromotionsStopCouponPersenter implements I_FindmerchantpromotionsStopCoupon {

    /**
     * Replaced per request, so it holds only the latest call's values.
     */
    FindmerchantpromotionsStopCouponModel stopCouponModel;
    //回调结果
    V_FindmerchantpromotionsStopCoupon stopCoupon;

    public FindmerchantpromotionsStopCouponPersenter(V_FindmerchantpromotionsStopCoupon stopCoupon) {
        this.stopCoupon = stopCoupon;
    }

    @Override
    public void getFindmerchantpromotionsStopCoupon(String couponId,int status,String content) {
        // The status argument sets the coupon state sent to the server.
        stopCouponModel=new FindmerchantpromotionsStopCouponModel();
        stopCouponModel.setCouponId(couponId);
        stopCouponModel.setStatus(status);
        stopCouponModel.setContent(content);
        // A PUT is used here, where the list presenters use GET and coupon creation uses POST.
        HttpHelper.put(RequestUrl.findmerchantpromotionsStopcoupon, stopCouponModel,
                new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The raw body is handed over without any emptiness or parse check.
                stopCoupon.getFindmerchantpromotionsStopCoupon_success(result);
            }

            @Override
            public void onFailed(int status,String message) {
                // This status parameter shadows the method's status argument. It carries the
                // helper's error code, not the value that was sent.
                stopCoupon.getFindmerchantpromotionsStopCoupon_fail(status, message);
            }

            @Override
            public void onSacveToken(int status,String message) {
                // Token responses go to user_token.
                stopCoupon.user_token(status, message);
            }

        });
    }

}
