package cn.mitanor.merchantJS.model;

/**
 * 业务员删除
 */

public class EmployeesRemoveModel {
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
