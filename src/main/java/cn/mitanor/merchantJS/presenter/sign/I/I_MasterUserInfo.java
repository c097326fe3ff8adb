package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 获取主账户信息
 */
public interface I_MasterUserInfo {
    /**
     * Takes userId only and returns void.
     */
    void getMasterUserInfo(String userId);
}
