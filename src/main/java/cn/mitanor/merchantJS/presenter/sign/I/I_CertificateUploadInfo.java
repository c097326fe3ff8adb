package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 上传证件信息
 */
public interface I_CertificateUploadInfo {

    void getCertificateUploadInfoInfo(String merchantId, String businessLicenceUrl, String registerNo,
                                      String licenseName, String placeBusiness, String boss,
                                      String beginTime, String endTime, String licenseType,
                                      String licenceUrl, String longTerm);
}
