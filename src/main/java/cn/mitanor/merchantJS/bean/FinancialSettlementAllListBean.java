/*
 * Holds a list of settlement rows, each with a times String, a double money amount and an end time
 * String.
 */
package cn.mitanor.merchantJS.bean;

import java.util.List;

public class FinancialSettlementAllListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String times;
        private double money;
        /**
         * The field is spelled endTIme, and its accessors follow that spelling as getEndTIme and
         * setEndTIme.
         */
        private String endTIme;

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
    }
}
