package cn.mitanor.merchantJS.presenter.sign.I;

public interface I_VerifyHistoryList {

    /**
     * Here the time range comes before pageNum and pageSize; adjacent int arguments swap silently.
     */
    void getVerifyHistoryList(String merchantId, String startTime, String endTime, int pageNum, int pageSize);

}
