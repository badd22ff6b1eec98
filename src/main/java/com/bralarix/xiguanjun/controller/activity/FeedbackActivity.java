/*
 * Collects free-form feedback text. On submit it refuses empty input with a toast; any other input
 * gets a success toast and the screen closes.
 */
package com.bralarix.xiguanjun.controller.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralarix.xiguanjun.R;
import com.dralenix.base.utils.ToastUtils;

public class FeedbackActivity extends BaseActivity {

    private ImageView iv_back;
    private EditText et_feedback;
    private TextView tv_sumbit;
    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        et_feedback = findViewById(R.id.et_feedback);
        tv_sumbit = findViewById(R.id.tv_sumbit);
    }

    @Override
    public void initData() {
        iv_back.setOnClickListener(v->onBackPressed());
        tv_sumbit.setOnClickListener(v->{
            // TextUtils.isEmpty is true only for length zero, so text made only of spaces passes
            // this check.
            if (TextUtils.isEmpty(et_feedback.getText().toString())) {
                ToastUtils.INSTANCE.show(getBaseContext(),"请输入要反馈的问题！");
                return;
            }
            ToastUtils.INSTANCE.show(getBaseContext(),"提交成功");
            // finish() closes this screen directly, while the back icon goes through
            // onBackPressed.
            finish();
        });
    }

    @Override
    public int getResource() {
        return R.layout.activity_feedback;
    }
}
