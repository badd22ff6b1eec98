/*
 * Tests the today tab and ModelManager's check-in rules. The habit helper registers models that
 * later screens read. Tapping a habit checks it in once, showing a dialog and storing the first
 * date and a timeline entry. The 7- and 30-day counts and the reset of stale check-ins on init are
 * checked directly on ModelManager. The day's words are kept or redrawn by their date under
 * kv_day_wenan. The date line must not depend on the default locale, and a minute-tick broadcast
 * must rewrite the time left.
 */
package com.bralarix.xiguanjun;

import static com.bralarix.xiguanjun.Screens.dialog;
import static com.bralarix.xiguanjun.Screens.idle;
import static com.bralarix.xiguanjun.Screens.start;
import static com.bralarix.xiguanjun.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralarix.xiguanjun.controller.activity.HomepageActivity;
import com.bralarix.xiguanjun.manager.ModelManager;
import com.bralarix.xiguanjun.model.DakaLineModel;
import com.bralarix.xiguanjun.model.DakaModel;
import com.bralarix.xiguanjun.model.DayKeywordModel;
import com.bralarix.xiguanjun.utils.KVManager;
import com.bralarix.xiguanjun.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TodayTest {

    /**
     * DAY is one day in milliseconds, kept long so 30 * DAY does not overflow.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Shared with MoreTest. The dates become the check-in list, copied into an ArrayList because
     * Arrays.asList is fixed-size and a check-in appends to it. isDaka is true when any date is
     * given, and the model is added to ModelManager before any screen starts.
     */
    static DakaModel habit(String content, Date... dates) {
        DakaModel model = new DakaModel();
        model.setContent(content);
        model.setDrawRes(R.drawable.ic_cover_5);
        model.setDakaDate(new ArrayList<>(Arrays.asList(dates)));
        model.setDaka(dates.length > 0);
        ModelManager.getInstance().addModel(model);
        return model;
    }

    private View today() {
        return start(HomepageActivity.class, new Intent()).getWindow().getDecorView();
    }

    @Test
    public void tappingAnOpenHabitChecksItInOnce() {
        DakaModel model = habit("读书");
        RecyclerView grid = today().findViewById(R.id.rcv_list);
        grid.getChildAt(0).performClick();
        idle(100);

        View shown = dialog().getWindow().getDecorView();
        assertEquals("读书", text(shown, R.id.tv_content));
        // The first check-in of a habit that had none makes the total one day.
        assertEquals("累计打卡完成1天", text(shown, R.id.tv_day));
        assertEquals(TimeUtils.formatDate(model.getDakaDate().get(0)), text(shown, R.id.tv_time));
        assertTrue(model.isDaka());
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.mask).getVisibility());
        String firstDaka = TimeUtils.formatDate2(new Date());
        // The first check-in also stores today's date under kv_first_daka and one entry in
        // kv_daka_time_line.
        assertEquals(firstDaka, KVManager.getInstance().getString("kv_first_daka"));
        List<DakaLineModel> line = new Gson().fromJson(KVManager.getInstance().getString("kv_daka_time_line"),
                new TypeToken<List<DakaLineModel>>() {
                }.getType());
        assertEquals(1, line.size());
        assertEquals("读书", line.get(0).getLineData().getContent());

        dialog().dismiss();
        // A second tap on the same day only shows the toast; the date list stays at one.
        grid.getChildAt(0).performClick();
        assertEquals("今日已经打过卡了！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, model.getDakaDate().size());
    }

    @Test
    public void countsTakeTheLastSevenAndThirtyCalendarDays() {
        long now = System.currentTimeMillis();
        // Check-ins fall 30, 29, 7, 6 and 0 days ago. The 7-day count of 2 takes only 6 days ago
        // and today. The 30-day count of 4 takes 29, 7, 6 and 0, so each window covers today plus
        // the previous 6 or 29 days.
        DakaModel model = habit("跑步", new Date(now - 30 * DAY), new Date(now - 29 * DAY), new Date(now - 7 * DAY),
                new Date(now - 6 * DAY), new Date(now));
        assertEquals(2, ModelManager.getInstance().count7Daka(model.getId()));
        assertEquals(4, ModelManager.getInstance().count30Daka(model.getId()));
    }

    @Test
    public void aRestartReopensHabitsCheckedInOnAnEarlierDay() {
        DakaModel yesterday = habit("喝水", new Date(System.currentTimeMillis() - DAY));
        DakaModel today = habit("冥想", new Date());
        // init reloads the models. A habit last checked in yesterday reopens but keeps its date,
        // while one checked in today stays done.
        ModelManager.getInstance().init();

        assertFalse(ModelManager.getInstance().getModelById(yesterday.getId()).isDaka());
        assertTrue(ModelManager.getInstance().getModelById(today.getId()).isDaka());
        assertEquals(1, ModelManager.getInstance().getModelById(yesterday.getId()).getDakaDate().size());
    }

    @Test
    public void theDaysWordsAreKeptWithinADayAndDrawnAnewOnAnother() {
        // Words stored with today's date must be shown as they are.
        DayKeywordModel words = new DayKeywordModel();
        words.setStrDate(TimeUtils.formatDate2(new Date()));
        words.setStrLucky("测试");
        words.setStrYiWord("宜词");
        words.setStrJiWord("忌词");
        KVManager.getInstance().set("kv_day_wenan", new Gson().toJson(words));
        View root = today();
        assertEquals("今日幸运词：测试", text(root, R.id.tv_content_riyun));
        assertEquals("宜词", text(root, R.id.tv_yi_content));

        // Backdating the stored words to yesterday makes the next start draw new ones, stored with
        // today's date, and show them.
        words.setStrDate(TimeUtils.formatDate2(new Date(System.currentTimeMillis() - DAY)));
        KVManager.getInstance().set("kv_day_wenan", new Gson().toJson(words));
        root = today();
        DayKeywordModel drawn = new Gson().fromJson(KVManager.getInstance().getString("kv_day_wenan"), DayKeywordModel.class);
        assertEquals(TimeUtils.formatDate2(new Date()), drawn.getStrDate());
        assertEquals("今日幸运词：" + drawn.getStrLucky(), text(root, R.id.tv_content_riyun));
        assertEquals(drawn.getStrJiWord(), text(root, R.id.tv_ji_content));
    }

    @Test
    public void theDateLineNamesTodaysWeekdayWhicheverDayTheWeekStartsOn() {
        Locale before = Locale.getDefault();
        // The weekday is formatted in Chinese. The screen must match it under US and German
        // defaults, whose weeks start on different days.
        String weekday = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date());
        try {
            for (Locale locale : new Locale[]{Locale.US, Locale.GERMANY}) {
                Locale.setDefault(locale);
                assertEquals(TimeUtils.formatDate2(new Date()) + " " + weekday, text(today(), R.id.tv_time_card));
            }
        } finally {
            // Restores the default locale so later tests are unaffected.
            Locale.setDefault(before);
        }
    }

    @Test
    public void theMinuteTickRewritesTheTimeLeft() {
        View root = today();
        ((TextView) root.findViewById(R.id.tv_time_left)).setText("");
        // ACTION_TIME_TICK is sent through the application, and the looper is then idled so the
        // homepage's receiver runs.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle(100);
        assertEquals("今日剩余：" + TimeUtils.formatLeftTime(TimeUtils.getLeftSeconds()),
                text(root, R.id.tv_time_left));
    }
}
