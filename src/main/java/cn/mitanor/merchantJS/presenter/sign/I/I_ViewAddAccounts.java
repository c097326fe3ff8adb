/*
 * Declares one request that takes merchantId and seven account and bank fields, all Strings, so
 * swapped arguments still compile.
 */
package cn.mitanor.merchantJS.presenter.sign.I;

public interface I_ViewAddAccounts {

    void getViewAddAccounts(String merchantId, String realName, String idNumber, String bankCardNumber, String bankName, String bankAddress, String bankBranch, String phone);

}
