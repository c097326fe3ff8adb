/*
 * Holds one province entry with its list of CityClubBean cities plus name, id, lat, lng and
 * adcode.
 */
package cn.mitanor.merchantJS.bean;

import java.util.List;

public class ProvinceClubBean {
    /**
     * citys is null until set, and getCitys returns the stored list itself, so changes made
     * through it alter the bean.
     */
    private List<CityClubBean> citys;
    private String id;
    private String name;
    private String lat;
    private String lng;
    private String adcode;
    /**
     * The boolean mIntroduce defaults to false, and its accessors keep the m prefix as
     * ismIntroduce and setmIntroduce.
     */
    private boolean mIntroduce;

    public List<CityClubBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CityClubBean> citys) {
        this.citys = citys;
    }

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

    public boolean ismIntroduce() {
        return mIntroduce;
    }

    public void setmIntroduce(boolean mIntroduce) {
        this.mIntroduce = mIntroduce;
    }
}
