package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 变更手机号验证码
 */
public interface I_ChangePhoneCode {
    /**
     * Takes a single phone string and returns void.
     */
    void getChangePhoneCode(String phone);
}
