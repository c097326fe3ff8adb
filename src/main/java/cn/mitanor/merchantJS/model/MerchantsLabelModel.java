package cn.mitanor.merchantJS.model;

/**
 * 商家标签
 */

public class MerchantsLabelModel {
    private String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
