package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 分类的更改与删除
 */
public interface I_MerchantsCate {

    /**
     * Takes merchantId then id, both strings, so order matters.
     */
    void getMerchantsCate(String merchantId, String id);

}
