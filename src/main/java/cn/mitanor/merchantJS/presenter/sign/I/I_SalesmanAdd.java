package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 添加业务员
 */
public interface I_SalesmanAdd {
    /**
     * Takes merchantId then salesmanId; both are strings, so order matters.
     */
    void getSalesmanAdd(String merchantId, String salesmanId);
}
