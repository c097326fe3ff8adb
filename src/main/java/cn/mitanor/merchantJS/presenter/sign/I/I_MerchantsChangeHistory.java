package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 更改历史
 */
public interface I_MerchantsChangeHistory {
    /**
     * Id comes first; StartTime and endTime follow as strings.
     */
    void getMerchantsChangeHistory(String Id, String StartTime, String endTime);
}
