/*
 * Declares one void method taking a single id string, returning nothing.
 */
package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 商家二级分类
 */
public interface I_MerchantAllCateSecondary {
    void getMerchantAllCateSecondary(String id);
}
