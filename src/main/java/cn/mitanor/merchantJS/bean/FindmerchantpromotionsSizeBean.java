/*
 * Holds four int counts named noresponse, bad, good and all; each reads 0 until set, and nothing
 * here checks that the first three add up to all.
 */
package cn.mitanor.merchantJS.bean;

public class FindmerchantpromotionsSizeBean {
    private int noresponse;
    private int bad;
    private int good;
    private int all;

    public int getNoresponse() {
        return noresponse;
    }

    public void setNoresponse(int noresponse) {
        this.noresponse = noresponse;
    }

    public int getBad() {
        return bad;
    }

    public void setBad(int bad) {
        this.bad = bad;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }
}
