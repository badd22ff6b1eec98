/*
 * Shows a summary of one tracked item: its image, its text, the time of its latest entry and how
 * many entries it has. setDakaDate fetches the DakaModel from ModelManager by id and fills views
 * that initView assigns during onCreate, so it must run after the dialog is shown. The close
 * button only dismisses the dialog.
 */
package com.bralarix.xiguanjun.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.manager.ModelManager;
import com.bralarix.xiguanjun.model.DakaModel;
import com.bralarix.xiguanjun.utils.TimeUtils;
import com.dralenix.base.utils.UiUtils;

import java.util.Date;

public class DakaDialog extends Dialog {
    private Context context;
    private ImageView iv_res;
    private TextView tv_time;
    private TextView tv_content;
    private TextView tv_day;
    private TextView tv_close;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(context, R.layout.dialog_daka, null));
        initView();
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = UiUtils.INSTANCE.dp2px(context, 350);
        win.setBackgroundDrawable(null);
        win.setAttributes(params);
        setCanceledOnTouchOutside(false);
    }

    public DakaDialog(Context context) {
        super(context);
        this.context = context;
    }


    public void initView() {
        iv_res = findViewById(R.id.iv_res);
        tv_time = findViewById(R.id.tv_time);
        tv_day = findViewById(R.id.tv_day);
        tv_content = findViewById(R.id.tv_content);
        tv_close = findViewById(R.id.tv_close);

        tv_close.setOnClickListener(
                (v) -> {
                    dismiss();
                }
        );
    }

    /**
     * Uses the last element of getDakaDate as the latest entry and the list size as the day total.
     * An empty list makes get(-1) throw IndexOutOfBoundsException, and before onCreate the views
     * are still null.
     */
    public void setDakaDate(int dakaId) {
        DakaModel bean = ModelManager.getInstance().getModelById(dakaId);
        iv_res.setImageResource(bean.getDrawRes());
        tv_content.setText(bean.getContent());
        Date date = bean.getDakaDate().get(bean.getDakaDate().size() - 1);
        tv_time.setText(TimeUtils.formatDate(date));
        tv_day.setText("累计打卡完成" + bean.getDakaDate().size() + "天");

    }
}
