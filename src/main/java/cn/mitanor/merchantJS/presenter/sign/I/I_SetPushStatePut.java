package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 设置消息推送状态
 */
public interface I_SetPushStatePut {
    /**
     * type is a string, not a boolean, after id.
     */
    void getSetPushStatePut(String id, String type);
}
