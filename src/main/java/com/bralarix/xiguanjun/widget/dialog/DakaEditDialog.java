/*
 * Four-action menu dialog whose buttons only pass taps to one OnEditClickListener. None of them
 * dismisses the dialog, so the listener must do that, cancel included. The listener is read when a
 * tap happens, so it can be set before or after show, and taps with no listener do nothing. Views
 * are bound in onCreate after the content view is inflated, and the window is 350 dp wide, has no
 * default background and is not cancelled by outside touches.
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

public class DakaEditDialog extends Dialog {
    private Context context;
    private TextView tv_finish;
    private TextView tv_edit;
    private TextView tv_delete;
    private TextView tv_cancel;
    private OnEditClickListener onEditClickListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(context, R.layout.dialog_daka_edit, null));
        initView();
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = UiUtils.INSTANCE.dp2px(context, 350);
        win.setBackgroundDrawable(null);
        win.setAttributes(params);
        setCanceledOnTouchOutside(false);
    }

    public DakaEditDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void initView() {
        tv_finish = findViewById(R.id.tv_finish);
        tv_edit = findViewById(R.id.tv_edit);
        tv_delete = findViewById(R.id.tv_delete);
        tv_cancel = findViewById(R.id.tv_cancel);

        // Each lambda reads the listener through its getter at tap time instead of capturing it,
        // which is why setOnEditClickListener can be called after initView.
        tv_finish.setOnClickListener(
                (v) -> {
                    if (null != getOnEditClickListener()) {
                        getOnEditClickListener().onFinishClick();
                    }
                }
        );
        tv_edit.setOnClickListener(
                (v) -> {
                    if (null != getOnEditClickListener()) {
                        getOnEditClickListener().onEditClick();
                    }
                }
        );
        tv_delete.setOnClickListener(
                (v) -> {
                    if (null != getOnEditClickListener()) {
                        getOnEditClickListener().onDeleteClick();
                    }
                }
        );
        tv_cancel.setOnClickListener(
                (v) -> {
                    if (null != getOnEditClickListener()) {
                        getOnEditClickListener().onCancel();
                    }
                }
        );
    }

    public OnEditClickListener getOnEditClickListener() {
        return onEditClickListener;
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    /**
     * This is a separate type from EditDialog's interface of the same name and adds onFinishClick
     * for the extra button, so implementers must supply all four methods.
     */
    public interface OnEditClickListener {
        void onEditClick();

        void onDeleteClick();

        void onCancel();

        void onFinishClick();
    }


}
