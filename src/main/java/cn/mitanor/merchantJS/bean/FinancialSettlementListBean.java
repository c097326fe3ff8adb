/*
 * Holds a balance amount and two lists of day rows, one in listWait and one in listEnd. Both lists
 * use the same DayBean type, which has the fields of FinancialSettlementAllListBean's row plus an
 * id.
 */
package cn.mitanor.merchantJS.bean;

import java.util.List;

public class FinancialSettlementListBean {
    /**
     * A double that reads 0.0 both when the balance is zero and when it was never set.
     */
    private double balanceMoney;
    /**
     * listWait and listEnd are independent lists; nothing in this class moves or removes a row
     * from one when it appears in the other.
     */
    private List<DayBean> listWait;
    private List<DayBean> listEnd;

    public double getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(double balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public List<DayBean> getListWait() {
        return listWait;
    }

    public void setListWait(List<DayBean> listWait) {
        this.listWait = listWait;
    }

    public List<DayBean> getListEnd() {
        return listEnd;
    }

    public void setListEnd(List<DayBean> listEnd) {
        this.listEnd = listEnd;
    }

    /** A day of the unsettled or the settled list. */
    public static class DayBean {
        private String times;
        private double money;
        private String endTIme;
        private String id;

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getEndTIme() {
            return endTIme;
        }

        public void setEndTIme(String endTIme) {
            this.endTIme = endTIme;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
