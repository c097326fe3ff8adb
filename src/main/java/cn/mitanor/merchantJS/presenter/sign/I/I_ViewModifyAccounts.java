package cn.mitanor.merchantJS.presenter.sign.I;

public interface I_ViewModifyAccounts {

    /**
     * id names the account record being modified.
     */
    void getViewModifyAccounts(String id, String realName, String idNumber, String bankCardNumber, String bankName, String bankAddress, String bankBranch, String phone);

}
