package cn.mitanor.merchantJS.model;

/**
 * 删除回复
 */

public class DeleteresponseModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
