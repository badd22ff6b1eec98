/*
 * Holds one in-memory list of countdown entries behind a lazily created singleton. init replaces
 * the list's contents from storage. Each add, update and remove changes the list and then writes
 * the whole list back through ListStore. Callers get the same list and entry objects, so an edit
 * they make directly is only saved on the next write.
 */
package com.bralarix.xiguanjun.manager;

import static com.bralarix.xiguanjun.constant.Constants.KV_LIST_DATE_MODEL;

import com.google.gson.reflect.TypeToken;
import com.bralarix.xiguanjun.model.DayCountModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the countdown days, stored as JSON under KV_LIST_DATE_MODEL after each change.
 */
public class DateManager {

    private final List<DayCountModel> list = new ArrayList<>();

    private DateManager() {

    }

    /**
     * The holder class loads on the first getInstance call, which creates the single instance once
     * under the JVM's class-initialisation lock.
     */
    private static class Inner {
        private static final DateManager inner = new DateManager();
    }

    public static DateManager getInstance() {
        return Inner.inner;
    }

    public void init() {
        ListStore.load(KV_LIST_DATE_MODEL, list, new TypeToken<List<DayCountModel>>() {
        }.getType());
    }

    public List<DayCountModel> getList() {
        return list;
    }

    /**
     * The stored entry itself, or null when no entry has that id.
     */
    public DayCountModel query(int id) {
        for (DayCountModel model : list) {
            if (model.getId() == id) {
                return model;
            }
        }
        return null;
    }

    public void add(DayCountModel model) {
        // The new id follows the highest id in use: with ids 1 and 4 stored, the new entry gets 5,
        // and an empty list gives 1.
        model.setId(ListStore.nextId(list, DayCountModel::getId));
        list.add(model);
        save();
    }

    /**
     * Replaces the entry with the model's id.
     */
    public void update(DayCountModel model) {
        // An id that matches no entry leaves the list as it is, but the list is still saved.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == model.getId()) {
                list.set(i, model);
            }
        }
        save();
    }

    public void remove(int id) {
        list.removeIf(model -> model.getId() == id);
        save();
    }

    private void save() {
        ListStore.save(KV_LIST_DATE_MODEL, list);
    }
}
