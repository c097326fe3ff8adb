package cn.mitanor.merchantJS.model;

/**
 * 商家信息
 */

public class MerchantsInfoModel {
    private String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
