package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 修改密码
 */
public interface I_Updatepwd {

    /**
     * Three strings in order: phone, pwd, code.
     */
    void getUpdatepwd(String phone, String pwd, String code);
}
