package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 验证码
 */
public interface I_GetCode {
    /**
     * Takes only the mobile string, with no validateCode argument, unlike getLoginCode.
     */
    void getCode(String mobile);
}
