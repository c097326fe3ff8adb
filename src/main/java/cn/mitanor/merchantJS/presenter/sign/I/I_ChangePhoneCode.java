package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 变更手机号验证码
 */
public interface I_ChangePhoneCode {
    /**
     * Takes a single mobile string and returns void.
     */
    void getChangePhoneCode(String mobile);
}
