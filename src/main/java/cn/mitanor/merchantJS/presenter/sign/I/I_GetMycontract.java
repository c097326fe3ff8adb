package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 签名合同列表
 */
public interface I_GetMycontract {

    /**
     * Takes one merchantId string and returns void.
     */
    void getMycontract(String merchantId);
}
