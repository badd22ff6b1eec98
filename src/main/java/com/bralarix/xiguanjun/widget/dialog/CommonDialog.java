/*
 * Two-button dialog with a title, whose views are looked up only in onCreate, which runs when the
 * dialog is first created or shown. The text and listener setters check each view for null, so
 * calls made before that point are silently skipped and belong after show(). The window is set to
 * 350 dp wide, its default background is removed, and outside touches do not cancel it.
 */
package com.bralarix.xiguanjun.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bralarix.xiguanjun.R;
import com.dralenix.base.utils.UiUtils;

public class CommonDialog extends Dialog {
    private Context context;
    private TextView tv_common_title;
    private TextView tv_left;
    private TextView tv_right;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before initView runs, because findViewById searches the
        // content view.
        setContentView(View.inflate(context, R.layout.dialog_common, null));
        initView();
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = UiUtils.INSTANCE.dp2px(context, 350);
        win.setBackgroundDrawable(null);
        win.setAttributes(params);
        setCanceledOnTouchOutside(false);
    }

    public CommonDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void initView() {
        tv_common_title = findViewById(R.id.tv_common_title);
        tv_left = findViewById(R.id.tv_left);
        tv_right = findViewById(R.id.tv_right);
    }

    public void setTitle(String text) {
        if (null != tv_common_title) {
            tv_common_title.setText(text);
        }
    }

    public void setLeft(String text) {
        if (null != tv_left) {
            tv_left.setText(text);
        }
    }

    /**
     * Also replaces the button's click listener, while the one-argument form leaves any existing
     * listener in place.
     */
    public void setLeft(String text, View.OnClickListener onClickListener) {
        if (null != tv_left) {
            tv_left.setText(text);
            tv_left.setOnClickListener(onClickListener);
        }
    }

    public void setRight(String text) {
        if (null != tv_right) {
            tv_right.setText(text);
        }
    }

    public void setRight(String text, View.OnClickListener onClickListener) {
        if (null != tv_right) {
            tv_right.setText(text);
            tv_right.setOnClickListener(onClickListener);
        }
    }
}
