package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 投诉反馈
 */
public interface I_MerchantsComplaint {

    /**
     * shopId, content, type in that order, all strings.
     */
    void getMerchantsComplaint(String shopId, String content, String type);

}
