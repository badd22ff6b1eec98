/*
 * Sets up the application: it initializes MMKV storage, then the model, note and date managers,
 * and finally registers a receiver. Once a minute that receiver formats the remaining seconds from
 * TimeUtils and posts the text on the default EventBus under the tag "EVENT_TIME_TICK".
 */
package com.bralarix.xiguanjun;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mmkv.MMKV;
import com.bralarix.xiguanjun.manager.DateManager;
import com.bralarix.xiguanjun.manager.ModelManager;
import com.bralarix.xiguanjun.manager.NoteManager;
import com.bralarix.xiguanjun.utils.TimeUtils;

import org.simple.eventbus.EventBus;

public class BaseApp extends Application {
    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                long leftTime = TimeUtils.getLeftSeconds();
                String time = TimeUtils.formatLeftTime(leftTime);
                EventBus.getDefault().post(time,"EVENT_TIME_TICK");
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before the three manager init calls, so MMKV is ready if any of them reads stored
        // data.
        MMKV.initialize(this);

        ModelManager.getInstance().init();
        NoteManager.getInstance().init();
        DateManager.getInstance().init();

        // ACTION_TIME_TICK can only be received by a receiver registered in code, not one declared
        // in the manifest. Nothing here unregisters it, so it stays active for the life of the
        // process.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        this.registerReceiver(timeReceiver,intentFilter);
    }
}
