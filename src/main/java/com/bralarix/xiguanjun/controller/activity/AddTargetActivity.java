/*
 * Lets the user create a check-in target, or edit one passed in the intent, by giving it a title
 * and a cover chosen from a five-column grid of fifteen drawables. Tapping the grid stores the
 * chosen drawable in resId and previews it. Saving either adds a new DakaModel or changes the
 * existing one through ModelManager. It then posts on EVENT_ADD_NEW_TARGET with "add" or "change"
 * so listeners can reload, and closes the screen.
 */
package com.bralarix.xiguanjun.controller.activity;

import static com.bralarix.xiguanjun.constant.Constants.EVENT_ADD_NEW_TARGET;
import static com.bralarix.xiguanjun.constant.Constants.EXTRA_TARGET;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.adapter.DakaCoverColumnAdapter;
import com.bralarix.xiguanjun.manager.ModelManager;
import com.bralarix.xiguanjun.model.DakaModel;
import com.dralenix.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AddTargetActivity extends BaseActivity {

    private ImageView iv_back;
    private ImageView iv_cover;
    private EditText et_title;
    private RecyclerView rcv_list;
    private TextView tv_save;

    /**
     * Drawable ids in grid order, so an adapter position indexes straight into this list.
     */
    private List<Integer> listOfData;

    private DakaCoverColumnAdapter adapter;

    /**
     * The target being edited, or null when creating one; null decides both the first cover shown
     * and which save branch runs.
     */
    private DakaModel model;

    /**
     * Cover tapped during this session; 0 means none was tapped, since Android resource ids are
     * never 0.
     */
    private int resId;

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_cover = findViewById(R.id.iv_cover);
        et_title = findViewById(R.id.et_title);
        rcv_list = findViewById(R.id.rcv_list);
        tv_save = findViewById(R.id.tv_save);
    }

    @Override
    public void initData() {

        if (getIntent().getSerializableExtra(EXTRA_TARGET) != null) {
            model = (DakaModel) getIntent().getSerializableExtra(EXTRA_TARGET);
        }

        listOfData = new ArrayList<>();
        // Filled before the adapter below is handed the same list.
        pkgData();

        iv_back.setOnClickListener(v -> onBackPressed());

        if (model == null) {
            // ic_cover_3 is also the cover a new target gets on save when no cover was tapped.
            iv_cover.setImageResource(R.drawable.ic_cover_3);
        } else {
            iv_cover.setImageResource(model.getDrawRes());
            et_title.setText(model.getContent());
        }

        tv_save.setOnClickListener(v -> {

            String title = et_title.getText().toString();
            // Only an empty title blocks saving; TextUtils.isEmpty checks length, so a title of
            // spaces passes.
            if (TextUtils.isEmpty(title)) {
                ToastUtils.INSTANCE.show(getBaseContext(), "请先输入要完成的目标！");
                return;
            }

            if (model == null) {
                DakaModel newModel = new DakaModel();
                newModel.setDrawRes(resId == 0 ? R.drawable.ic_cover_3 : resId);
                // A new target starts with no check-in dates.
                newModel.setDakaDate(new ArrayList<>());
                newModel.setContent(title);
                ModelManager.getInstance().addModel(newModel);
                // The first argument is the payload and the second is the tag that subscribers
                // match on.
                EventBus.getDefault().post("add", EVENT_ADD_NEW_TARGET);
            } else {
                // When no cover was tapped resId is 0, and the old cover is kept.
                ModelManager.getInstance().changeModel(model.getId(), title,
                        resId == 0 ? model.getDrawRes() : resId);
                EventBus.getDefault().post("change", EVENT_ADD_NEW_TARGET);
            }
            ToastUtils.INSTANCE.show(getBaseContext(), "保存成功");
            finish();
        });

        adapter = new DakaCoverColumnAdapter(getBaseContext(), listOfData);
        rcv_list.setLayoutManager(new GridLayoutManager(getBaseContext(), 5));
        rcv_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(index -> {
            // index is the tapped grid position, so index 0 picks ic_cover_1 and index 14 picks
            // ic_cover_15.
            resId = listOfData.get(index);
            iv_cover.setImageResource(resId);
        });

    }

    private void pkgData() {
        listOfData.add(R.drawable.ic_cover_1);
        listOfData.add(R.drawable.ic_cover_2);
        listOfData.add(R.drawable.ic_cover_3);
        listOfData.add(R.drawable.ic_cover_4);
        listOfData.add(R.drawable.ic_cover_5);
        listOfData.add(R.drawable.ic_cover_6);
        listOfData.add(R.drawable.ic_cover_7);
        listOfData.add(R.drawable.ic_cover_8);
        listOfData.add(R.drawable.ic_cover_9);
        listOfData.add(R.drawable.ic_cover_10);
        listOfData.add(R.drawable.ic_cover_11);
        listOfData.add(R.drawable.ic_cover_12);
        listOfData.add(R.drawable.ic_cover_13);
        listOfData.add(R.drawable.ic_cover_14);
        listOfData.add(R.drawable.ic_cover_15);
    }

    @Override
    public int getResource() {
        return R.layout.activity_add_target;
    }
}
