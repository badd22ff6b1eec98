/*
 * Robolectric tests drive the countdown and note screens through their views. They check both what
 * is shown and what DateManager and NoteManager hold afterwards. Each test types into EditTexts,
 * clicks by view id and then reads the managers' shared lists, so a screen that skips a manager
 * call fails on a list mismatch. countdown() sets up data straight through DateManager, without
 * the form.
 */
package com.bralarix.xiguanjun;

import static com.bralarix.xiguanjun.Screens.click;
import static com.bralarix.xiguanjun.Screens.dialog;
import static com.bralarix.xiguanjun.Screens.follow;
import static com.bralarix.xiguanjun.Screens.idle;
import static com.bralarix.xiguanjun.Screens.start;
import static com.bralarix.xiguanjun.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bralarix.xiguanjun.controller.activity.DayDownActivity;
import com.bralarix.xiguanjun.controller.activity.DayDownAddActivity;
import com.bralarix.xiguanjun.controller.activity.DayNoteActivity;
import com.bralarix.xiguanjun.controller.activity.EditNoteActivity;
import com.bralarix.xiguanjun.controller.activity.ShowDayDownInfoActivity;
import com.bralarix.xiguanjun.manager.DateManager;
import com.bralarix.xiguanjun.manager.NoteManager;
import com.bralarix.xiguanjun.model.DayCountModel;
import com.bralarix.xiguanjun.model.DayNoteModel;
import com.bralarix.xiguanjun.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DaysTest {

    /**
     * Sets the text directly with no key events; the view must be an EditText or the cast fails.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * The entry is added through the manager so that it comes back with its assigned id, which
     * later tests put into Intents.
     */
    private static DayCountModel countdown(String name, String date) {
        DayCountModel model = new DayCountModel();
        model.setName(name);
        model.setDate(date);
        DateManager.getInstance().add(model);
        return model;
    }

    @Test
    public void countdownsAreAddedEditedAndDeleted() {
        // With nothing stored, the list screen starts by showing its empty view.
        View list = start(DayDownActivity.class, new Intent()).getWindow().getDecorView();
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_empty).getVisibility());

        click(list, R.id.iv_add);
        DayDownAddActivity add = follow(DayDownAddActivity.class);
        View form = add.getWindow().getDecorView();
        // A new countdown's date defaults to today in formatDate0's format, and the delete action
        // stays hidden until the form is in edit mode.
        assertEquals(TimeUtils.formatDate0(new Date()), text(form, R.id.tv_date));
        assertEquals(View.GONE, form.findViewById(R.id.tv_delete).getVisibility());
        // Saving with no name only shows a toast, and the form stays open.
        click(form, R.id.tv_save);
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name, "生日");
        click(form, R.id.tv_date);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // DatePicker months are zero-based, so 0 is January and the label then reads 2027年1月5日.
        picker.updateDate(2027, 0, 5);
        click(picker.getWindow().getDecorView(), android.R.id.button1);
        assertEquals("2027年1月5日", text(form, R.id.tv_date));
        click(form, R.id.tv_save);
        assertTrue(add.isFinishing());

        RecyclerView rows = list.findViewById(R.id.rcv_list_day);
        // Gives the RecyclerView time to lay out its rows before the first child is read.
        idle(100);
        assertEquals(View.GONE, list.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("生日", text(rows.getChildAt(0), R.id.tv_time_title));
        // A second entry is added outside the screen; the test checks later that it survives the
        // delete.
        DayCountModel other = countdown("毕业", "2027年6月30日");

        // Tapping a row opens the same form in edit mode, with the name filled in.
        rows.getChildAt(0).performClick();
        form = follow(DayDownAddActivity.class).getWindow().getDecorView();
        assertEquals("生日", text(form, R.id.et_name));
        type(form, R.id.et_name, "妈妈生日");
        click(form, R.id.tv_save);
        // The edit replaces the entry rather than adding one, so two entries remain. The stored
        // date is zero-padded as 2027年01月05日, while the label showed 2027年1月5日.
        assertEquals(2, DateManager.getInstance().getList().size());
        assertEquals("妈妈生日", DateManager.getInstance().getList().get(0).getName());
        assertEquals("2027年01月05日", DateManager.getInstance().getList().get(0).getDate());

        rows.getChildAt(0).performClick();
        form = follow(DayDownAddActivity.class).getWindow().getDecorView();
        // Delete asks for confirmation first, and tv_right confirms it.
        click(form, R.id.tv_delete);
        click(dialog().getWindow().getDecorView(), R.id.tv_right);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DateManager.getInstance().getList().size());
        // DayCountModel has no equals override, so this checks that the very object added earlier
        // is the one left.
        assertEquals(other, DateManager.getInstance().getList().get(0));
        // The adapter count also drops to one, so the screen follows the manager.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void backAsksFirstOnlyWhenTheNameChanged() {
        DayCountModel model = countdown("旅行", "2027年3月1日");
        // The extra_daydown_id extra opens the form in edit mode for that entry.
        Intent edit = new Intent().putExtra("extra_daydown_id", model.getId());
        DayDownAddActivity unchanged = start(DayDownAddActivity.class, edit);
        // Backing out of an untouched form finishes at once, with no dialog.
        unchanged.onBackPressed();
        assertNull(dialog());
        assertTrue(unchanged.isFinishing());

        DayDownAddActivity changed = start(DayDownAddActivity.class, edit);
        type(changed.getWindow().getDecorView(), R.id.et_name, "出国旅行");
        // After a name change, back shows the unsaved-changes dialog. tv_left stays on the form,
        // and tv_right leaves without saving.
        changed.onBackPressed();
        View confirm = dialog().getWindow().getDecorView();
        assertEquals("有未保存的内容，是否要退出？", text(confirm, R.id.tv_common_title));
        click(confirm, R.id.tv_left);
        assertFalse(changed.isFinishing());
        changed.onBackPressed();
        click(dialog().getWindow().getDecorView(), R.id.tv_right);
        assertTrue(changed.isFinishing());
        // model is the manager's own entry object, so the unchanged name shows that nothing was
        // saved.
        assertEquals("旅行", model.getName());
    }

    @Test
    public void listsRecreatedOnRotationLetTheOldScreenGo() {
        // Both list screens are recreated as on rotation; the decor views taken before belong to
        // the old instances.
        ActivityController<DayDownActivity> days = Robolectric.buildActivity(DayDownActivity.class).setup();
        ActivityController<DayNoteActivity> notes = Robolectric.buildActivity(DayNoteActivity.class).setup();
        View oldDays = days.get().getWindow().getDecorView();
        View oldNotes = notes.get().getWindow().getDecorView();
        days.recreate();
        notes.recreate();

        // One countdown and one note are added through their forms. The recreated screens must
        // show them, while the old views keep their empty views.
        View form = start(DayDownAddActivity.class, new Intent()).getWindow().getDecorView();
        type(form, R.id.et_name, "生日");
        click(form, R.id.tv_save);
        form = start(EditNoteActivity.class, new Intent()).getWindow().getDecorView();
        type(form, R.id.et_note, "今天很开心");
        click(form, R.id.tv_save_note);

        assertEquals(View.GONE, days.get().findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, notes.get().findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.VISIBLE, oldDays.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.VISIBLE, oldNotes.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void countdownInfoOpens() {
        // Opens the info screen from the application context and checks that its title text is
        // among its texts.
        Navigation.gotoDayDownInfo(RuntimeEnvironment.getApplication());
        assertTrue(Screens.texts(follow(ShowDayDownInfoActivity.class).getWindow().getDecorView()).contains("倒数日"));
    }

    @Test
    public void notesAreAddedEditedAndDeleted() {
        View list = start(DayNoteActivity.class, new Intent()).getWindow().getDecorView();
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_empty).getVisibility());

        click(list, R.id.tv_add);
        View form = follow(EditNoteActivity.class).getWindow().getDecorView();
        click(form, R.id.tv_save_note);
        // An empty note only shows a toast.
        assertEquals("请先输入内容！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_note, "今天很开心");
        click(form, R.id.tv_save_note);
        DayNoteModel first = NoteManager.getInstance().getList().get(0);
        // The first save stamps today's date on the note. The same form then saves a second note,
        // because two rows exist later.
        assertEquals(TimeUtils.formatDate2(new Date()), TimeUtils.formatDate2(first.getDate()));
        type(form, R.id.et_note, "明天去爬山");
        click(form, R.id.tv_save_note);

        RecyclerView rows = list.findViewById(R.id.rcv_list);
        idle(100);
        assertEquals(View.GONE, list.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("今天很开心", text(rows.getChildAt(0), R.id.tv_title));
        // The row's weekday text must match TimeUtils.getWeek for the stored date.
        assertEquals(TimeUtils.getWeek(first.getDate()), text(rows.getChildAt(0), R.id.tv_week));

        // A long press opens an action dialog. tv_edit opens the editor filled with the note text,
        // and saving there changes the title in place.
        rows.getChildAt(0).performLongClick();
        click(dialog().getWindow().getDecorView(), R.id.tv_edit);
        form = follow(EditNoteActivity.class).getWindow().getDecorView();
        assertEquals("今天很开心", text(form, R.id.et_note));
        type(form, R.id.et_note, "今天非常开心");
        click(form, R.id.tv_save_note);
        idle(100);
        assertEquals("今天非常开心", text(rows.getChildAt(0), R.id.tv_title));

        rows.getChildAt(1).performLongClick();
        // Cancel closes the dialog with no change.
        click(dialog().getWindow().getDecorView(), R.id.tv_cancel);
        assertNull(dialog());
        rows.getChildAt(1).performLongClick();
        // Delete removes the second note and leaves only the edited one, in both the manager and
        // the adapter.
        click(dialog().getWindow().getDecorView(), R.id.tv_delete);
        assertEquals(1, NoteManager.getInstance().getList().size());
        assertEquals("今天非常开心", NoteManager.getInstance().getList().get(0).getTitle());
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
