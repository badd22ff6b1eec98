package com.bralarix.xiguanjun.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One day note; Serializable so it can be handed to the editor as an Intent extra.
 */
public class DayNoteModel implements Serializable {
    private int id;
    private String title;
    /**
     * When the note was written. The notes list derives the weekday label from it.
     */
    private Date date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
