package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 商家商圈
 */
public interface I_BusinessStoreName {
    /**
     * shopId comes first, then districtId; swapping them still compiles.
     */
    void getBusinessStoreName(String shopId, String districtId);
}
