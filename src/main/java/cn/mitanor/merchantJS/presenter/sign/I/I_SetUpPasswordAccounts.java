package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 设置密码
 */
public interface I_SetUpPasswordAccounts {

    /**
     * Takes password and realPassword separately; comparing them is left to implementations.
     */
    void getSetUpPasswordAccounts(String merchantId, String mobile, String validateCode, String password, String realPassword);

}
