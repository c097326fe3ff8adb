/*
 * Holds the same four week and time strings as BusinessTimeAddMode, but keyed by an id instead of
 * a merchant id, with plain accessors only.
 */
package cn.mitanor.merchantJS.model;

/**
 * 修改营业时间
 */

public class BusinessTimeEditMode {
    private String id;
    /**
     * Any field left unset stays null; nothing here fills missing values from another entry or
     * checks their format.
     */
    private String weekStart;
    private String weekEnd;
    private String timeStart;
    private String timeEnd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWeekStart() {
        return weekStart;
    }

    public void setWeekStart(String weekStart) {
        this.weekStart = weekStart;
    }

    public String getWeekEnd() {
        return weekEnd;
    }

    public void setWeekEnd(String weekEnd) {
        this.weekEnd = weekEnd;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }
}
