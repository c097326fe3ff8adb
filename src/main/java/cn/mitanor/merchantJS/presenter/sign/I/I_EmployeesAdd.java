package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 添加业务员
 */
public interface I_EmployeesAdd {
    /**
     * Four strings in fixed order: shopId, name, phone, passWord.
     */
    void getEmployeesAdd(String shopId, String name, String phone, String passWord);
}
