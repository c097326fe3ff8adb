/*
 * Holds a list of promotion entries, each with a name, an int status, total_num and leave_num
 * counts, and an id.
 */
package cn.mitanor.merchantJS.bean;

import java.util.List;

public class FindmerchantpromotionsBean {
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
         * status is an int with no named values here, so callers compare raw numbers; it reads 0
         * until set.
         */
        private int status;
        /**
         * total_num and leave_num are ints, so they can be subtracted directly without parsing,
         * e.g. 100 minus 40 gives 60, unlike the String counts in AllActivityBean.
         */
        private int total_num;
        private int leave_num;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
