package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 线上线下切换
 */
public interface I_OnlineMian {
    /**
     * type is a string; merchantId comes first.
     */
    void setOnlineMian(String merchantId, String type);
}
