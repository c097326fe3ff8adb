/*
 * Carries only a merchant id string through a plain getter and setter.
 */
package cn.mitanor.merchantJS.model;

/**
 * 营业时间列表
 */

public class BusinessTimeMode {
    private String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
