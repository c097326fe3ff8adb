package cn.mitanor.merchantJS.presenter.sign.I;

public interface I_VerifyHistoryAddList {

    /**
     * Same paging pair as the other history requests, but with activityId instead of a time range.
     */
    void getVerifyHistoryAddList(String merchantId, String activityId, int pageNum, int pageSize);

}
