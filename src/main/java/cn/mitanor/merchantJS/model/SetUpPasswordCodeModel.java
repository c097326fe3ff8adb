/*
 * Mutable holder for one mobile number string with a plain getter and setter.
 */
package cn.mitanor.merchantJS.model;

/**
 * 设置支付密码发送验证码
 */

public class SetUpPasswordCodeModel {
    String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
