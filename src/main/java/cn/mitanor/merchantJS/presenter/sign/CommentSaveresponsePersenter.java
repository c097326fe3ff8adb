package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.CommentSaveresponseModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_CommentSaveresponse;
import cn.mitanor.merchantJS.presenter.sign.V.V_CommentSaveresponse;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * Posts a shop's reply to the comment identified by _id. On success the response text is passed to
 * the view as it came.
 */
public class CommentSaveresponsePersenter implements I_CommentSaveresponse{
    V_CommentSaveresponse employeesAdd;
    CommentSaveresponseModel employeesAddModel;

    public CommentSaveresponsePersenter(V_CommentSaveresponse employeesAdd) {
        this.employeesAdd = employeesAdd;
    }

    @Override
    public void getCommentSaveresponse(String _id,String shopId,String responseContent) {
        employeesAddModel = new CommentSaveresponseModel();
        employeesAddModel.set_id(_id);
        employeesAddModel.setShopId(shopId);
        employeesAddModel.setResponseContent(responseContent);
        // Failure and token callbacks forward status and message untouched. This presenter builds
        // no status of its own.
        HttpHelper.post(RequestUrl.commentSaveresponse, employeesAddModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                employeesAdd.getCommentSaveresponse_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                employeesAdd.getCommentSaveresponse_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                employeesAdd.user_token(status, message);
            }
        });
    }
}
