package cn.mitanor.merchantJS.model;

/**
 * 业务员列表
 */

public class SalesmanListModel {
    private String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
