package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 验证码
 */
public interface I_GetCode {
    /**
     * Takes only the phone string, with no type argument, unlike getLoginCode.
     */
    void getCode(String phone);
}
