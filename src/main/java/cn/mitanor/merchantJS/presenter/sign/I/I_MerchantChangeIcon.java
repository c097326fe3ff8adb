package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 商家店铺头像更改
 */
public interface I_MerchantChangeIcon {

    /**
     * operateType sits between shopId and imageUrl; all are strings.
     */
    void getMerchantChangeIcon(String shopId, String operateType, String imageUrl);
}
