package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 线上线下切换
 */
public interface I_OnlineMian {
    /**
     * typr is a string; shopId comes first.
     */
    void setOnlineMian(String shopId, String typr);
}
