package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 商铺标签的更改与删除
 */
public interface I_Label {

    /**
     * Takes id and a status string; no shopId is passed.
     */
    void getLabel(String id, String status);
}
