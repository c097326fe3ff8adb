/*
 * Submits a merchant's certificate details in a POST through HttpHelper.post and reports to the
 * V_CertificateUploadInfo view given at construction. Each of the eleven string parameters is
 * copied one-to-one into a CertificateUploadInfoModel. Both licence URL parameters are sent as
 * plain strings, so this presenter sends no file content itself. Success forwards the raw body,
 * and failures and token callbacks pass through unchanged.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.CertificateUploadInfoModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_CertificateUploadInfo;
import cn.mitanor.merchantJS.presenter.sign.V.V_CertificateUploadInfo;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * Description：上传证件的P层请求
 */
public class CertificateUploadInfoPresenter implements I_CertificateUploadInfo {
    CertificateUploadInfoModel infoModel;
    V_CertificateUploadInfo info;

    public CertificateUploadInfoPresenter(V_CertificateUploadInfo ls){
        this.info = ls;
    }
    //提交证件信息
    @Override
    public void getCertificateUploadInfoInfo(String merchantId,
                                             String businessLicenceUrl,
                                             String registerNo,
                                             String licenseName,
                                             String placeBusiness,
                                             String boss,
                                             String beginTime,
                                             String endTime,
                                             String licenseType,
                                             String licenceUrl,
                                             String longTerm) {
        //请求体
        infoModel = new CertificateUploadInfoModel();
        // Each parameter maps to the setter of the same name. Because all are Strings, swapping
        // two positional arguments at the call site still compiles and silently sends the wrong
        // fields.
        infoModel.setMerchantId(merchantId);
        infoModel.setBusinessLicenceUrl(businessLicenceUrl);
        infoModel.setRegisterNo(registerNo);
        infoModel.setLicenseName(licenseName);
        infoModel.setPlaceBusiness(placeBusiness);
        infoModel.setBoss(boss);
        infoModel.setBeginTime(beginTime);
        // beginTime, endTime and longTerm are forwarded as given; nothing here reconciles an end
        // time with the longTerm value.
        infoModel.setEndTime(endTime);
        infoModel.setLicenseType(licenseType);
        infoModel.setLicenceUrl(licenceUrl);
        infoModel.setLongTerm(longTerm);



        HttpHelper.post(RequestUrl.certificateUploadinfo, infoModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The raw body is forwarded without parsing.
                info.getCertificateUploadInfo_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                info.getCertificateUploadInfo_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                info.user_token(status, message);
            }
        });

    }


}
