package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 商家店铺头像更改
 */
public interface I_MerchantChangeIcon {

    /**
     * type sits between userId and img; all are strings.
     */
    void getMerchantChangeIcon(String userId, String type, String img);
}
