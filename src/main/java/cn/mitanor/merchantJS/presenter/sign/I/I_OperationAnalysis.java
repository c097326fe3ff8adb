package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 运营分析
 */
public interface I_OperationAnalysis {
    /**
     * Takes merchantId and a type string; no date range.
     */
    void getOperationAnalysis(String merchantId, String type);
}
