/*
 * Robolectric tests for habits. The homepage's first two tabs are read as the Today grid and the
 * habits tab. Each check compares their adapter counts with what ModelManager holds after a
 * long-press action, an add, an edit or a reset on the finished-habits screen. ModelManager hands
 * out its own entries, so the tests read changes straight from the models TodayTest.habit returns.
 */
package com.bralarix.xiguanjun;

import static com.bralarix.xiguanjun.Screens.click;
import static com.bralarix.xiguanjun.Screens.dialog;
import static com.bralarix.xiguanjun.Screens.follow;
import static com.bralarix.xiguanjun.Screens.idle;
import static com.bralarix.xiguanjun.Screens.start;
import static com.bralarix.xiguanjun.Screens.tab;
import static com.bralarix.xiguanjun.TodayTest.habit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralarix.xiguanjun.controller.activity.AddTargetActivity;
import com.bralarix.xiguanjun.controller.activity.FinishTargetActivity;
import com.bralarix.xiguanjun.controller.activity.HomepageActivity;
import com.bralarix.xiguanjun.manager.ModelManager;
import com.bralarix.xiguanjun.model.DakaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HabitsTest {

    /**
     * Set by each test that starts the homepage, because lists and assertShown read from it.
     */
    private HomepageActivity home;

    /** The rows of the Today grid and of the habits tab, in that order. */
    private RecyclerView[] lists() {
        return new RecyclerView[]{tab(home, 0).findViewById(R.id.rcv_list), tab(home, 1).findViewById(R.id.rcv_list)};
    }

    /**
     * Counts come from the adapters, not from laid-out children, so no layout pass is needed.
     */
    private void assertShown(int today, int habits) {
        RecyclerView[] lists = lists();
        assertEquals(today, lists[0].getAdapter().getItemCount());
        assertEquals(habits, lists[1].getAdapter().getItemCount());
    }

    /**
     * Long-presses a row of the habits tab and taps one action in the dialog that opens.
     */
    private void longPress(int row, int action) {
        lists()[1].getChildAt(row).performLongClick();
        click(dialog().getWindow().getDecorView(), action);
    }

    @Test
    public void habitsTabFinishesEditsAndDeletesThroughTheLongPressMenu() {
        DakaModel first = habit("读书");
        DakaModel second = habit("跑步");
        DakaModel third = habit("早睡");
        home = start(HomepageActivity.class, new Intent());
        // All three unfinished habits show on both tabs.
        assertShown(3, 3);

        click(tab(home, 1), R.id.tv_add);
        // The habits tab's add button starts the form with no extra_target.
        assertNull(follow(AddTargetActivity.class).getIntent().getSerializableExtra("extra_target"));

        // Finishing the first row sets the flag on the shared model and removes that habit from
        // both tabs, so 3 becomes 2.
        longPress(0, R.id.tv_finish);
        assertTrue(first.isFinish());
        assertShown(2, 2);

        longPress(0, R.id.tv_edit);
        // The habit sent as the extra_target extra is matched by id.
        Intent edit = Screens.nextStarted();
        assertEquals(second.getId(), ((DakaModel) edit.getSerializableExtra("extra_target")).getId());

        // Delete removes the second habit from the manager and from both tabs, leaving only the
        // third.
        longPress(0, R.id.tv_delete);
        List<DakaModel> all = ModelManager.getInstance().getList();
        assertEquals(2, all.size());
        assertFalse(all.contains(second));
        assertShown(1, 1);

        // Cancel closes the menu and keeps the third habit in the manager.
        longPress(0, R.id.tv_cancel);
        assertNull(dialog());
        assertEquals(third, ModelManager.getInstance().getModelById(third.getId()));
    }

    @Test
    public void addingAHabitWithAPickedCoverReachesBothTabs() {
        home = start(HomepageActivity.class, new Intent());
        AddTargetActivity add = start(AddTargetActivity.class, new Intent());
        View root = add.getWindow().getDecorView();
        // Saving with an empty title only shows a toast and adds nothing.
        click(root, R.id.tv_save);
        assertEquals("请先输入要完成的目标！", ShadowToast.getTextOfLatestToast());
        assertTrue(ModelManager.getInstance().getList().isEmpty());

        ((EditText) root.findViewById(R.id.et_title)).setText("练字");
        ((RecyclerView) root.findViewById(R.id.rcv_list)).getChildAt(4).performClick();
        // Tapping the fifth cover cell, at index 4, shows ic_cover_5 in the preview, and the saved
        // habit then carries that cover.
        assertEquals(R.drawable.ic_cover_5,
                shadowOf(((ImageView) root.findViewById(R.id.iv_cover)).getDrawable()).getCreatedFromResId());
        click(root, R.id.tv_save);

        DakaModel model = ModelManager.getInstance().getList().get(0);
        assertEquals("练字", model.getContent());
        assertEquals(R.drawable.ic_cover_5, model.getDrawRes());
        assertTrue(add.isFinishing());
        // The homepage started first now shows the new habit on both tabs without a restart.
        assertShown(1, 1);
    }

    @Test
    public void editingOnlyTheTitleKeepsTheCover() {
        // The cover that TodayTest.habit gives must survive an edit that changes only the title.
        DakaModel model = habit("读书");
        View root = start(AddTargetActivity.class, new Intent().putExtra("extra_target", model))
                .getWindow().getDecorView();
        assertEquals("读书", Screens.text(root, R.id.et_title));
        ((EditText) root.findViewById(R.id.et_title)).setText("读书一小时");
        click(root, R.id.tv_save);

        // model is the manager's own entry, so it shows the saved title directly.
        assertEquals("读书一小时", model.getContent());
        assertEquals(R.drawable.ic_cover_5, model.getDrawRes());
    }

    @Test
    public void resettingAFinishedHabitBringsItBack() {
        DakaModel done = habit("冥想");
        habit("跑步");
        // The habit is finished straight through the manager, so the homepage starts with one
        // visible habit.
        ModelManager.getInstance().finishModel(done.getId(), true);
        home = start(HomepageActivity.class, new Intent());
        assertShown(1, 1);

        FinishTargetActivity finishedScreen = start(FinishTargetActivity.class, new Intent());
        View root = finishedScreen.getWindow().getDecorView();
        RecyclerView finished = root.findViewById(R.id.rcv_list);
        assertEquals(1, finished.getAdapter().getItemCount());
        finished.getChildAt(0).performLongClick();
        // Reset clears the finish flag. After the wait the finished list is empty and both
        // homepage tabs show two again.
        click(dialog().getWindow().getDecorView(), R.id.tv_reset);
        idle(100);

        assertFalse(done.isFinish());
        assertEquals(0, finished.getAdapter().getItemCount());
        assertShown(2, 2);
        // The back icon finishes the screen.
        click(root, R.id.iv_back);
        assertTrue(finishedScreen.isFinishing());
    }
}
