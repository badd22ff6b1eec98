/*
 * Builds the daily home tab: a date header, the time left in the day, a daily lucky word with a yi
 * word and a ji word, and a three-column grid of unfinished check-in models. Tapping a grid item
 * calls ModelManager, shows a DakaDialog, and appends a timestamped entry to a JSON timeline
 * stored in KVManager under kv_daka_time_line. The daily words are cached as JSON under
 * kv_day_wenan and picked again only when the stored date is not today. The fragment registers
 * with EventBus in onCreate and unregisters in onDetach; in between it receives time ticks and
 * target-change events, and the target-change events rebuild the grid from ModelManager.
 */
package com.bralarix.xiguanjun.controller.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.bralarix.xiguanjun.HttpManager;
import com.bralarix.xiguanjun.Navigation;
import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.adapter.BannerAdapter;
import com.bralarix.xiguanjun.adapter.DakaColumnAdapter;
import com.bralarix.xiguanjun.manager.ModelManager;
import com.bralarix.xiguanjun.model.BannerModel;
import com.bralarix.xiguanjun.model.DakaLineModel;
import com.bralarix.xiguanjun.model.DakaModel;
import com.bralarix.xiguanjun.model.DayKeywordModel;
import com.bralarix.xiguanjun.utils.KVManager;
import com.bralarix.xiguanjun.utils.TimeUtils;
import com.bralarix.xiguanjun.widget.dialog.DakaDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OneFragment extends BaseFragment {

    private TextView tv_time_left;
    private TextView tv_time_card;
    private TextView tv_content_riyun;
    private ImageView iv_oneword;
    private TextView tv_yi_content;
    private TextView tv_ji_content;
    private TextView tv_date_card;
    private TextView tv_date_down_1;
    private TextView tv_date_day;
    private Group group_daojishi;
    private TextView tv_add;
    private RecyclerView rcv_list;
    /**
     * Unfinished models shown by the grid. The adapter holds this same list instance, so it is
     * refilled in place with clear and addAll rather than replaced.
     */
    private List<DakaModel> list;
    private DakaColumnAdapter adapter;
    private Banner view_banner;
    private BannerAdapter bannerAdapter;
    private List<BannerModel> bannerList;
    /**
     * In-memory copy of the stored timeline. recordDaka appends to it and writes the whole list
     * back, so addDakaLine must load it first or earlier stored entries would be overwritten.
     */
    private List<DakaLineModel> dakaLineList;
    private DakaDialog dialog;

    /**
     * createWenan indexes all three arrays with one index from nextInt(6), so each must keep six
     * entries in matching order. An entry added past the sixth would never be picked unless that
     * bound changes too.
     */
    private String[] strLucky = {"快乐", "靠谱", "顺利", "感恩", "好运", "自由",};
    private String[] strYi = {"运动", "旅游", "聚餐", "分享", "读书", "发呆",};
    private String[] strJi = {"暴躁", "早起", "加班", "出行", "拖欠", "祈福",};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDetach; between the two calls the EVENT_TIME_TICK and
        // EVENT_TARGET_ACTION subscribers below are delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_one, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        initData();

    }

    public void initView(View view) {
        iv_oneword = view.findViewById(R.id.iv_oneword);
        tv_time_left = view.findViewById(R.id.tv_time_left);
        tv_time_card = view.findViewById(R.id.tv_time_card);
        tv_content_riyun = view.findViewById(R.id.tv_content_riyun);
        tv_yi_content = view.findViewById(R.id.tv_yi_content);
        tv_ji_content = view.findViewById(R.id.tv_ji_content);
        tv_date_card = view.findViewById(R.id.tv_date_card);
        tv_date_down_1 = view.findViewById(R.id.tv_date_down_1);
        tv_date_day = view.findViewById(R.id.tv_date_day);
        group_daojishi = view.findViewById(R.id.group_daojishi);
        tv_add = view.findViewById(R.id.tv_add);
        rcv_list = view.findViewById(R.id.rcv_list);
        list = new ArrayList<>();
        // pkgNoFinish copies only the models whose isFinish() is false into a new list, so the
        // manager's own list is never handed to the adapter.
        list.addAll(pkgNoFinish(ModelManager.getInstance().getList()));
        // Three columns, so seven unfinished items fill rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        adapter = new DakaColumnAdapter(getContext(), list);
        rcv_list.setLayoutManager(manager);
        rcv_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Created here, before initData runs, because addDakaLine clears and fills this list.
        dakaLineList = new ArrayList<>();
        // index is a row position in list. Each step reads the model ID from list.get(index) again
        // rather than using the position as an ID.
        adapter.setOnItemClickListener((index) -> {
            ModelManager.getInstance().dakaModel(list.get(index).getId());
            showDakaDlg(list.get(index).getId());
            adapter.notifyDataSetChanged();
            // kv_first_daka is written only while it is empty, so it keeps the date of the first
            // tap and later taps leave it unchanged.
            if (TextUtils.isEmpty(KVManager.getInstance().getString("kv_first_daka"))) {
                KVManager.getInstance().set("kv_first_daka", TimeUtils.formatDate2(new Date()));
            }
            recordDaka(list.get(index).getId());
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Writes to views found in initView, so it must run after initView, as onViewCreated does.
     */
    public void initData() {
        bannerList = new ArrayList<>();
        iv_oneword.setOnClickListener((v) -> Navigation.gotoCard(getContext()));
        int day = TimeUtils.getCurrentDayInMonth();
        // Appending "" turns the int into a String; setText(int) would treat the day, for example
        // 5, as a string resource ID.
        tv_date_card.setText(day + "");
        String strWeek = TimeUtils.getTodayWeek();
        String currentDate = TimeUtils.formatDate2(new Date());
        tv_time_card.setText(currentDate + " " + strWeek);
        dealDayWenan();
        // The remaining-time text is computed once here; later updates come from EVENT_TIME_TICK
        // through onMessage.
        long leftTime = TimeUtils.getLeftSeconds();
        String time = TimeUtils.formatLeftTime(leftTime);
        tv_time_left.setText("今日剩余：" + time);
        addDakaLine();
    }

    /**
     * Replaces the in-memory timeline with the stored one; a missing or empty stored value leaves
     * the list empty. The TypeToken keeps the element type List<DakaLineModel> for Gson, which a
     * plain List.class would lose.
     */
    public void addDakaLine() {
        dakaLineList.clear();
        String strJsonLines = KVManager.getInstance().getString("kv_daka_time_line");
        if (TextUtils.isEmpty(strJsonLines)) return;
        List<DakaLineModel> oldLine = new Gson().fromJson(strJsonLines, new TypeToken<List<DakaLineModel>>() {}.getType());
        dakaLineList.addAll(oldLine);
    }

    /**
     * Builds an entry from the current Date, its formatMmss text and the model looked up by ID,
     * appends it, then serialises the whole list again. After ten taps the stored JSON array
     * therefore holds ten entries, all rewritten on each tap.
     */
    private void recordDaka(int dakaId) {
        Date nowDate = new Date();
        DakaModel model = ModelManager.getInstance().getModelById(dakaId);
        DakaLineModel lineModel = new DakaLineModel();
        lineModel.setDate(nowDate);
        lineModel.setDakaTime(TimeUtils.formatMmss(nowDate));
        lineModel.setLineData(model);
        dakaLineList.add(lineModel);
        String json = new Gson().toJson(dakaLineList);
        KVManager.getInstance().set("kv_daka_time_line", json);
    }

    /**
     * Compares the cached strDate with today's formatDate2 string. An equal string shows the
     * cached words. No cache, or a date from an earlier day, sends control to createWenan, which
     * overwrites kv_day_wenan.
     */
    private void dealDayWenan() {
        String strJson = KVManager.getInstance().getString("kv_day_wenan");
        if (TextUtils.isEmpty(strJson)) {
            createWenan();
        } else {
            DayKeywordModel model = new Gson().fromJson(strJson, DayKeywordModel.class);
            String strNow = TimeUtils.formatDate2(new Date());
            if (!strNow.equals(model.getStrDate())) {
                createWenan();
            } else {
                tv_content_riyun.setText("今日幸运词：" + model.getStrLucky());
                tv_yi_content.setText(model.getStrYiWord());
                tv_ji_content.setText(model.getStrJiWord());
            }
        }
    }

    /**
     * One random index picks the lucky, yi and ji word together; index 2, for example, takes the
     * third entry of each array. The model is saved with today's date, so later visits on the same
     * day show the same three words.
     */
    private void createWenan() {
        Random rand = new Random();
        int randIndex = rand.nextInt(6);
        DayKeywordModel model = new DayKeywordModel();
        String strDate = TimeUtils.formatDate2(new Date());
        model.setStrDate(strDate);
        model.setStrLucky(strLucky[randIndex]);
        model.setStrYiWord(strYi[randIndex]);
        model.setStrJiWord(strJi[randIndex]);
        String json = new Gson().toJson(model);
        tv_content_riyun.setText("今日幸运词：" + strLucky[randIndex]);
        tv_yi_content.setText(strYi[randIndex]);
        tv_ji_content.setText(strJi[randIndex]);

        KVManager.getInstance().set("kv_day_wenan", json);
    }

    private void getBanner() {
        List<BannerModel> list = HttpManager.getBanner();
        if (list != null && list.size() != 0) {
            bannerList.addAll(list);
        }
        bannerAdapter.notifyDataSetChanged();
    }

    /**
     * Any dialog still open is dismissed before a new one is created, so the field refers to at
     * most one DakaDialog. The argument is the model ID passed in by the grid click handler, and
     * setDakaDate runs after show().
     */
    private void showDakaDlg(int index) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new DakaDialog(getContext());
        dialog.show();
        dialog.setDakaDate(index);
    }

    @Subscriber(tag = "EVENT_TIME_TICK")
    public void onMessage(String time) {
        if (TextUtils.isEmpty(time)) return;
        tv_time_left.setText("今日剩余：" + time);
    }

    @Subscriber(tag = "EVENT_TARGET_ACTION")
    public void onTargetActionMessage(String action) {
        list.clear();
        list.addAll(pkgNoFinish(ModelManager.getInstance().getList()));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns a new list of the models whose isFinish() is false, in input order: [A finished, B
     * open, C open] gives [B, C], and an empty input gives an empty list.
     */
    private List<DakaModel> pkgNoFinish(List<DakaModel> list) {
        List<DakaModel> listNoFinish = new ArrayList<>();
        for (DakaModel model : list) {
            if (!model.isFinish()) {
                listNoFinish.add(model);
            }
        }
        return listNoFinish;
    }
}
