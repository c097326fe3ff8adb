/*
 * Mutable holder for one merchant id string. The setter stores any value unchanged, including
 * null.
 */
package cn.mitanor.merchantJS.model;

/**
 * 结算列表
 */

public class FinancialSettlementListModel  {
    String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
