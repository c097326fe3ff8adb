/*
 * Holds an url, a type and an id as strings with plain accessors; type is free text and nothing
 * here restricts its values.
 */
package cn.mitanor.merchantJS.bean;

public class ViewAlbumBean {
    private String url;
    private String type;
    private String id;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
