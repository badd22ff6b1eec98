/*
 * Serializable record of one tracked item: an id, a drawable resource id, text content, the list
 * of Dates it was marked on, two flags, two counters and a display type. Every member is a plain
 * getter or setter, so callers keep any rule linking the list to the counters or flags. DakaDialog
 * reads the last list entry as the latest mark and the list size as the total.
 */
package com.bralarix.xiguanjun.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class DakaModel implements Serializable {
    private int id;
    private int drawRes;
    private String content;
    /**
     * Both setDakaDate and getDakaDate pass this reference straight through, so a change made
     * through either is seen by every holder.
     */
    private List<Date> dakaDate;
    private boolean isFinish;
    private boolean isDaka;
    private int dakaIn7;
    private int dakaIn30;
    /**
     * Stays 0 until setShowType is called.
     */
    private int showType = 0;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDrawRes() {
        return drawRes;
    }

    public void setDrawRes(int drawRes) {
        this.drawRes = drawRes;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Date> getDakaDate() {
        return dakaDate;
    }

    public void setDakaDate(List<Date> dakaDate) {
        this.dakaDate = dakaDate;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public boolean isDaka() {
        return isDaka;
    }

    public void setDaka(boolean daka) {
        isDaka = daka;
    }

    public int getDakaIn7() {
        return dakaIn7;
    }

    public void setDakaIn7(int dakaIn7) {
        this.dakaIn7 = dakaIn7;
    }

    public int getDakaIn30() {
        return dakaIn30;
    }

    public void setDakaIn30(int dakaIn30) {
        this.dakaIn30 = dakaIn30;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
