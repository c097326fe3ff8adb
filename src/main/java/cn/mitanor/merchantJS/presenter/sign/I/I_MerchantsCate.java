package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 分类的更改与删除
 */
public interface I_MerchantsCate {

    /**
     * Takes Id then cateTopId, both strings, so order matters.
     */
    void getMerchantsCate(String Id, String cateTopId);

}
