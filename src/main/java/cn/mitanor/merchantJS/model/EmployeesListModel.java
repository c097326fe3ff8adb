package cn.mitanor.merchantJS.model;

/**
 * 业务员列表
 */

public class EmployeesListModel {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
