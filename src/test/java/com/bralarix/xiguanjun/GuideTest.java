/*
 * Tests the guide screen. A typed habit is saved through ModelManager with a fixed cover and no
 * check-ins, and then the homepage follows. An empty entry only shows a toast and adds nothing.
 */
package com.bralarix.xiguanjun;

import static com.bralarix.xiguanjun.Screens.click;
import static com.bralarix.xiguanjun.Screens.follow;
import static com.bralarix.xiguanjun.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bralarix.xiguanjun.controller.activity.GuideActivity;
import com.bralarix.xiguanjun.controller.activity.HomepageActivity;
import com.bralarix.xiguanjun.manager.ModelManager;
import com.bralarix.xiguanjun.model.DakaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void typedHabitIsSavedAndTheHomepageOpens() {
        GuideActivity guide = start(GuideActivity.class, new Intent());
        ((EditText) guide.findViewById(R.id.et_write)).setText("早起喝水");
        click(guide.getWindow().getDecorView(), R.id.tv_next);

        // The saved habit carries ic_cover_3 and an empty check-in list.
        DakaModel model = ModelManager.getInstance().getList().get(0);
        assertEquals("早起喝水", model.getContent());
        assertEquals(R.drawable.ic_cover_3, model.getDrawRes());
        assertTrue(model.getDakaDate().isEmpty());
        follow(HomepageActivity.class);
        // stored: a restart reads it back
        ModelManager.getInstance().init();
        // init clears the list before loading, so this entry can only come from the stored JSON.
        assertEquals("早起喝水", ModelManager.getInstance().getList().get(0).getContent());
    }

    @Test
    public void emptyHabitOnlyToasts() {
        GuideActivity guide = start(GuideActivity.class, new Intent());
        click(guide.getWindow().getDecorView(), R.id.tv_next);
        // The prompt toast appears and the manager list stays empty.
        assertEquals("请先输入要完成的目标！", ShadowToast.getTextOfLatestToast());
        assertTrue(ModelManager.getInstance().getList().isEmpty());
        assertNull(Screens.nextStarted());
    }
}
