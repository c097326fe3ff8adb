/*
 * Mutable holder for a single pid string, with an explicit no-argument constructor and plain
 * accessors.
 */
package cn.mitanor.merchantJS.model;

/**
 * 同城俱乐部
 */

public class CityClubModel {
    String pid;

    public CityClubModel() {
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
