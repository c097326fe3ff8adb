package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.CommentReportModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_CommentReport;
import cn.mitanor.merchantJS.presenter.sign.V.V_CommentSaveresReport;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * Posts a complaint about a comment for a shop. The view gets the response text unparsed.
 */
public class CommentReportPresenter implements I_CommentReport{
    V_CommentSaveresReport employeesAdd;
    CommentReportModel employeesAddModel;

    public CommentReportPresenter(V_CommentSaveresReport employeesAdd) {
        this.employeesAdd = employeesAdd;
    }

    @Override
    public void getCommentReport(String commentId,String shopId,String commentComplain) {
        employeesAddModel = new CommentReportModel();
        employeesAddModel.setCommentId(commentId);
        employeesAddModel.setShopId(shopId);
        employeesAddModel.setCommentComplain(commentComplain);

        // Failures are relayed with their status and message unchanged.
        HttpHelper.post(RequestUrl.commentReport, employeesAddModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                employeesAdd.getCommentSaveresReport_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                employeesAdd.getCommentSaveresReport_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token status goes to the view's user_token, apart from the failure callback, and
                // this class takes no other action on it.
                employeesAdd.user_token(status, message);
            }
        });
    }
}
