package com.bralarix.xiguanjun.model;

/**
 * One countdown day: a name and its date as "yyyy年M月d日" text.
 */
public class DayCountModel {
    private int id;
    private String name;
    /**
     * Kept as text, not a Date. Stored entries appear both as "2027年1月5日" and zero-padded as
     * "2027年01月05日".
     */
    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
