package cn.mitanor.merchantJS.presenter.sign.I;

public interface I_VerifyHistoryAddList {

    /**
     * Same paging pair as the other history requests, but with no coupon or type filter.
     */
    void getVerifyHistoryAddList(String userId, String userToken, int page, int pageNumber);

}
