package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 业务员列表
 */
public interface I_EmployeesList {
    /**
     * Takes userId only; no paging arguments are offered.
     */
    void getEmployeesList(String userId);
}
