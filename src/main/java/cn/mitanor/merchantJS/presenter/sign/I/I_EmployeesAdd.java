package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 添加业务员
 */
public interface I_EmployeesAdd {
    /**
     * Four strings in fixed order: userId, phone, name, password.
     */
    void getEmployeesAdd(String userId, String phone, String name, String password);
}
