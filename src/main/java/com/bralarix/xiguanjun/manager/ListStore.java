package com.bralarix.xiguanjun.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.bralarix.xiguanjun.utils.KVManager;

import java.lang.reflect.Type;
import java.util.List;
import java.util.function.ToIntFunction;

/**
 * What the managers share: each keeps its list as JSON under one KV key, and numbers new entries
 * after the highest id in use.
 */
final class ListStore {

    private ListStore() {

    }

    static <T> void load(String key, List<T> list, Type type) {
        // Clearing first means a repeated load replaces the entries instead of appending to them.
        list.clear();
        String json = KVManager.getInstance().getString(key);
        if (!TextUtils.isEmpty(json)) {
            list.addAll(new Gson().fromJson(json, type));
        }
    }

    static void save(String key, List<?> list) {
        KVManager.getInstance().set(key, new Gson().toJson(list));
    }

    static <T> int nextId(List<T> list, ToIntFunction<T> id) {
        // An empty list gives 1. Ids 1, 2 and 5 give 6.
        return list.stream().mapToInt(id).max().orElse(0) + 1;
    }
}
