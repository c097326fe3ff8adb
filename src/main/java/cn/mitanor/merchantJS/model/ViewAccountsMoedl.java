package cn.mitanor.merchantJS.model;

/**
 * 账户
 */

public class ViewAccountsMoedl {
    private String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
