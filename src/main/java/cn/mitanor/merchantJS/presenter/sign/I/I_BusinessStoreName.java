package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 商家商圈
 */
public interface I_BusinessStoreName {
    /**
     * merchantId comes first, then name; swapping them still compiles.
     */
    void getBusinessStoreName(String merchantId, String name);
}
