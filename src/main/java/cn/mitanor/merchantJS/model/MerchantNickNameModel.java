package cn.mitanor.merchantJS.model;

/**
 * 商家名称
 */

public class MerchantNickNameModel {
    private String userId;
    private String name;
    private String type;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
