package cn.mitanor.merchantJS.model;

/**
 * 商家营业状态
 */

public class MerchantsBusinessStateModel {
    private String merchantId;
    private String state;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
