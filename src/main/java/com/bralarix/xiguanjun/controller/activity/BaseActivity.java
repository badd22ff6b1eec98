/*
 * Base for the screens: onCreate inflates the layout from getResource, sets a white status bar
 * with dark text, then calls initView and initData in that order, so views are found before
 * initData uses them.
 */
package com.bralarix.xiguanjun.controller.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dralenix.base.utils.StatusBarUtils;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResource());
        StatusBarUtils.setColor(BaseActivity.this, Color.WHITE);
        StatusBarUtils.setTextDark(BaseActivity.this, true);
        initView();
        initData();
    }

    public abstract int getResource();

    public abstract void initView();

    public abstract void initData();

}
