/*
 * Holds a merchant's profile as a flat set of strings plus one int state and one nested CateBean
 * for its category; every member is a plain getter or setter with no checks.
 */
package cn.mitanor.merchantJS.bean.result;

public class MerchantInfoBean {
    private String icon;
    private String name;
    private String circleName;
    /**
     * Null until setCate runs, so reading the category's name or id needs a null check first.
     */
    private CateBean cate;
    private String phone;
    private String address;
    /**
     * beginDay and endDay are free-form strings; no format, and no order between the two, is
     * enforced here.
     */
    private String beginDay;
    private String endDay;
    /**
     * An unset state reads 0, indistinguishable from a real 0, and the code gives no meaning to
     * any of its values.
     */
    private int state;
    private String label;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public CateBean getCate() {
        return cate;
    }

    public void setCate(CateBean cate) {
        this.cate = cate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBeginDay() {
        return beginDay;
    }

    public void setBeginDay(String beginDay) {
        this.beginDay = beginDay;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Static nested, so it is built without a MerchantInfoBean; it pairs a category name with its
     * id.
     */
    public static class CateBean {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
