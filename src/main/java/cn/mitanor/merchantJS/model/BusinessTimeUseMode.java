/*
 * Pairs a merchant id with an id, both strings with plain accessors; nothing here checks that the
 * id belongs to that merchant.
 */
package cn.mitanor.merchantJS.model;

/**
 * 营业时间的启用
 */

public class BusinessTimeUseMode {
    private String merchantId;
    private String id;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
