package cn.mitanor.merchantJS.presenter.sign.I;

/**
 *  业务员列表关于商家
 */
public interface I_SalesmanList {
    /**
     * Takes one merchantId string and returns void.
     */
    void getSalesmanList(String merchantId);
}
