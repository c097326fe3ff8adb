/*
 * Holds five strings, id, image, name, job and mobile, each read and written through a plain
 * getter and setter with no checks, so a field that is never set stays null.
 */
package cn.mitanor.merchantJS.bean;

public class SalesmanListBean {
    private String id;
    private String image;
    private String name;
    private String job;
    private String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
