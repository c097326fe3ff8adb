/*
 * Carries a single mobile string with a plain getter and setter.
 */
package cn.mitanor.merchantJS.model;

/**
 * 修改手机号码的验证码
 */

public class ChangePhoneCodeModel {
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
