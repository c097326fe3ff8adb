package cn.mitanor.merchantJS.presenter.sign.I;

public interface I_VerifyHistory {

    /**
     * The time range comes before the paging ints and destroyNum is last, unlike I_VerifyHistoryList.
     */
    void getVerifyHistory(String merchantId, String startTime, String endTime, int pageNum, int pageSize, String destroyNum);

}
