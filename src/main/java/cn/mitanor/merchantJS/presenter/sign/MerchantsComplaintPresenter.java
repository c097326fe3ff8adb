/*
 * Builds a MerchantsComplaintModel from merchant id, salesman id and reason, sends it through the
 * app's HttpHelper and reports to the V_MerchantsComplaint view from the constructor. It is the
 * only presenter here that uses POST. The handler maps success, failure and the token callback
 * one-to-one onto the view's three methods.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.MerchantsComplaintModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_MerchantsComplaint;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchantsComplaint;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * 描述：商户投诉
 */
public class MerchantsComplaintPresenter implements I_MerchantsComplaint {
    /**
     * Replaced by each call, so only the most recent complaint's fields remain in it.
     */
    MerchantsComplaintModel complaintModel;
    V_MerchantsComplaint complaint;

    public MerchantsComplaintPresenter(V_MerchantsComplaint complaint) {
        this.complaint = complaint;
    }

    /**
     * Files a complaint about a salesman by POST. The
     * reason is sent as given and is not checked here. On success the raw body is passed on
     * unparsed.
     */
    @Override
    public void getMerchantsComplaint(String merchantId, String salesmanId, String reason) {
        complaintModel = new MerchantsComplaintModel();
        complaintModel.setMerchantId(merchantId);
        complaintModel.setSalesmanId(salesmanId);
        complaintModel.setReason(reason);
        HttpHelper.post(RequestUrl.merchantsComplaint, complaintModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                complaint.getMerchantComplaint_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                complaint.getMerchantComplaint_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                complaint.user_token(status, message);
            }
        });
    }
}
