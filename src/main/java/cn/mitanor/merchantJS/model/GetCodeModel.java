package cn.mitanor.merchantJS.model;

/**
 * 发送验证码
 */

public class GetCodeModel {
    String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
