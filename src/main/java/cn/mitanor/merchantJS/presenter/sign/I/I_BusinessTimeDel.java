package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 删除营业时间
 */
public interface I_BusinessTimeDel {

    /**
     * Takes only the entry id, with no merchantId.
     */
    void getBusinessTimeDel(String id);
}
