/*
 * Mutable holder that pairs a salesman id with a merchant id, both strings. The setters store
 * values unchanged and the getters return them as they were set.
 */
package cn.mitanor.merchantJS.model;

/**
 * 提交出邀新
 */

public class SalesmanAddModel {
    private String salesmanId;
    private String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getSalesmanId() {

        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }
}
