package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 业务员删除
 */
public interface I_EmployeesRemove {

    /**
     * Takes an id and a status string rather than a boolean flag.
     */
    void getEmployeesRemove(String id, String status);

}
