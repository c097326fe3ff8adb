/*
 * Holds a list of bill rows, each with a rank, a name, a double money amount, create and
 * settlement times, destroy_num and a check id. BalanceFlowDayBean extends this class, so it
 * carries the same list and rows, and changing a row field here changes both.
 */
package cn.mitanor.merchantJS.bean;

import java.util.List;

public class FindmerchantpromotionsBillDetailBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int rank;
        private String name;
        /**
         * The field is spelled feadback_money, while FindmerchantpromotionsDetailBean.CouponBean
         * uses feedback_money; the two are separate names with separate accessors.
         */
        private double feadback_money;
        private String createTime;
        private String settlementTime;
        /**
         * destroy_num is a String even though rank is an int, so it needs parsing before any
         * arithmetic.
         */
        private String destroy_num;
        private String check_id;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getFeadback_money() {
            return feadback_money;
        }

        public void setFeadback_money(double feadback_money) {
            this.feadback_money = feadback_money;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSettlementTime() {
            return settlementTime;
        }

        public void setSettlementTime(String settlementTime) {
            this.settlementTime = settlementTime;
        }

        public String getDestroy_num() {
            return destroy_num;
        }

        public void setDestroy_num(String destroy_num) {
            this.destroy_num = destroy_num;
        }

        public String getCheck_id() {
            return check_id;
        }

        public void setCheck_id(String check_id) {
            this.check_id = check_id;
        }
    }
}
