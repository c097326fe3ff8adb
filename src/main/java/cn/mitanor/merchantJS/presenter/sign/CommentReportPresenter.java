/*
 * Submits a complaint about a comment by posting it to RequestUrl.commentReport through the
 * configure package's HttpHelper. getCommentReport copies the comment id, shop id and complaint
 * text into a new CommentReportModel. The callback forwards each outcome to the
 * V_CommentSaveresReport view without parsing it: the raw body on success, and the status and
 * message on failure.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.CommentReportModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_CommentReport;
import cn.mitanor.merchantJS.presenter.sign.V.V_CommentSaveresReport;

import com.my.fakerti.net.callback.HttpResponseCallback;

public class CommentReportPresenter implements I_CommentReport{
    V_CommentSaveresReport commentReport;
    CommentReportModel commentReportModel;

    public CommentReportPresenter(V_CommentSaveresReport commentReport) {
        this.commentReport = commentReport;
    }

    @Override
    public void getCommentReport(String commentId,String shopId,String commentComplain) {
        commentReportModel = new CommentReportModel();
        commentReportModel.setCommentId(commentId);
        commentReportModel.setShopId(shopId);
        commentReportModel.setCommentComplain(commentComplain);

        HttpHelper.post(RequestUrl.commentReport, commentReportModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                commentReport.getCommentSaveresReport_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                commentReport.getCommentSaveresReport_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token callbacks from the HTTP layer go to the view's user_token, separate from
                // the fail path, so the view handles them on their own.
                commentReport.user_token(status, message);
            }
        });
    }
}
