package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 评价管理列表
 */
public interface I_EvaluationManagement {
    /**
     * type comes last, after the int paging pair.
     */
    void getEvaluationManagement(String shopId, int pageNum, int pageSize, String type);
}
