/*
 * Mutable holder for a single city id string, with an explicit no-argument constructor and plain
 * accessors.
 */
package cn.mitanor.merchantJS.model;

/**
 * 同城俱乐部入网申请
 */

public class ClubRoleModel {
    String cityId;

    public ClubRoleModel() {
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
