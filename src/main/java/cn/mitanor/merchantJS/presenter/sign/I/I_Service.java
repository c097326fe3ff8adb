/*
 * Declares one void method keyed by a shop id string alone.
 */
package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 服务
 */
public interface I_Service {

    void getService(String shopId);

}
