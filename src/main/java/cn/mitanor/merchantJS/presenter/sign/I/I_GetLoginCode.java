package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 登录等验证码
 */
public interface I_GetLoginCode {

    /**
     * mobile with a type string; getCode in I_GetCode takes no type.
     */
    void getLoginCode(String mobile, String type);
}
