/*
 * Declares one setter-named void method that takes only a merchant id.
 */
package cn.mitanor.merchantJS.presenter.sign.I;

/**
 *消息推送列表轮询获取
 */
public interface I_GetPushListGet {
    void setGetPushListGet(String merchantId);
}
