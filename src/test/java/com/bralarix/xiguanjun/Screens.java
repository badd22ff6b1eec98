package com.bralarix.xiguanjun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: drives the app's screens the way a user meets them inside Robolectric.
 */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper for the given time, so posted and delayed work happens. */
    public static void idle(long millis) {
        // The main looper is paused under Robolectric. This moves its clock forward and runs every
        // task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts an activity as Android would and lets its first frames run. */
    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup() takes the activity through create, start and resume until it is visible. The
        // idle then runs what those first frames posted.
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        idle(100);
        return started;
    }

    /** Starts the activity that the app asked for last, which must be of the given class. */
    public static <T extends Activity> T follow(Class<T> activity) {
        Intent intent = nextStarted();
        assertNotNull("no activity was started", intent);
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return start(activity, intent);
    }

    /** Taps the homepage's tab (0-3) in its tab bar and returns the page that it shows. */
    public static View tab(FragmentActivity home, int tab) {
        // The tab bar is taken to be the second child of the pager's parent, so this depends on
        // the homepage layout's child order.
        ViewGroup bar = (ViewGroup) ((ViewGroup) home.findViewById(R.id.vp_content).getParent()).getChildAt(1);
        click(bar, new int[]{R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3, R.id.tv_item_4}[tab]);
        // FragmentStateAdapter tags the fragment at each position "f" + its item id, which by
        // default is the position.
        return home.getSupportFragmentManager().findFragmentByTag("f" + tab).getView();
    }

    public static Intent nextStarted() {
        // This returns and removes the oldest started intent not yet taken, or null when there is
        // none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null when the latest dialog was dismissed, so callers can assert that nothing is
        // showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling after the click lets work posted by the click handler run before callers assert.
        idle(100);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts that a user sees below root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // A subtree that is not shown, including one under a gone parent, adds nothing. Empty
        // TextViews are skipped as well.
        if (!root.isShown()) {
            return texts;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
