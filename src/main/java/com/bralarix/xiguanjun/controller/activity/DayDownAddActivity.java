/*
 * Creates or edits one countdown day, made of a name and a date. An id of -1 from the intent
 * builds a new DayCountModel dated today. Any other id loads that entry from DateManager and shows
 * a delete button. Saving needs a name; it writes the name and strDate into the model, adds or
 * updates it, and posts EVENT_DATE_CHANGE so the list reloads. Back and delete both go through one
 * confirm dialog, and a type code decides its confirm action.
 */
package com.bralarix.xiguanjun.controller.activity;

import static com.bralarix.xiguanjun.constant.Constants.EVENT_DATE_CHANGE;
import static com.bralarix.xiguanjun.constant.Constants.EXTRA_DAYDOWN_ID;
import static com.bralarix.xiguanjun.constant.Constants.TYPE_DLG_BACK_TIP;
import static com.bralarix.xiguanjun.constant.Constants.TYPE_DLG_DELETE;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.manager.DateManager;
import com.bralarix.xiguanjun.model.DayCountModel;
import com.bralarix.xiguanjun.utils.TimeUtils;
import com.bralarix.xiguanjun.widget.dialog.CommonDialog;
import com.dralenix.base.utils.ToastUtils;

import java.util.Date;

import org.simple.eventbus.EventBus;

public class DayDownAddActivity extends BaseActivity {

    private ImageView iv_back;
    private EditText et_name;
    private TextView tv_date, tv_save, tv_delete;

    private DatePicker datePicker;
    private DayCountModel model;
    /**
     * -1 while creating a new entry; otherwise the id of the stored entry being edited.
     */
    private int id = -1;

    private CommonDialog commonDialog;

    /**
     * Date text written to the model on save; set when the screen opens and replaced each time a
     * date is picked.
     */
    private String strDate = "";

    /**
     * Name as loaded, which onBackPressed compares against to detect edits; it stays empty for a
     * new entry.
     */
    private String originStr = "";

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        et_name = findViewById(R.id.et_name);
        tv_date = findViewById(R.id.tv_date);
        tv_save = findViewById(R.id.tv_save);
        tv_delete = findViewById(R.id.tv_delete);
        datePicker = new DatePicker(this);
    }

    @Override
    public void initData() {

        id = getIntent().getIntExtra(EXTRA_DAYDOWN_ID, -1);

        if (id == -1) {
            model = new DayCountModel();
            String strCurrentTime = TimeUtils.formatDate0(new Date());
            tv_date.setText(strCurrentTime);
            strDate = strCurrentTime;
        } else {
            // The id must exist in DateManager, because the result's fields are read straight
            // away.
            model = DateManager.getInstance().query(id);
            et_name.setText(model.getName());
            originStr = model.getName();
            // The stored date goes through str2Date and then formatDate0, so strDate uses
            // formatDate0's format while the label shows the stored text as it is.
            String strCurrentTime = TimeUtils.formatDate0(TimeUtils.str2Date(model.getDate()));
            tv_date.setText(model.getDate());
            strDate = strCurrentTime;
            // Only a stored entry can be deleted.
            tv_delete.setVisibility(View.VISIBLE);
            tv_delete.setOnClickListener(v -> showCommonDlg("确定要删除这个倒数日吗？", TYPE_DLG_DELETE));
        }

        iv_back.setOnClickListener(v -> {
            onBackPressed();
        });

        tv_save.setOnClickListener(v -> {
            if (TextUtils.isEmpty(et_name.getText())) {
                ToastUtils.INSTANCE.show(getBaseContext(), "请输入内容！");
                return;
            }
            model.setName(et_name.getText().toString());
            model.setDate(strDate);
            if (id == -1) {
                DateManager.getInstance().add(model);
            } else {
                DateManager.getInstance().update(model);
            }
            EventBus.getDefault().post("change", EVENT_DATE_CHANGE);
            finish();
        });

        tv_date.setOnClickListener(v -> {
            // The listener is set again on every tap; it joins year, month and day with the year,
            // month and day characters, without zero padding, and puts the result into both
            // strDate and the label.
            datePicker.setOnDatePickedListener((year, month, day) -> {
                String strCurrentTime = year + "年" + month + "月" + day + "日";
                strDate = strCurrentTime;
                tv_date.setText(strCurrentTime);
            });
            datePicker.show();
        });
    }

    @Override
    public void onBackPressed() {
        // Leaves without asking when the name is empty or equals the loaded name; a changed date
        // alone does not count as unsaved.
        if (TextUtils.isEmpty(et_name.getText().toString()) || originStr.equals(et_name.getText().toString())) {
            super.onBackPressed();
            datePicker = null;
            return;
        }
        showCommonDlg("有未保存的内容，是否要退出？", TYPE_DLG_BACK_TIP);
    }

    private void showCommonDlg(String tip, int type) {
        // Only one dialog exists at a time, so any earlier one is dismissed first.
        if (commonDialog != null) {
            commonDialog.dismiss();
            commonDialog = null;
        }
        commonDialog = new CommonDialog(this);
        commonDialog.show();
        commonDialog.setTitle(tip);
        commonDialog.setLeft("取消", v -> commonDialog.dismiss());
        commonDialog.setRight("确定", v -> {
            if (type == TYPE_DLG_BACK_TIP) {
                commonDialog.dismiss();
                finish();
            } else if (type == TYPE_DLG_DELETE) {
                // Removes by the id from the intent; the delete button is only shown when id is
                // not -1.
                DateManager.getInstance().remove(id);
                ToastUtils.INSTANCE.show(getBaseContext(), "删除成功");
                commonDialog.dismiss();
                // The payload differs from the one save posts, but subscribers react to the tag
                // only.
                EventBus.getDefault().post("delete", EVENT_DATE_CHANGE);
                finish();
            }
        });
    }


    @Override
    public int getResource() {
        return R.layout.activity_add_day_down;
    }
}
