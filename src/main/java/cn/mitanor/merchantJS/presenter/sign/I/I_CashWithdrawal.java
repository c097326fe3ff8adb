package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 余额提现
 */
public interface I_CashWithdrawal {

    /**
     * money travels as a string, not as a numeric type.
     */
    void setCashWithdrawal(String merchantId, String money, String password);

}
