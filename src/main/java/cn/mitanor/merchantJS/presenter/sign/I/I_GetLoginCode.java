package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 登录等验证码
 */
public interface I_GetLoginCode {

    /**
     * mobile with a validateCode string; getCode in I_GetCode takes no validateCode.
     */
    void getLoginCode(String mobile, String validateCode);
}
