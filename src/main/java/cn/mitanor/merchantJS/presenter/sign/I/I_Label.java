package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 商铺标签的更改与删除
 */
public interface I_Label {

    /**
     * Takes merchantId and a labels string.
     */
    void getLabel(String merchantId, String labels);
}
