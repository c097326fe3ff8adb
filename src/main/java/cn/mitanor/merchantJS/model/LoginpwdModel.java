package cn.mitanor.merchantJS.model;

/**
 * 密码登录
 */

public class LoginpwdModel {
    String phone;
    String pwd;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
