/*
 * Drives the homepage's tab bar under Robolectric and checks that each tap switches the pager and
 * the tab icons together. Taps come in a fixed order that mixes text labels and icons. After each
 * tap the test checks three things: the ViewPager2 index, that the page's title text is visible,
 * and that only the chosen tab's icon uses its selected drawable.
 */
package com.bralarix.xiguanjun;

import static com.bralarix.xiguanjun.Screens.click;
import static com.bralarix.xiguanjun.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.bralarix.xiguanjun.controller.activity.HomepageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomepageTest {

    /**
     * ICONS, SELECTED and UNSELECTED are parallel arrays indexed by tab number 0-3.
     */
    private static final int[] ICONS = {R.id.iv_item_1, R.id.iv_item_2, R.id.iv_item_3, R.id.iv_item_4};
    private static final int[] SELECTED = {R.drawable.ic_tab_1, R.drawable.ic_tab_2, R.drawable.ic_tab_3, R.drawable.ic_tab_4};
    private static final int[] UNSELECTED = {R.drawable.ic_tab_1_u, R.drawable.ic_tab_2_u, R.drawable.ic_tab_3_u, R.drawable.ic_tab_4_u};

    @Test
    public void tappingATabsTextOrIconShowsItsPage() {
        View root = start(HomepageActivity.class, new Intent()).getWindow().getDecorView();
        // the tab bar's own icons: the more tab's page holds views with the same ids
        ImageView[] icons = new ImageView[4];
        for (int i = 0; i < 4; i++) {
            icons[i] = root.findViewById(ICONS[i]);
        }
        // Clicks are searched from the bar, the icons' grandparent, so a tap by id cannot reach a
        // same-id view on another page.
        View bar = (View) icons[0].getParent().getParent();
        // taps, tabs and pages are parallel arrays: for t=0 a tap on tv_item_2 must show index 1
        // and "我的习惯". The last step returns to tab 0 from another tab.
        int[] taps = {R.id.tv_item_2, R.id.iv_item_3, R.id.tv_item_4, R.id.iv_item_1};
        int[] tabs = {1, 2, 3, 0};
        String[] pages = {"我的习惯", "开始计时", "每日笔记", "今日打卡"};
        for (int t = 0; t < 4; t++) {
            click(bar, taps[t]);
            assertEquals(tabs[t], ((ViewPager2) root.findViewById(R.id.vp_content)).getCurrentItem());
            assertTrue(Screens.texts(root).contains(pages[t]));
            for (int i = 0; i < 4; i++) {
                // getCreatedFromResId gives the resource the drawable was inflated from. For
                // tabs[t]=2, icon 2 must come from ic_tab_3 and the other icons from their _u
                // variants.
                assertEquals(i == tabs[t] ? SELECTED[i] : UNSELECTED[i],
                        shadowOf(icons[i].getDrawable()).getCreatedFromResId());
            }
        }
    }
}
