/*
 * Carries a phone and a mobile string through plain getters and setters; nothing links or checks
 * the two, and unset ones are null.
 */
package cn.mitanor.merchantJS.bean;

public class ServiceBean {
    private String phone;
    private String mobile;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
