package cn.mitanor.merchantJS.presenter.sign.I;

public interface I_VerifyHistoryList {

    /**
     * Here type comes before page and pageNumber; adjacent int arguments swap silently.
     */
    void getVerifyHistoryList(String userId, String userToken, String type, int page, int pageNumber);

}
