/*
 * Sends a shop's feedback text by posting the shop id and content in a FeedBackModel to
 * RequestUrl.feedback. The callback passes results straight to the V_FeedBack view, with no
 * parsing or empty-body check: the raw body on success, the status and message on failure, and the
 * token status to user_token.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.FeedBackModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_FeedBack;
import cn.mitanor.merchantJS.presenter.sign.V.V_FeedBack;

import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.net.callback.HttpResponseCallback;

public class FeedBackPersenter implements I_FeedBack {

    V_FeedBack feedBack;
    FeedBackModel feedBackModel;

    public FeedBackPersenter(V_FeedBack feedBack) {
        this.feedBack = feedBack;
    }

    @Override
    public void getFeedBack(String shopId, String content) {
        feedBackModel = new FeedBackModel();
        feedBackModel.setShopId(shopId);
        feedBackModel.setContent(content);
        // This post goes through the HttpHelper from com.my.fakerti.net, not the configure
        // HttpHelper used by most posting presenters here.
        HttpHelper.post(RequestUrl.feedback, feedBackModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The body is handed over as it is, so an empty string or [] still reaches the
                // view as success here.
                feedBack.getFeedBack_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                feedBack.getFeedBack_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                feedBack.user_token(status, message);
            }
        });
    }
}
