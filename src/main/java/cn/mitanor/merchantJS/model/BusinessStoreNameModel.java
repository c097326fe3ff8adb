/*
 * Pairs a merchant id with a name, both strings set and read through plain accessors; no trimming
 * or length check happens.
 */
package cn.mitanor.merchantJS.model;

/**
 * 商户门店名
 */

public class BusinessStoreNameModel {
    private String merchantId;
    private String name;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
