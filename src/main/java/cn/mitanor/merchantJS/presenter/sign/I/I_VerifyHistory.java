package cn.mitanor.merchantJS.presenter.sign.I;

public interface I_VerifyHistory {

    /**
     * couponCode comes before the paging ints and type is last, unlike I_VerifyHistoryList.
     */
    void getVerifyHistory(String userId, String userToken, String couponCode, int page, int pageNumber, String type);

}
