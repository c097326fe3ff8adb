package cn.mitanor.merchantJS.model;

/**
 * 商家分类
 */

public class MerchantsCateModel {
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
