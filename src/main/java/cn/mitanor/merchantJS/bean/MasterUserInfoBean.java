/*
 * Holds one account profile: icon, phone, merchantId, storeName and storeAddress as Strings, with
 * type and isPapers as ints.
 */
package cn.mitanor.merchantJS.bean;

public class MasterUserInfoBean {
    private String icon;
    private String phone;
    /**
     * type has no named values here, so callers compare raw numbers; an unset bean reads 0.
     */
    private int type;
    private String merchantId;
    private String storeName;
    private String storeAddress;
    /**
     * isPapers is an int rather than a boolean and reads 0 until set, so a missing value and a
     * real 0 look alike.
     */
    private int isPapers;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public int getIsPapers() {
        return isPapers;
    }

    public void setIsPapers(int isPapers) {
        this.isPapers = isPapers;
    }
}
