/*
 * Lists the countdown days held by DateManager and shows an empty label when there are none.
 * Tapping a row opens the edit screen with that row's id, and the add button opens it with -1 for
 * a new entry. Whenever EVENT_DATE_CHANGE arrives, the screen reloads its own copy of
 * DateManager's list and updates the empty label, so changes made on the edit screen show on
 * return.
 */
package com.bralarix.xiguanjun.controller.activity;

import static com.bralarix.xiguanjun.constant.Constants.EVENT_DATE_CHANGE;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralarix.xiguanjun.Navigation;
import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.adapter.DayCountAdapter;
import com.bralarix.xiguanjun.manager.DateManager;
import com.bralarix.xiguanjun.model.DayCountModel;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DayDownActivity extends BaseActivity {

    private ImageView iv_back, iv_add;
    private RecyclerView rcv_list_day;
    private TextView tv_empty;

    private DayCountAdapter adapter;
    /**
     * Copy filled from DateManager; the adapter holds this same list, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<DayCountModel> list;

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_add = findViewById(R.id.iv_add);
        rcv_list_day = findViewById(R.id.rcv_list_day);
        tv_empty = findViewById(R.id.tv_empty);
        // Registered in initView, before initData creates the adapter, which is why onMessage
        // checks adapter for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();

        adapter = new DayCountAdapter(getBaseContext(), list);
        rcv_list_day.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        rcv_list_day.setAdapter(adapter);
        adapter.setOnItemClickListener(index -> {
            // The adapter position is mapped to the entry's id through this list.
            Navigation.gotoAddDayDownTarget(getBaseContext(), list.get(index).getId());
        });

        iv_back.setOnClickListener(v -> {
            onBackPressed();
        });
        iv_add.setOnClickListener(v -> {
            Navigation.gotoAddDayDownTarget(getBaseContext(), -1);
        });

        list.addAll(DateManager.getInstance().getList());
        adapter.notifyDataSetChanged();

        if (list.size() == 0) {
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.GONE);
        }

    }

    @Subscriber(tag = EVENT_DATE_CHANGE)
    public void onMessage(String str) {
        list.clear();
        list.addAll(DateManager.getInstance().getList());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (list.size() == 0) {
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.GONE);
        }
    }

    /**
     * Unregisters on destroy, also when the activity is destroyed without finish, e.g. on rotation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getResource() {
        return R.layout.activity_day_down;
    }
}
