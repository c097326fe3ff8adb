package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 运营分析
 */
public interface I_OperationAnalysis {
    /**
     * Takes shopId and a type string; no date range.
     */
    void getOperationAnalysis(String shopId, String type);
}
