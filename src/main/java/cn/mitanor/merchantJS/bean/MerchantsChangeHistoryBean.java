/*
 * Holds a list of change history rows, each with type, state and formatTime as Strings.
 */
package cn.mitanor.merchantJS.bean;

import java.util.List;

public class MerchantsChangeHistoryBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String type;
        private String state;
        /**
         * formatTime is kept as text and returned exactly as set; no date parsing happens in this
         * class.
         */
        private String formatTime;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getFormatTime() {
            return formatTime;
        }

        public void setFormatTime(String formatTime) {
            this.formatTime = formatTime;
        }
    }
}
