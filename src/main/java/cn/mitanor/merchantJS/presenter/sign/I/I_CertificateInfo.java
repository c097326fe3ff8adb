/*
 * Declares one void method that takes only a merchant id string.
 */
package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 资质信息
 */
public interface I_CertificateInfo {

    void getCertificateInfo(String merchantId);
}
