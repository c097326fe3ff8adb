package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 修改密码
 */
public interface I_Updatepwd {

    /**
     * Three password strings in order: originpwd, newpwd, confirmpwd.
     */
    void getUpdatepwd(String originpwd, String newpwd, String confirmpwd);
}
