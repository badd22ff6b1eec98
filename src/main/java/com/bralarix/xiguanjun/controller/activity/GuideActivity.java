/*
 * First-run screen: the typed text becomes a new target with a fixed cover drawable and an empty
 * date list. The target is stored through ModelManager and the homepage opens.
 */
package com.bralarix.xiguanjun.controller.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.bralarix.xiguanjun.Navigation;
import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.manager.ModelManager;
import com.bralarix.xiguanjun.model.DakaModel;
import com.dralenix.base.utils.ToastUtils;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    private EditText et_write;
    private TextView tv_next;

    @Override
    public void initView() {
        et_write = findViewById(R.id.et_write);
        tv_next = findViewById(R.id.tv_next);
    }

    @Override
    public void initData() {
        tv_next.setOnClickListener(v->{
            String content = et_write.getText().toString();
            // Empty input only shows a toast and keeps the user on this screen.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.INSTANCE.show(getBaseContext(),"请先输入要完成的目标！");
            }else{
                DakaModel model = new DakaModel();
                model.setContent(content);
                model.setDrawRes(R.drawable.ic_cover_3);
                // The new model gets an empty list instead of null, so it starts with no recorded
                // dates.
                model.setDakaDate(new ArrayList<>());
                ModelManager.getInstance().addModel(model);
                Navigation.gotoHomepage(getBaseContext());
            }
        });
    }

    @Override
    public int getResource() {
        return R.layout.activity_guide;
    }
}
