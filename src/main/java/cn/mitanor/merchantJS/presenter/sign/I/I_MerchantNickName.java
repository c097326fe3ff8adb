package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 商家店铺昵称更改
 */
public interface I_MerchantNickName {

    /**
     * Three strings: shopId, id, id1; order must match implementations.
     */
    void merchantNickName(String shopId, String id, String id1);
}
