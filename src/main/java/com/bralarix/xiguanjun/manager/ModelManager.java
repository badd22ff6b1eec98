package com.bralarix.xiguanjun.manager;

import static com.bralarix.xiguanjun.constant.Constants.KV_LIST_DAKA_MODEL;

import com.google.gson.reflect.TypeToken;
import com.bralarix.xiguanjun.model.DakaModel;
import com.bralarix.xiguanjun.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Keeps every habit in one shared list, stored as JSON under KV_LIST_DAKA_MODEL after each change.
 */
public class ModelManager {

    private final List<DakaModel> list = new ArrayList<>();

    private ModelManager() {

    }

    private static class Inner {
        private static final ModelManager inner = new ModelManager();
    }

    public static ModelManager getInstance() {
        return Inner.inner;
    }

    /**
     * Reloads the stored habits; one whose last check-in was on an earlier day is open again. The
     * flag is worked out anew at each start, so nothing is written back here.
     */
    public void init() {
        ListStore.load(KV_LIST_DAKA_MODEL, list, new TypeToken<List<DakaModel>>() {
        }.getType());
        String today = TimeUtils.formatDate2(new Date());
        for (DakaModel model : list) {
            List<Date> dates = model.getDakaDate();
            // Only the last date is compared, by day text. dakaModel appends, so that date is the
            // latest check-in.
            model.setDaka(!dates.isEmpty() && today.equals(TimeUtils.formatDate2(dates.get(dates.size() - 1))));
        }
    }

    /**
     * The shared list itself: screens read the same objects that the manager changes.
     */
    public List<DakaModel> getList() {
        return list;
    }

    public void addModel(DakaModel model) {
        model.setId(ListStore.nextId(list, DakaModel::getId));
        list.add(model);
        save();
    }

    public DakaModel getModelById(int id) {
        for (DakaModel model : list) {
            if (model.getId() == id) {
                return model;
            }
        }
        return null;
    }

    /**
     * Checks the habit in now: the time is added to its dates and it counts as done for today.
     */
    public void dakaModel(int id) {
        // The id must belong to a stored habit; getModelById returns null for any other.
        DakaModel model = getModelById(id);
        model.getDakaDate().add(new Date());
        model.setDaka(true);
        save();
    }

    /**
     * Same rule: the id must exist.
     */
    public void finishModel(int id, boolean finish) {
        getModelById(id).setFinish(finish);
        save();
    }

    public void deleteModel(int id) {
        // An unknown id removes nothing, but the list is still saved.
        list.remove(getModelById(id));
        save();
    }

    public void changeModel(int id, String content, int drawRes) {
        DakaModel model = getModelById(id);
        model.setContent(content);
        model.setDrawRes(drawRes);
        save();
    }

    public int count7Daka(int id) {
        return countDaka(id, 7);
    }

    public int count30Daka(int id) {
        return countDaka(id, 30);
    }

    /**
     * Check-ins on the last `days` calendar days, today included.
     */
    private int countDaka(int id, int days) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // For 7 days, midnight moves back 6 days. On the 10th the window starts at the 4th, 00:00,
        // which covers the 4th to the 10th.
        start.add(Calendar.DAY_OF_MONTH, 1 - days);
        int count = 0;
        for (Date date : getModelById(id).getDakaDate()) {
            // A check-in exactly at that midnight counts, and so does one dated after now.
            if (!date.before(start.getTime())) {
                count++;
            }
        }
        return count;
    }

    private void save() {
        ListStore.save(KV_LIST_DAKA_MODEL, list);
    }
}
