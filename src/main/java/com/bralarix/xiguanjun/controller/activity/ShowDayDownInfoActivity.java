/*
 * Shows a fixed layout; it binds no views and loads no data, and getResource only names that
 * layout.
 */
package com.bralarix.xiguanjun.controller.activity;

import com.bralarix.xiguanjun.R;

public class ShowDayDownInfoActivity extends BaseActivity {
    @Override
    public int getResource() {
        return R.layout.activity_show_daydown_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
