package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 验证码
 */
public interface I_SetUpPasswordCodeAccounts {
    /**
     * Takes a single mobile string, like getCode in I_GetCode.
     */
    void getSetUpPasswordCodeAccounts(String mobile);
}
