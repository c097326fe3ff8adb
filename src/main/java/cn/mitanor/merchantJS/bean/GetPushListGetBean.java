/*
 * Holds one entry with an id, a name and an isOpen flag.
 */
package cn.mitanor.merchantJS.bean;

public class GetPushListGetBean {
    private String id;
    /**
     * isOpen is a String, so checks on it must compare text with equals.
     */
    private String isOpen;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
