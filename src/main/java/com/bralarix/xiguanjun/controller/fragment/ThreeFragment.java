/*
 * Stopwatch tab: one button either starts counting elapsed seconds or stops and resets the count,
 * and the label shows the count as mm:ss. A Handler drives the count by posting a message with
 * what 2000 to itself every 1000 ms; the click handler starts that chain, and removeMessages(2000)
 * ends it both on stop and on detach.
 */
package com.bralarix.xiguanjun.controller.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralarix.xiguanjun.R;

public class ThreeFragment extends BaseFragment {

    private TextView tv_time;
    private TextView tv_start;
    private boolean isStart = false;
    private int time = 0;
    /**
     * Each message adds one second, redraws the label and schedules the next message. For example,
     * time 75 gives m 1 and s 15, shown as 01:15; minutes have no cap, so 6000 seconds shows
     * 100:00.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2000) {
                time += 1;
                int m=time/60;
                int s=time%60;
                String str_m = m < 10 ? "0" + m : "" + m;
                String str_s = s < 10 ? "0" + s : "" + s;
                tv_time.setText(str_m + ":" + str_s);
                Message msg2 = Message.obtain();
                msg2.what = 2000;
                handler.sendMessageDelayed(msg2, 1000);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_three, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        initData();


    }

    public void initView(View view) {
        tv_time = view.findViewById(R.id.tv_time);
        tv_start = view.findViewById(R.id.tv_start);
    }

    /**
     * isStart chooses the branch. Stop resets time to 0 and the label to 00:00 and removes the
     * pending message. Start posts the first message with a 1000 ms delay, so the label first
     * changes one second after the tap.
     */
    public void initData() {
        tv_start.setOnClickListener((v) -> {
            if (isStart) {
                tv_time.setText("00:00");
                isStart = false;
                time = 0;
                tv_start.setText("开始计时");
                handler.removeMessages(2000);
            } else {
                Message msg = Message.obtain();
                msg.what = 2000;
                handler.sendMessageDelayed(msg, 1000);
                isStart = true;
                tv_start.setText("停止");
            }
        });
    }

    /**
     * Pending messages are removed before the field is cleared, so no queued tick runs
     * handleMessage after the fragment detaches.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        handler.removeMessages(2000);
        handler = null;
    }
}
