/*
 * Holds a list of message rows, each with content, type, createTime, status and id as Strings; the
 * list is null until setList runs.
 */
package cn.mitanor.merchantJS.bean;

import java.util.List;

public class MessageBean {
    /**
     * getList returns the stored list itself, so changes made through it alter the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String content;
        private String type;
        private String createTime;
        /**
         * status and type are Strings, so checks on them compare text with equals.
         */
        private String status;
        private String id;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
