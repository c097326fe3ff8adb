/*
 * Holds one banner entry: image, url, title and id as Strings, an int type, and classis_id and
 * shop_id as Strings.
 */
package cn.mitanor.merchantJS.bean;

public class GetBannerBean {
    private String image;
    private String url;
    private String title;
    private String id;
    /**
     * type is the only int field and defaults to 0; nothing in this class links it to which of
     * url, classis_id or shop_id is filled.
     */
    private int type;
    private String classis_id;
    private String shop_id;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClassis_id() {
        return classis_id;
    }

    public void setClassis_id(String classis_id) {
        this.classis_id = classis_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
