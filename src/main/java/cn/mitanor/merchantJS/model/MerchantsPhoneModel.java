package cn.mitanor.merchantJS.model;

/**
 * 商家联系电话
 */

public class MerchantsPhoneModel {
    private String merchantId;
    private String phone;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
