/*
 * Keeps the notes in one shared in-memory list that init refills from storage. addNote numbers a
 * note after the highest id, changeNote rewrites only the title in place, and deleteNote drops
 * every note with that id. Each of these then saves the whole list.
 */
package com.bralarix.xiguanjun.manager;

import static com.bralarix.xiguanjun.constant.Constants.KV_LIST_NOTE_MODEL;

import com.google.gson.reflect.TypeToken;
import com.bralarix.xiguanjun.model.DayNoteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the day notes, stored as JSON under KV_LIST_NOTE_MODEL after each change.
 */
public class NoteManager {

    private final List<DayNoteModel> list = new ArrayList<>();

    private NoteManager() {

    }

    private static class Inner {
        private static final NoteManager inner = new NoteManager();
    }

    public static NoteManager getInstance() {
        return Inner.inner;
    }

    public void init() {
        ListStore.load(KV_LIST_NOTE_MODEL, list, new TypeToken<List<DayNoteModel>>() {
        }.getType());
    }

    public List<DayNoteModel> getList() {
        return list;
    }

    public void addNote(DayNoteModel model) {
        // An empty list gives id 1. With ids 2 and 3 present the next id is 4, so a removed top id
        // can be handed out again.
        model.setId(ListStore.nextId(list, DayNoteModel::getId));
        list.add(model);
        save();
    }

    public void changeNote(int id, String title) {
        for (DayNoteModel model : list) {
            if (model.getId() == id) {
                model.setTitle(title);
            }
        }
        save();
    }

    public void deleteNote(int id) {
        list.removeIf(model -> model.getId() == id);
        save();
    }

    private void save() {
        ListStore.save(KV_LIST_NOTE_MODEL, list);
    }
}
