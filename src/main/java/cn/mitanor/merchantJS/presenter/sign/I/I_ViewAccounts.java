package cn.mitanor.merchantJS.presenter.sign.I;

public interface I_ViewAccounts {

    /**
     * Takes only userId, with no userToken, unlike the history requests above.
     */
    void getViewAccounts(String userId);

}
