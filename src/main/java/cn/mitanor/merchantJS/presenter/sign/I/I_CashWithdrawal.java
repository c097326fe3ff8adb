package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 余额提现
 */
public interface I_CashWithdrawal {

    /**
     * amount travels as a string, not as a numeric type.
     */
    void setCashWithdrawal(String shopId, String amount, String passWord);

}
