package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 商家店铺昵称更改
 */
public interface I_MerchantNickName {

    /**
     * Three strings: userId, name, type; order must match implementations.
     */
    void merchantNickName(String userId, String name, String type);
}
