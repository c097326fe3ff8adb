/*
 * Declares one no-argument void method, so it returns nothing directly.
 */
package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 所有分类
 */
public interface I_AllCateTop {
    void getAllCateTop();
}
