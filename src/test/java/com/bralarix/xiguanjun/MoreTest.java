/*
 * Covers the homepage's timer and more tabs and the screens reached from them: the stopwatch, the
 * six entries, the day-grouped timeline, the check-in statistics, and settings with its web pages
 * and feedback form. State is seeded through KVManager keys and TodayTest.habit before a screen
 * starts. Screens helpers then tap views and idle the main looper. Results are read back from view
 * texts, started intents, the latest dialog and toast, and the WebView shadow.
 */
package com.bralarix.xiguanjun;

import static com.bralarix.xiguanjun.Screens.click;
import static com.bralarix.xiguanjun.Screens.follow;
import static com.bralarix.xiguanjun.Screens.idle;
import static com.bralarix.xiguanjun.Screens.start;
import static com.bralarix.xiguanjun.Screens.tab;
import static com.bralarix.xiguanjun.Screens.text;
import static com.bralarix.xiguanjun.TodayTest.habit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bralarix.xiguanjun.controller.activity.CommonWebviewActivity;
import com.bralarix.xiguanjun.controller.activity.DakaRecordActivity;
import com.bralarix.xiguanjun.controller.activity.DayDownActivity;
import com.bralarix.xiguanjun.controller.activity.DayLineActivity;
import com.bralarix.xiguanjun.controller.activity.DayNoteActivity;
import com.bralarix.xiguanjun.controller.activity.FeedbackActivity;
import com.bralarix.xiguanjun.controller.activity.FinishTargetActivity;
import com.bralarix.xiguanjun.controller.activity.HomepageActivity;
import com.bralarix.xiguanjun.controller.activity.SettingsActivity;
import com.bralarix.xiguanjun.model.DakaLineModel;
import com.bralarix.xiguanjun.model.DakaModel;
import com.bralarix.xiguanjun.utils.KVManager;
import com.bralarix.xiguanjun.utils.TimeUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    /**
     * DAY is one day in milliseconds, 86,400,000, held as a long. Products such as 10 * DAY stay
     * long, whereas 30 days, 2,592,000,000, would overflow an int.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Test
    public void stopwatchCountsUntilStoppedAndThenResets() {
        // Page index 2 is the timer page.
        View page = tab(start(HomepageActivity.class, new Intent()), 2);
        click(page, R.id.tv_start);
        assertEquals("停止", text(page, R.id.tv_start));
        // Advancing the looper clock 2000 ms runs the delayed ticks, so the display reads "00:02".
        idle(2000);
        assertEquals("00:02", text(page, R.id.tv_time));

        // A second tap stops and resets the timer. The later idle checks that no tick is left
        // running to move it off "00:00".
        click(page, R.id.tv_start);
        assertEquals("00:00", text(page, R.id.tv_time));
        assertEquals("开始计时", text(page, R.id.tv_start));
        idle(2000);
        assertEquals("00:00", text(page, R.id.tv_time));
    }

    @Test
    public void eachEntryOfTheMoreTabOpensItsScreenByIconAndLabel() {
        View page = tab(start(HomepageActivity.class, new Intent()), 3);
        // screens, icons and labels are parallel by entry, and each entry is tapped once by icon
        // and once by label. nextStarted removes the intent it returns, so each check sees only
        // the activity the latest tap asked for.
        List<Class<? extends Activity>> screens = Arrays.asList(DayLineActivity.class, DayDownActivity.class,
                DakaRecordActivity.class, FinishTargetActivity.class, DayNoteActivity.class, SettingsActivity.class);
        int[] icons = {R.id.iv_item_1, R.id.iv_item_2, R.id.iv_item_3, R.id.iv_item_4, R.id.iv_item_5, R.id.iv_item_6};
        int[] labels = {R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3, R.id.tv_item_4, R.id.tv_item_5, R.id.tv_item_6};
        for (int i = 0; i < 6; i++) {
            for (int id : new int[]{icons[i], labels[i]}) {
                page.findViewById(id).performClick();
                assertEquals(screens.get(i).getName(), Screens.nextStarted().getComponent().getClassName());
            }
        }
    }

    /**
     * Builds one timeline entry for habit at time, with its dakaTime text formatted from that same
     * date.
     */
    private DakaLineModel line(DakaModel habit, long time) {
        DakaLineModel line = new DakaLineModel();
        line.setDate(new Date(time));
        line.setDakaTime(TimeUtils.formatMmss(line.getDate()));
        line.setLineData(habit);
        return line;
    }

    @Test
    public void timelineShowsOneDateHeaderPerDay() {
        // With no timeline stored, the empty label shows; the back button then finishes the
        // screen.
        DayLineActivity first = start(DayLineActivity.class, new Intent());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_empty).getVisibility());
        click(first.getWindow().getDecorView(), R.id.iv_back);
        assertTrue(first.isFinishing());

        DakaModel habit = habit("读书");
        long now = System.currentTimeMillis();
        // Yesterday's date is formatted and parsed back, then half a day is added, so the two
        // entries a minute apart are expected to share a date header.
        long noonYesterday = TimeUtils.str2Date(TimeUtils.formatDate2(new Date(now - DAY))).getTime() + DAY / 2;
        // Stores three entries as JSON under kv_daka_time_line: two yesterday, one now.
        KVManager.getInstance().set("kv_daka_time_line", new Gson().toJson(Arrays.asList(
                line(habit, noonYesterday), line(habit, noonYesterday + 60000), line(habit, now))));
        View root = start(DayLineActivity.class, new Intent()).getWindow().getDecorView();
        RecyclerView rows = root.findViewById(R.id.rcv_list);
        assertEquals(View.GONE, root.findViewById(R.id.tv_empty).getVisibility());
        // A header shows only on a row whose day differs from the row above. Row 1 shares row 0's
        // day, so its header is gone, while row 2 starts today.
        int[] shown = {View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < 3; i++) {
            assertEquals(shown[i], rows.getChildAt(i).findViewById(R.id.tv_date).getVisibility());
            assertEquals("读书", text(rows.getChildAt(i), R.id.tv_title));
        }
        assertEquals(TimeUtils.formatDate0(new Date(now)) + "打卡记录", text(rows.getChildAt(2), R.id.tv_date));
    }

    @Test
    public void statisticsCountDaysSinceTheFirstCheckInAndSwitchRange() {
        // With kv_first_daka unset, the screen shows the no-record text.
        View fresh = start(DakaRecordActivity.class, new Intent()).getWindow().getDecorView();
        assertEquals("暂无打卡记录", text(fresh, R.id.tv_first_daka));

        long now = System.currentTimeMillis();
        habit("跑步", new Date(now - 10 * DAY), new Date(now));
        // The first check-in date is two days ago. "3" then counts two days ago, yesterday and
        // today.
        KVManager.getInstance().set("kv_first_daka", TimeUtils.formatDate2(new Date(now - 2 * DAY)));
        DakaRecordActivity record = start(DakaRecordActivity.class, new Intent());
        View root = record.getWindow().getDecorView();
        assertEquals(TimeUtils.formatDate2(new Date(now - 2 * DAY)) + "开始记录", text(root, R.id.tv_first_daka));
        assertEquals("3", text(root, R.id.tv_daka_count));
        RecyclerView rows = root.findViewById(R.id.rcv_day_list);
        assertEquals("最近7天", text(root, R.id.tv_change));
        // In the 7-day range only today's check-in counts, since the other is 10 days old. The
        // expected progress 14 matches 1 of 7 as a truncated percent (100/7 ≈ 14.3).
        assertEquals("1", text(rows.getChildAt(0), R.id.tv_count));
        assertEquals(14, ((ProgressBar) rows.getChildAt(0).findViewById(R.id.view_progress)).getProgress());

        click(root, R.id.tv_change);
        // Picking item 1 in the range dialog switches to 30 days. Both check-ins now count, and 2
        // of 30 gives 6 (6.67 truncated).
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle(100);
        assertEquals("最近30天", text(root, R.id.tv_change));
        assertEquals("2", text(rows.getChildAt(0), R.id.tv_count));
        assertEquals(6, ((ProgressBar) rows.getChildAt(0).findViewById(R.id.view_progress)).getProgress());
    }

    @Test
    public void settingsOpenTheAgreementsAndFeedback() {
        View root = start(SettingsActivity.class, new Intent()).getWindow().getDecorView();
        // pages and links are parallel. follow checks that the app asked for
        // CommonWebviewActivity, then starts it with that intent.
        String[] pages = {"http://www.docs-host.example/app/index.html", "http://www.docs-host.example/app/privacyPolicy.html"};
        int[] links = {R.id.tv_user_protol, R.id.tv_privacy_protol};
        for (int i = 0; i < 2; i++) {
            click(root, links[i]);
            WebView webview = follow(CommonWebviewActivity.class).findViewById(R.id.webview);
            assertEquals(pages[i], shadowOf(webview).getLastLoadedUrl());
        }

        click(root, R.id.tv_feedback);
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        View form = feedback.getWindow().getDecorView();
        // An empty submit must only show a toast and keep the form open. Once text is entered,
        // submit shows success and finishes.
        click(form, R.id.tv_sumbit);
        assertEquals("请输入要反馈的问题！", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) form.findViewById(R.id.et_feedback)).setText("希望增加提醒");
        click(form, R.id.tv_sumbit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
