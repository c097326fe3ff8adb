package cn.mitanor.merchantJS.presenter.sign.I;

public interface I_ViewModifyAccounts {

    /**
     * The account is passed as user_id here, not userId; id names the record being modified.
     */
    void getViewModifyAccounts(String user_id, String id, String accountName, String accountNumber, String bankName, String bankAddress, String phone, String occupation);

}
