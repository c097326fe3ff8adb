package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 变更手机号
 */
public interface I_ChangePhone {
    /**
     * phone precedes newPhone; both are strings, so callers must keep order.
     */
    void getChangePhone(String phone, String newPhone, String code, String passWord);
}
