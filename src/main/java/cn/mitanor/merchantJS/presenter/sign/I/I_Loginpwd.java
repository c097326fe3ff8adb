package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 密码登录
 */
public interface I_Loginpwd {
    /**
     * phone first, then pwd; both are strings.
     */
    void getLoginpwd(String phone, String pwd);
}
