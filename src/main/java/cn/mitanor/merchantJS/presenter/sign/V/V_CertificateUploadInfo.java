/*
 * Callback contract: success receives a plain String, while fail and user_token each take an int
 * result and resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_CertificateUploadInfo {

    void getCertificateUploadInfo_success(String data);

    void getCertificateUploadInfo_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
