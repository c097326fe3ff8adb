/*
 * Holds a merchant id, an amount and a password, all strings with plain accessors.
 */
package cn.mitanor.merchantJS.model;

/**
 * 提现
 */

public class CashWithdrawalModel {
    private String merchantId;
    /**
     * The amount stays text; nothing parses it or checks its sign or decimals here.
     */
    private String money;
    private String password;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
