/*
 * Submits a labels string for a merchant by sending a LabelModel with HttpHelper.put to
 * RequestUrl.label, and relays the outcome to the V_Label view. The success body is passed on as
 * raw text, with no parsing and no empty-body check. Failures and token callbacks are forwarded
 * with their status and message unchanged.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.LabelModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_Label;
import cn.mitanor.merchantJS.presenter.sign.V.V_Label;

import com.my.fakerti.net.callback.HttpResponseCallback;

public class LabelPersenter implements I_Label {
    /**
     * Recreated on every getLabel call, so it reflects only the latest merchant id and labels.
     */
    LabelModel labelModel;
    V_Label label;

    public LabelPersenter(V_Label label) {
        this.label = label;
    }

    @Override
    public void getLabel(String merchantId,String labels) {
        labelModel=new LabelModel();
        labelModel.setMerchantId(merchantId);
        labelModel.setLabels(labels);
        HttpHelper.put(RequestUrl.label, labelModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                    label.getLabel_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                label.getLabel_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                label.user_token(status, message);
            }
        });

    }

}
