/*
 * Submits a new coupon for the merchant and tells the view whether the request succeeded. Every
 * field arrives as a string and is copied into a new model, which is sent with HttpHelper.post
 * from the app's configure package. The response body is not parsed: success hands the raw text to
 * the view, and failures and token responses are forwarded unchanged.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.FindmerchantpromotionsStart;
import cn.mitanor.merchantJS.presenter.sign.I.I_FindmerchantpromotionsStart;
import cn.mitanor.merchantJS.presenter.sign.V.V_FindmerchantpromotionsStart;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * 描述：创建优惠券
 */
public class FindmerchantpromotionsStartPersenter implements I_FindmerchantpromotionsStart {

    /**
     * Rebuilt on each submission. Only the latest submission's values are held.
     */
    FindmerchantpromotionsStart startModel;
    //回调结果
    V_FindmerchantpromotionsStart start;

    public FindmerchantpromotionsStartPersenter(V_FindmerchantpromotionsStart start) {
        this.start = start;
    }

    @Override
    public void getFindmerchantpromotionsStart(String merchantId,String totalNum,String feedbackMoney,String oneUse
            ,String isUniversal,String openTime,String endTime,String content) {
        // All eight values are copied as they are, with no range or format checks here. Any
        // validation, such as of the open and end times, is not done in this method.
        startModel=new FindmerchantpromotionsStart();
        startModel.setMerchantId(merchantId);
        startModel.setTotalNum(totalNum);
        startModel.setFeedbackMoney(feedbackMoney);
        startModel.setOneUse(oneUse);
        startModel.setIsUniversal(isUniversal);
        startModel.setOpenTime(openTime);
        startModel.setEndTime(endTime);
        startModel.setContent(content);
        // Unlike the list presenters, this one uses post and performs no "[]" or parse check.
        HttpHelper.post(RequestUrl.findmerchantpromotionsStart, startModel,
                new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The raw response string goes to the view unparsed.
                start.getFindmerchantpromotionsStart_success(result);
            }

            @Override
            public void onFailed(int status,String message) {
                // Status and message come from the helper.
                start.getFindmerchantpromotionsStart_fail(status, message);
            }

            @Override
            public void onSacveToken(int status,String message) {
                // Token responses are handled through user_token.
                start.user_token(status, message);
            }

        });
    }

}
