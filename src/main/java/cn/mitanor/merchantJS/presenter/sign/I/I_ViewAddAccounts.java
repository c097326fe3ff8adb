package cn.mitanor.merchantJS.presenter.sign.I;

public interface I_ViewAddAccounts {

    /**
     * Eight String arguments in a row, so a misordered call still compiles.
     */
    void getViewAddAccounts(String userId, String accountName, String accountNumber, String bankName, String bankAddress, String phone, String occupation, String tempKEY);

}
