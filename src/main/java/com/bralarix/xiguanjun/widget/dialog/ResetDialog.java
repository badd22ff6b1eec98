/*
 * Shows a 350 dp wide dialog with reset and cancel buttons and forwards each tap to the one
 * listener a caller sets; while no listener is set, taps do nothing.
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

public class ResetDialog extends Dialog {

    private Context context;
    private TextView tv_reset;
    private TextView tv_cancel;

    private OnResetClickListener onResetClickListener;


    public ResetDialog(Context context) {
        super(context);
        this.context=context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView runs, since findViewById only finds views
        // in the layout already inflated here.
        setContentView(View.inflate(context, R.layout.dialog_reset, null));
        initView();


        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Only the width is overridden, converted from dp to pixels for the screen density; the
        // height keeps the window's default.
        lp.width = UiUtils.INSTANCE.dp2px(context,350);
        // Removing the window background leaves only the inflated layout visible.
        win.setBackgroundDrawable(null);
        win.setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        tv_reset = findViewById(R.id.tv_reset);
        tv_cancel = findViewById(R.id.tv_cancel);

        tv_reset.setOnClickListener(view -> {
            if (onResetClickListener!=null)
                onResetClickListener.onResetClick();
        });

        tv_cancel.setOnClickListener(view -> {
            if (onResetClickListener!=null)
                onResetClickListener.onCancel();
        });
    }



    /**
     * onResetClick fires for tv_reset and onCancel for tv_cancel; neither button dismisses the
     * dialog, so implementations must do so.
     */
    public interface OnResetClickListener{
        void onResetClick();
        void onCancel();
    }

    public OnResetClickListener getOnResetClickListener() {
        return onResetClickListener;
    }

    public void setOnResetClickListener(OnResetClickListener onResetClickListener) {
        this.onResetClickListener = onResetClickListener;
    }
}
