/*
 * Carries only an id string, with a plain getter and setter.
 */
package cn.mitanor.merchantJS.model;

/**
 * 营业时间的删除
 */

public class BusinessTimeDelMode {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
