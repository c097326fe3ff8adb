/*
 * Holds a list of label entries plus a max and a content String; each entry has its own select
 * flag, id and content.
 */
package cn.mitanor.merchantJS.bean;

import java.util.List;

public class MerchantLabelBean {
    private List<MerchantLabelListBean> merchantLabelList;
    /**
     * max is only stored; nothing in this class limits how many entries have select set.
     */
    private int max;
    private String content;

    public List<MerchantLabelListBean> getMerchantLabelList() {
        return merchantLabelList;
    }

    public void setMerchantLabelList(List<MerchantLabelListBean> merchantLabelList) {
        this.merchantLabelList = merchantLabelList;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static class MerchantLabelListBean {
        /**
         * select is an int flag per entry and reads 0 until set.
         */
        private int select;
        private String id;
        private String content;

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
