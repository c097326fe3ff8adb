/*
 * Holds one summary row: a name, two double income values and an int couNum.
 */
package cn.mitanor.merchantJS.bean;

public class OnLineMainBean {
    private String name;
    /**
     * realIncome and income are separate doubles; nothing in this class derives one from the
     * other.
     */
    private double realIncome;
    private double income;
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

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public int getCouNum() {
        return couNum;
    }

    public void setCouNum(int couNum) {
        this.couNum = couNum;
    }
}
