/*
 * Holds one city entry with name, lat, lng, adcode, id and pid, all as Strings.
 */
package cn.mitanor.merchantJS.bean;

public class CityClubBean {
    private String name;
    /**
     * lat and lng are text, so any use as coordinates needs them parsed to numbers first; a null
     * or non-numeric value fails at that parse, not here.
     */
    private String lat;
    private String lng;
    private String adcode;
    private String id;
    private String pid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
