/*
 * Fetches all labels of a merchant with a GET through the app's HttpHelper and passes the result
 * to the V_MerchantLabel view from the constructor. The body is parsed as a JSON array into a List
 * of MerchantLabelBean with JsonUtility.fromList. Transport failures are forwarded with their own
 * status and message, and the token callback goes to user_token.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.MerchantLabelBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.MerchantsLabelModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_MerchantLabel;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchantLabel;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

/**
 * 描述：商家标签
 */
public class MerchantLabelPresenter implements I_MerchantLabel {
    MerchantsLabelModel infoModel;
    V_MerchantLabel merchantLabel;

    public MerchantLabelPresenter(V_MerchantLabel merchantLabel) {
        this.merchantLabel = merchantLabel;
    }

    @Override
    public void getMerchantLabel(String merchantId) {
        // Replaced on each call, so the field holds only the model of the latest request.
        infoModel = new MerchantsLabelModel();
        infoModel.setMerchantId(merchantId);
        HttpHelper.requestGetBySyn(RequestUrl.merchantsAllLabel, infoModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The literal body "[]" is turned into a fail call with code 6 before any parsing,
                // so the view never gets an empty list from this path. A null result from fromList
                // takes the same route.
                if (!result.equals("[]")) {
                    List<MerchantLabelBean> listBean = JsonUtility.fromList(result, MerchantLabelBean.class);
                    if (listBean != null) {
                        merchantLabel.getMerchantLabel_success(listBean);
                    } else {
                        merchantLabel.getMerchantLabel_fail(6, result);
                    }
                } else {
                    merchantLabel.getMerchantLabel_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                merchantLabel.getMerchantLabel_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                merchantLabel.user_token(status, message);
            }
        });
    }
}
