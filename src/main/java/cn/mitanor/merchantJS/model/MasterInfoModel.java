package cn.mitanor.merchantJS.model;

/**
 * 获取主账户信息
 */

public class MasterInfoModel {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
