/*
 * Carries only a merchant id string, read and written through a plain getter and setter.
 */
package cn.mitanor.merchantJS.model;

/**
 * 资质信息
 */

public class CertificateInfoModel {
    private String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
