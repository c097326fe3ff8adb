/*
 * Holds a list of activity entries, each a ListBean of six String values with matching getters and
 * setters; the outer list stays null until setList is called.
 */
package cn.mitanor.merchantJS.bean;

import java.util.List;

public class AllActivityBean {
    /**
     * getList hands back this same list object, not a copy, so adding or removing entries through
     * it changes the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        /**
         * buyMoney, totalNum and leaveNum are kept as text like every other field of the entry, so
         * any sum or comparison needs the caller to parse them first.
         */
        private String buyMoney;
        private String endTime;
        private String totalNum;
        private String leaveNum;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBuyMoney() {
            return buyMoney;
        }

        public void setBuyMoney(String buyMoney) {
            this.buyMoney = buyMoney;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public String getLeaveNum() {
            return leaveNum;
        }

        public void setLeaveNum(String leaveNum) {
            this.leaveNum = leaveNum;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
