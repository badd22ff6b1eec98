package com.bralarix.xiguanjun.manager;

import static com.bralarix.xiguanjun.constant.Constants.KV_LIST_NOTE_MODEL;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralarix.xiguanjun.model.DayNoteModel;
import com.bralarix.xiguanjun.utils.KVManager;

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
        list.clear();
        String json = KVManager.getInstance().getString(KV_LIST_NOTE_MODEL);
        if (!TextUtils.isEmpty(json)) {
            list.addAll(new Gson().fromJson(json, new TypeToken<List<DayNoteModel>>() {
            }.getType()));
        }
    }

    public List<DayNoteModel> getList() {
        return list;
    }

    public void addNote(DayNoteModel model) {
        int maxId = 0;
        for (DayNoteModel item : list) {
            maxId = Math.max(maxId, item.getId());
        }
        model.setId(maxId + 1);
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
        KVManager.getInstance().set(KV_LIST_NOTE_MODEL, new Gson().toJson(list));
    }
}
