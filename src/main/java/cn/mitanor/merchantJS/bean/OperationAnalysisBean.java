/*
 * Holds one analysis row: a name, a double realIncome, and peopleNum, sellNum and couNum as ints.
 */
package cn.mitanor.merchantJS.bean;

public class OperationAnalysisBean {
    private String name;
    private double realIncome;
    /**
     * The three counts are ints and read 0 until set, so an unfilled bean shows zero rather than
     * missing.
     */
    private int peopleNum;
    private int sellNum;
    private int couNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getRealIncome() {
        return realIncome;
    }

    public void setRealIncome(double realIncome) {
        this.realIncome = realIncome;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public int getSellNum() {
        return sellNum;
    }

    public void setSellNum(int sellNum) {
        this.sellNum = sellNum;
    }

    public int getCouNum() {
        return couNum;
    }

    public void setCouNum(int couNum) {
        this.couNum = couNum;
    }
}
