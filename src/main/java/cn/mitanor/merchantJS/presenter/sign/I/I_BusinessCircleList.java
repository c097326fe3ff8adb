package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 获取商圈
 */
public interface I_BusinessCircleList {

    /**
     * provinceId comes before districtId; both are strings, so order matters.
     */
    void getBusinessCircleList(String provinceId, String districtId);
}
