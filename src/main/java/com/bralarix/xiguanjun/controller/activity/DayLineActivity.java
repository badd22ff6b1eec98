/*
 * Shows the check-in timeline saved as a JSON list under KV_DAKA_TIME_LINE, which Gson parses into
 * DakaLineModel items. pkgData decides which items show a date header: an item shows its date only
 * when its formatDate2 day text differs from the item before it. Entries from the same day
 * therefore sit under one header. A missing store value or an empty list shows the empty label.
 */
package com.bralarix.xiguanjun.controller.activity;

import static com.bralarix.xiguanjun.constant.Constants.KV_DAKA_TIME_LINE;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.adapter.DayLineAdapter;
import com.bralarix.xiguanjun.model.DakaLineModel;
import com.bralarix.xiguanjun.utils.KVManager;
import com.bralarix.xiguanjun.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class DayLineActivity extends BaseActivity {

    private ImageView iv_back;
    private RecyclerView rcv_list;
    private TextView tv_empty;

    private DayLineAdapter adapter;
    private List<DakaLineModel> list;

    /**
     * Day text of the previous item during pkgData; it is reset to empty after each pass so the
     * next call starts fresh.
     */
    private String lastTime = "";

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        rcv_list = findViewById(R.id.rcv_list);
        tv_empty = findViewById(R.id.tv_empty);
        iv_back.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initData() {
        list = new ArrayList<>();

        adapter = new DayLineAdapter(getBaseContext(), list);
        rcv_list.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        rcv_list.setAdapter(adapter);

        String strJson = KVManager.getInstance().getString(KV_DAKA_TIME_LINE);
        if (TextUtils.isEmpty(strJson)) {
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            Gson gson = new Gson();
            List<DakaLineModel> tmp = gson.fromJson(strJson, new TypeToken<List<DakaLineModel>>() {
            }.getType());
            list.addAll(tmp);
            pkgData(list);
            adapter.notifyDataSetChanged();
            if(list.size() == 0) {
                tv_empty.setVisibility(View.VISIBLE);
            } else {
                tv_empty.setVisibility(View.GONE);
            }
        }

    }

    private void pkgData(List<DakaLineModel> list) {
        for(DakaLineModel item : list) {
            String strDate = TimeUtils.formatDate2(item.getDate());
            // For example, items on days A, A, B get headers true, false, true; grouping depends
            // on the stored order keeping items from the same day together.
            if(lastTime.equals(strDate)) {
                item.setShowDate(false);
                continue;
            }
            item.setShowDate(true);
            lastTime = strDate;
        }
        lastTime = "";
    }

    @Override
    public int getResource() {
        return R.layout.activity_dayline;
    }
}
