package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 投诉反馈
 */
public interface I_MerchantsComplaint {

    /**
     * merchantId, salesmanId, reason in that order, all strings.
     */
    void getMerchantsComplaint(String merchantId, String salesmanId, String reason);

}
