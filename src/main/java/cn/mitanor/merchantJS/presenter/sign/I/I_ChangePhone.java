package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 变更手机号
 */
public interface I_ChangePhone {
    /**
     * mobile precedes userId; both are strings, so callers must keep order.
     */
    void getChangePhone(String mobile, String userId, String type, String validateCode);
}
