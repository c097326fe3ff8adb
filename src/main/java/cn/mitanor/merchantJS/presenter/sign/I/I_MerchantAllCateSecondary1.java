/*
 * Same single-id-string shape as I_MerchantAllCateSecondary, under its own method name.
 */
package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 商家二级分类
 */
public interface I_MerchantAllCateSecondary1 {

    void getMerchantAllCateSecondary1(String id);

}
