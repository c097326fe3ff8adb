/*
 * Mutable holder for three strings: a merchant id, a salesman id and a reason. Each setter stores
 * its value unchanged and nothing is validated, so empty or null values reach whoever reads the
 * getters.
 */
package cn.mitanor.merchantJS.model;

/**
 * 商家投诉
 */

public class MerchantsComplaintModel {
    private String merchantId;
    private String salesmanId;
    private String reason;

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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
