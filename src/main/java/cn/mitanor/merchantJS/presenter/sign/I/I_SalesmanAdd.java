package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 添加业务员
 */
public interface I_SalesmanAdd {
    /**
     * Takes shopId then id; both are strings, so order matters.
     */
    void getSalesmanAdd(String shopId, String id);
}
