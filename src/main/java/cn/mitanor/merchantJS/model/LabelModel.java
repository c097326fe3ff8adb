package cn.mitanor.merchantJS.model;

/**
 * 商铺标签的更改与删除
 */

public class LabelModel {
    private String merchantId;
    private String labels;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }
}
