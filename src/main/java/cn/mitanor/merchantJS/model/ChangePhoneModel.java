/*
 * Holds a mobile, a user id, a type and a validate code, all strings with plain accessors.
 */
package cn.mitanor.merchantJS.model;

/**
 * 修改手机号
 */

public class ChangePhoneModel {
    private String mobile;
    private String userId;
    /**
     * type is free text; the code gives it no allowed values, and an unset one is null.
     */
    private String type;
    private String validateCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
