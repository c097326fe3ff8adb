/*
 * Callback contract whose success method receives a CertificateInfoBean, while fail and user_token
 * take an int result code and resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.CertificateInfoBean;

public interface V_CertificateInfo {

    void getCertificateInfo_success(CertificateInfoBean bean);

    void getCertificateInfo_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
