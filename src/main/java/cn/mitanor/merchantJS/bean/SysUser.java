/*
 * Holds the merchant id, user id and phone as strings with plain accessors and no checks; each
 * stays null until its setter runs.
 */
package cn.mitanor.merchantJS.bean;

/**
 * The user a login answers with.
 */
public class SysUser {

    private String merchantId;
    private String userId;
    private String phone;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
