package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 设置使用营业时间
 */
public interface I_BusinessTimeUse {
    /**
     * Takes merchantId then id, both strings; order must match implementations.
     */
    void getBusinessTimeUse(String merchantId, String id);
}
