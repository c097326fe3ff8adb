package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 设置密码
 */
public interface I_SetUpPasswordAccounts {

    /**
     * Takes passWord and passWordSure separately; comparing them is left to implementations.
     */
    void getSetUpPasswordAccounts(String phone, String code, String passWord, String passWordSure, String type);

}
