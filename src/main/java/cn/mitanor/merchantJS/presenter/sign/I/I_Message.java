package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 消息推送
 */
public interface I_Message {
    /**
     * type is an int here, before the int paging pair.
     */
    void setMessage(String merchantId, int type, int pageNum ,int pageSize);
}
