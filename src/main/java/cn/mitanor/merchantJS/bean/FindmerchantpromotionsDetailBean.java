/*
 * Holds a list of record rows and one coupon summary. RecordBean is also the row type of
 * BalanceFlowBean's list, so its fields serve both. The coupon is a single nested object that
 * stays null until setCoupon runs, so reading its fields needs a null check.
 */
package cn.mitanor.merchantJS.bean;

import java.util.List;

public class FindmerchantpromotionsDetailBean {
    private List<RecordBean> record;
    private CouponBean coupon;

    public List<RecordBean> getRecord() {
        return record;
    }

    public void setRecord(List<RecordBean> record) {
        this.record = record;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public static class RecordBean {
        private String times;
        /**
         * total is an int and money a double, so both can be summed over the record list without
         * parsing; times, years and id stay text.
         */
        private int total;
        private double money;
        private String years;
        private String id;

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getYears() {
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Unlike the promotion list entry, this coupon carries feedback_money alongside status and the
     * total and remaining counts.
     */
    public static class CouponBean {
        private int status;
        private double feedback_money;
        private String name;
        /**
         * As ints, the counts subtract directly, e.g. total_num 50 and leave_num 20 give 30.
         */
        private int total_num;
        private int leave_num;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getFeedback_money() {
            return feedback_money;
        }

        public void setFeedback_money(double feedback_money) {
            this.feedback_money = feedback_money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public int getLeave_num() {
            return leave_num;
        }

        public void setLeave_num(int leave_num) {
            this.leave_num = leave_num;
        }
    }
}
