package cn.mitanor.merchantJS.model;

/**
 * 消息推送列表轮询获取
 */

public class GetPushListGetModel {
    private String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
