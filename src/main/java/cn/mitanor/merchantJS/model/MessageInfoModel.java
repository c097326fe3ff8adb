/*
 * Mutable holder for one id string with a plain getter and setter.
 */
package cn.mitanor.merchantJS.model;

/**
 * 消息详情
 */

public class MessageInfoModel {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
