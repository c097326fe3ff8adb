/*
 * Sends the same request to RequestUrl.allCateSecondary as MerchantAllCateSecondaryPresenter, but
 * reports to a V_MerchanAllCateSecondary1 view through the methods ending in 1. Because the I/V
 * types are separate, two presenters can report to different views, each getting only the results
 * of its own calls. Each getMerchantAllCateSecondary1 call builds a new
 * MerchantsAllCateSecondaryModel and sends it with HttpHelper.requestGetBySyn.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.AllCateSecondaryBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.MerchantsAllCateSecondaryModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_MerchantAllCateSecondary1;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchanAllCateSecondary1;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class MerchantAllCateSecondaryPresenter1 implements I_MerchantAllCateSecondary1 {
    MerchantsAllCateSecondaryModel infoModel;
    V_MerchanAllCateSecondary1 cateSecondary;

    public MerchantAllCateSecondaryPresenter1(V_MerchanAllCateSecondary1 cateSecondary) {
        this.cateSecondary = cateSecondary;
    }

    @Override
    public void getMerchantAllCateSecondary1(String id) {
        infoModel = new MerchantsAllCateSecondaryModel();
        infoModel.setId(id);
        HttpHelper.requestGetBySyn(RequestUrl.allCateSecondary, infoModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Both "[]" and a null parse yield getMerchantAllCateSecondary_fail1 with status 6
                // and the raw body, so an empty list never reaches the success method.
                if (!result.equals("[]")) {
                    List<AllCateSecondaryBean> listBean = JsonUtility.fromList(result,AllCateSecondaryBean.class);
                    if (null != listBean) {
                        cateSecondary.getMerchantAllCateSecondary_success1(listBean);
                    } else {
                        cateSecondary.getMerchantAllCateSecondary_fail1(6, result);
                    }
                } else {

                    cateSecondary.getMerchantAllCateSecondary_fail1(6, result);

                }


            }

            @Override
            public void onFailed(int status, String message) {
                cateSecondary.getMerchantAllCateSecondary_fail1(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token callbacks go to user_token, which has no 1 suffix.
                cateSecondary.user_token(status, message);
            }
        });
    }

}
