/*
 * Declares a single parameterless void method; nothing is returned to callers.
 */
package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * banner图
 */
public interface I_GetBanner {

    void getGetBanner();
}
