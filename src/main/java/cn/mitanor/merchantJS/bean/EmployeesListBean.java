/*
 * Holds one employee row of four Strings: id, name, phone and icon, each null until set.
 */
package cn.mitanor.merchantJS.bean;

public class EmployeesListBean {
    private String id;
    private String name;
    private String phone;
    /**
     * icon is stored as plain text and returned exactly as it was set.
     */
    private String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
