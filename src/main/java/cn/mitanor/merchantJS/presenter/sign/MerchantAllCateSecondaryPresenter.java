/*
 * Loads the list at RequestUrl.allCateSecondary for a given id and delivers it to the
 * V_MerchanAllCateSecondary view as a List of AllCateSecondaryBean. getMerchantAllCateSecondary
 * builds a new MerchantsAllCateSecondaryModel with the id and sends it through
 * HttpHelper.requestGetBySyn. The callback turns each response into exactly one view call.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.AllCateSecondaryBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.MerchantsAllCateSecondaryModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_MerchantAllCateSecondary;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchanAllCateSecondary;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class MerchantAllCateSecondaryPresenter implements I_MerchantAllCateSecondary {
    /**
     * Replaced on each request; it holds only the latest id.
     */
    MerchantsAllCateSecondaryModel infoModel;
    V_MerchanAllCateSecondary cateSecondary;
    public MerchantAllCateSecondaryPresenter(V_MerchanAllCateSecondary cateSecondary) {
        this.cateSecondary = cateSecondary;
    }

    @Override
    public void getMerchantAllCateSecondary(String id) {
        infoModel = new MerchantsAllCateSecondaryModel();
        infoModel.setId(id);
        HttpHelper.requestGetBySyn(RequestUrl.allCateSecondary, infoModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" is reported as failure status 6 instead of an empty list, so the
                // success callback only sees lists parsed from other bodies. A null fromList
                // result fails the same way, with the raw body as the message.
                if (!result.equals("[]")) {
                    List<AllCateSecondaryBean> listBean = JsonUtility.fromList(result,AllCateSecondaryBean.class);
                    if (null != listBean) {
                        cateSecondary.getMerchantAllCateSecondary_success(listBean);
                    } else {
                        cateSecondary.getMerchantAllCateSecondary_fail(6, result);
                    }
                } else {

                    cateSecondary.getMerchantAllCateSecondary_fail(6, result);

                }


            }

            @Override
            public void onFailed(int status, String message) {
                cateSecondary.getMerchantAllCateSecondary_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                cateSecondary.user_token(status, message);
            }
        });

    }

}
