package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 设置消息推送状态
 */
public interface I_SetPushStatePut {
    /**
     * userState is a string, not a boolean, after shopId.
     */
    void getSetPushStatePut(String shopId, String userState);
}
