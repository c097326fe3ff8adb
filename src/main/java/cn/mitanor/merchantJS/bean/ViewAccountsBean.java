/*
 * Holds an account's contact, bank and identity details as eight strings and two int flags, each
 * with a plain getter and setter and no validation.
 */
package cn.mitanor.merchantJS.bean;

public class ViewAccountsBean {
    private String id;
    private String phone;
    /**
     * Plain ints rather than booleans: an unset one reads 0, and nothing here limits them to 0 or
     * 1 or says which value means which.
     */
    private int isBank;
    private int isDrawPassword;
    /**
     * The three bank strings are independent; setting one neither clears nor fills the others.
     */
    private String bankName;
    private String bankAddress;
    private String bankBranch;
    /**
     * Card and id numbers are strings, so leading zeros survive, and no length or digit check
     * happens here.
     */
    private String bankCardNumber;
    private String idNumber;
    /**
     * Like the other string fields, null until its setter runs.
     */
    private String realName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsBank() {
        return isBank;
    }

    public void setIsBank(int isBank) {
        this.isBank = isBank;
    }

    public int getIsDrawPassword() {
        return isDrawPassword;
    }

    public void setIsDrawPassword(int isDrawPassword) {
        this.isDrawPassword = isDrawPassword;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
