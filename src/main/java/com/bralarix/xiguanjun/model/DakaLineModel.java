/*
 * Mutable holder pairing one DakaModel with a Date, a flag for whether that date is shown, and a
 * free-form time string. It has only getters and setters, and the flag's accessors, isShowDate and
 * setShowDate, drop the field's own prefix.
 */
package com.bralarix.xiguanjun.model;

import java.util.Date;

public class DakaLineModel {

    private Date date;
    private boolean isShowDate;
    private DakaModel lineData;

    public String getDakaTime() {
        return dakaTime;
    }

    public void setDakaTime(String dakaTime) {
        this.dakaTime = dakaTime;
    }

    private String dakaTime;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isShowDate() {
        return isShowDate;
    }

    public void setShowDate(boolean showDate) {
        isShowDate = showDate;
    }

    public DakaModel getLineData() {
        return lineData;
    }

    public void setLineData(DakaModel lineData) {
        this.lineData = lineData;
    }

}
