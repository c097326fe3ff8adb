package cn.mitanor.merchantJS.model;

/**
 * 验证码登录
 */

public class GetLoginCodeModel {
    String mobile;
    String validateCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
