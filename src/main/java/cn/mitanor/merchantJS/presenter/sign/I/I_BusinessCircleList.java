package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 获取商圈
 */
public interface I_BusinessCircleList {

    /**
     * adcode comes before citycode; both are strings, so order matters.
     */
    void getBusinessCircleList(String adcode, String citycode);
}
