package cn.mitanor.merchantJS.bean;

import java.util.List;

public class FinancialSettlementListBean {
    private double balanceMoney;
    private List<ListWaitBean> listWait;
    private List<ListEndBean> listEnd;

    public double getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(double balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public List<ListWaitBean> getListWait() {
        return listWait;
    }

    public void setListWait(List<ListWaitBean> listWait) {
        this.listWait = listWait;
    }

    public List<ListEndBean> getListEnd() {
        return listEnd;
    }

    public void setListEnd(List<ListEndBean> listEnd) {
        this.listEnd = listEnd;
    }

    public static class ListWaitBean {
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

    public static class ListEndBean {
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
