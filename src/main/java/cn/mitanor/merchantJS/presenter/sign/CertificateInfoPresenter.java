/*
 * Fetches a merchant's certificate details with a GET through HttpHelper.requestGetBySyn, parses
 * the body as a single CertificateInfoBean and delivers it to the V_CertificateInfo view from the
 * constructor. It follows the same empty-check-then-parse flow as the list presenters but uses
 * JsonUtility.fromBean, so the response is read as one object rather than an array.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.CertificateInfoBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.CertificateInfoModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_CertificateInfo;
import cn.mitanor.merchantJS.presenter.sign.V.V_CertificateInfo;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * Description：出示证件的异步请求信息
 */
public class CertificateInfoPresenter implements I_CertificateInfo {

    CertificateInfoModel infoModel;
    V_CertificateInfo info;

    public CertificateInfoPresenter(V_CertificateInfo ls){
        this.info = ls;
    }
    //获取出示证件信息
    @Override
    public void getCertificateInfo(String merchantId) {
        //请求体
        infoModel = new CertificateInfoModel();
        infoModel.setMerchantId(merchantId);

        HttpHelper.requestGetBySyn(RequestUrl.certificateInfo, infoModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" body is taken to mean no data. Like a null parse result, it goes
                // to the fail method with status 6 and the raw body as message.
                if (!result.equals("[]")) {
                    // The result is one bean despite the variable name, because fromBean is used
                    // instead of fromList.
                    CertificateInfoBean listBean = JsonUtility.fromBean(result, CertificateInfoBean.class);
                    if (listBean != null) {
                        //成功
                        info.getCertificateInfo_success(listBean);
                    } else {
                        //失败
                        info.getCertificateInfo_fail(6, result);
                    }
                }else{
                    //失败
                    info.getCertificateInfo_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                //失败
                info.getCertificateInfo_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                info.user_token(status, message);
            }
        });
    }
}
