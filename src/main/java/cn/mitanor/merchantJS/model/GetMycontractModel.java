/*
 * Mutable holder for one merchant id string. The setter stores any value unchanged, including
 * null.
 */
package cn.mitanor.merchantJS.model;

/**
 * 查看电子版合同列表
 */

public class GetMycontractModel {
    String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
