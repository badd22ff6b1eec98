package com.bralarix.xiguanjun.manager;

import static com.bralarix.xiguanjun.constant.Constants.KV_LIST_DATE_MODEL;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralarix.xiguanjun.model.DayCountModel;
import com.bralarix.xiguanjun.utils.KVManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the countdown days, stored as JSON under KV_LIST_DATE_MODEL after each change.
 */
public class DateManager {

    private final List<DayCountModel> list = new ArrayList<>();

    private DateManager() {

    }

    private static class Inner {
        private static final DateManager inner = new DateManager();
    }

    public static DateManager getInstance() {
        return Inner.inner;
    }

    public void init() {
        list.clear();
        String json = KVManager.getInstance().getString(KV_LIST_DATE_MODEL);
        if (!TextUtils.isEmpty(json)) {
            list.addAll(new Gson().fromJson(json, new TypeToken<List<DayCountModel>>() {
            }.getType()));
        }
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
        int maxId = 0;
        for (DayCountModel item : list) {
            maxId = Math.max(maxId, item.getId());
        }
        model.setId(maxId + 1);
        list.add(model);
        save();
    }

    /**
     * Replaces the entry with the model's id.
     */
    public void update(DayCountModel model) {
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
        KVManager.getInstance().set(KV_LIST_DATE_MODEL, new Gson().toJson(list));
    }
}
