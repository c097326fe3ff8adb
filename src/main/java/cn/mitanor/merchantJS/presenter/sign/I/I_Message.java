package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 消息推送
 */
public interface I_Message {
    /**
     * type is an int here, after the int paging pair.
     */
    void setMessage(String shopId, int pageIndex, int pageSize ,int type);
}
