/*
 * Holds one message's content and createTime as Strings, each null until set.
 */
package cn.mitanor.merchantJS.bean;

public class MessageInfoBean {
    private String content;
    private String createTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
