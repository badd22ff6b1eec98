package com.bralarix.xiguanjun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would: BaseApp from the manifest, then the launcher activity, past
 * the splash delay; prints what the screen shows. Run it with `mvn test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The activity to start comes from the manifest's launch intent rather than a fixed class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Screens.start(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch);
        // Four seconds exceeds the 3 s that StartTest waits out, so the next screen has been
        // requested by now.
        Screens.idle(4000);
        Intent next = Screens.nextStarted();
        System.out.println("activity: " + activity.getClass().getSimpleName()
                + (next == null ? "" : " -> " + next.getComponent().getShortClassName()));
        System.out.println("screen: " + Screens.texts(activity.getWindow().getDecorView()));
        // This is null when no dialog shows, as on a launch after consent is stored.
        Dialog dialog = Screens.dialog();
        if (dialog != null) {
            System.out.println("dialog: " + Screens.texts(dialog.getWindow().getDecorView()));
        }
    }
}
