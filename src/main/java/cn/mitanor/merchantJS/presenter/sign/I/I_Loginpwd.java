package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 密码登录
 */
public interface I_Loginpwd {
    /**
     * account first, then passWord; both are strings.
     */
    void getLoginpwd(String account, String passWord);
}
