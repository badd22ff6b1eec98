/*
 * Shows check-in statistics: the first check-in date, the number of days since then, and a list of
 * targets with their check-in counts for the last 7 or 30 days. pkgData computes both counts for
 * each target once and stores them on the item. The DatePopup then only switches each item's show
 * type and redraws the list, so changing the range needs no recount.
 */
package com.bralarix.xiguanjun.controller.activity;

import static com.bralarix.xiguanjun.constant.Constants.KV_FIRST_DAKA;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.adapter.DakaCountAdapter;
import com.bralarix.xiguanjun.manager.ModelManager;
import com.bralarix.xiguanjun.model.DakaModel;
import com.bralarix.xiguanjun.utils.KVManager;
import com.bralarix.xiguanjun.utils.TimeUtils;
import com.bralarix.xiguanjun.widget.popup.DatePopup;

import java.util.List;

public class DakaRecordActivity extends BaseActivity {

    private ImageView iv_back;
    private TextView tv_first_daka, tv_daka_count, tv_change;
    private RecyclerView rcv_day_list;

    private DatePopup datePopup;

    private DakaCountAdapter adapter;

    private List<DakaModel> list;

    /**
     * Range chosen in DatePopup: 1 means 7 days, and changeType treats any other value as 30 days.
     */
    private int currentType = 1; //1-7   2-30

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_first_daka = findViewById(R.id.tv_first_daka);
        tv_daka_count = findViewById(R.id.tv_daka_count);
        tv_change = findViewById(R.id.tv_change);
        rcv_day_list = findViewById(R.id.rcv_day_list);
    }

    @Override
    public void initData() {
        // Items are the manager's own objects, so setters below change them in place.
        list = ModelManager.getInstance().getList();

        tv_change.setText("最近7天");
        iv_back.setOnClickListener(v -> onBackPressed());

        // Date text of the first check-in, saved under KV_FIRST_DAKA; an empty value means no
        // check-in was ever made.
        String strFirstOpenTime = KVManager.getInstance().getString(KV_FIRST_DAKA);
        if(TextUtils.isEmpty(strFirstOpenTime)) {
            tv_first_daka.setText("暂无打卡记录");
        } else {
            tv_first_daka.setText(strFirstOpenTime + "开始记录");
        }
        // Runs even when no first check-in is stored, so getDaysBetweenDates gets an empty string
        // here. A past date gives a negative count, so the days since are its absolute value, the
        // first day counting as 1.
        tv_daka_count.setText((Math.abs(TimeUtils.getDaysBetweenDates(strFirstOpenTime)) + 1) + "");

        datePopup = new DatePopup(DakaRecordActivity.this);
        datePopup.setOnItemClickListener(index -> {
            currentType = index;
            // The items' show type changes, then the adapter redraws the counts.
            changeType(index);
            adapter.notifyDataSetChanged();
        });
        tv_change.setOnClickListener(v -> {
            datePopup.show();
        });

        // Sets the 7-day range on every item before the adapter first draws them.
        changeType(1);

        // Counts are computed once each time the screen opens and are not refreshed while it stays
        // open.
        pkgData();

        rcv_day_list.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        adapter = new DakaCountAdapter(getBaseContext(), list);
        rcv_day_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void pkgData() {
        for(DakaModel item : list) {
            // Each target's counts come from ModelManager by id and are written onto the shared
            // item.
            item.setDakaIn7(ModelManager.getInstance().count7Daka(item.getId()));
            item.setDakaIn30(ModelManager.getInstance().count30Daka(item.getId()));
        }
    }

    /**
     * Updates the range label and every item's show type; callers must redraw the adapter
     * themselves afterwards.
     */
    private void changeType(int type) {

        if (type == 1) {
            tv_change.setText("最近7天");
        } else {
            tv_change.setText("最近30天");
        }
        for(DakaModel item : list) {
            item.setShowType(type);
        }

    }

    @Override
    public int getResource() {
        return R.layout.activity_daka_record;
    }
}
