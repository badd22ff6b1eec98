/*
 * Settings screen. Its rows open the user agreement and the privacy policy in the shared web view
 * screen or open the feedback screen, and the back icon returns to the previous screen.
 */
package com.bralarix.xiguanjun.controller.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.bralarix.xiguanjun.Navigation;
import com.bralarix.xiguanjun.R;

public class SettingsActivity extends BaseActivity{

    private ImageView iv_back;
    private TextView tv_user_protol;
    private TextView tv_privacy_protol;
    private TextView tv_feedback;

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_user_protol = findViewById(R.id.tv_user_protol);
        tv_privacy_protol = findViewById(R.id.tv_privacy_protol);
        tv_feedback = findViewById(R.id.tv_feedback);

    }

    @Override
    public void initData() {
        iv_back.setOnClickListener(v->onBackPressed());
        // Both agreement rows pass a fixed address to Navigation.gotoCommonWebview, so showing a
        // different page means changing these strings.
        tv_user_protol.setOnClickListener(v->Navigation.gotoCommonWebview(getBaseContext(),"http://www.docs-host.example/app/index.html"));
        tv_privacy_protol.setOnClickListener(v->Navigation.gotoCommonWebview(getBaseContext(),"http://www.docs-host.example/app/privacyPolicy.html"));
        tv_feedback.setOnClickListener(v->Navigation.gotoFeedback(getBaseContext()));
    }

    @Override
    public int getResource() {
        return R.layout.activity_settings;
    }
}
