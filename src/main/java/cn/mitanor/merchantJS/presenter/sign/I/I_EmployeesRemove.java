package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 业务员删除
 */
public interface I_EmployeesRemove {

    /**
     * Takes merchantId and the employee id, both strings.
     */
    void getEmployeesRemove(String merchantId, String id);

}
