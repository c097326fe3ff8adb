package cn.mitanor.merchantJS.presenter.sign.I;

public interface I_ViewAccounts {

    /**
     * Takes only merchantId and returns void.
     */
    void getViewAccounts(String merchantId);

}
