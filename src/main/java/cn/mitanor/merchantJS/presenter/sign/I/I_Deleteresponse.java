package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 删除回复
 */
public interface I_Deleteresponse {
    /**
     * Keyed by id alone; no shop identifier is passed.
     */
    void getDeleteresponse(String id);
}
