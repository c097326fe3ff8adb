/*
 * Saves a shop's reply to a comment. getCommentSaveresponse puts the comment _id, shop id and
 * reply text into a new CommentSaveresponseModel and posts it to RequestUrl.commentSaveresponse.
 * Results go straight to the V_CommentSaveresponse view with no parsing, so the view receives the
 * raw response string and must interpret it itself.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.CommentSaveresponseModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_CommentSaveresponse;
import cn.mitanor.merchantJS.presenter.sign.V.V_CommentSaveresponse;

import com.my.fakerti.net.callback.HttpResponseCallback;

public class CommentSaveresponsePersenter implements I_CommentSaveresponse{
    V_CommentSaveresponse saveresponse;
    /**
     * Overwritten on each call, so only the latest reply's fields remain here.
     */
    CommentSaveresponseModel saveresponseModel;

    public CommentSaveresponsePersenter(V_CommentSaveresponse saveresponse) {
        this.saveresponse = saveresponse;
    }

    @Override
    public void getCommentSaveresponse(String _id,String shopId,String responseContent) {
        saveresponseModel = new CommentSaveresponseModel();
        saveresponseModel.set_id(_id);
        saveresponseModel.setShopId(shopId);
        saveresponseModel.setResponseContent(responseContent);
        HttpHelper.post(RequestUrl.commentSaveresponse, saveresponseModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                saveresponse.getCommentSaveresponse_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                saveresponse.getCommentSaveresponse_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token status from the HTTP layer reaches the view through user_token, not
                // through the fail method.
                saveresponse.user_token(status, message);
            }
        });
    }
}
