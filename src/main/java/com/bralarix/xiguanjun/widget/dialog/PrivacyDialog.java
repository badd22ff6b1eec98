/*
 * Consent dialog with a title, a content string from R.string.str_privacy_content, and left and
 * right buttons that pass taps to two separate single-method listeners, each ignored while unset.
 * initView, run from onCreate, also turns two fixed-length stretches of the content into blue
 * tappable spans that open pages through Navigation.gotoCommonWebview. Nothing here dismisses the
 * dialog or records a choice, so both are left to the listeners. The window is set up as in the
 * other dialogs: 350 dp wide, no default background, and outside touches do not cancel it.
 */
package com.bralarix.xiguanjun.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bralarix.xiguanjun.Navigation;
import com.bralarix.xiguanjun.R;
import com.dralenix.base.utils.UiUtils;

public class PrivacyDialog extends Dialog {
    private Context context;
    private TextView tv_common_title;
    private TextView tv_common_content;
    private TextView tv_left;
    private TextView tv_right;
    private OnLeftItemClickListener onLeftItemClickListener;
    private OnRightItemClickListener onRightItemClickListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(context, R.layout.dialog_privacy, null));
        initView();
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = UiUtils.INSTANCE.dp2px(context, 350);
        win.setBackgroundDrawable(null);
        win.setAttributes(params);
        setCanceledOnTouchOutside(false);
    }

    public PrivacyDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void initView() {
        tv_common_title = findViewById(R.id.tv_common_title);
        tv_common_content = findViewById(R.id.tv_common_content);
        tv_left = findViewById(R.id.tv_left);
        tv_right = findViewById(R.id.tv_right);

        tv_left.setOnClickListener(
                v -> {
                    if (null != getOnLeftItemClickListener()) {
                        getOnLeftItemClickListener().onLeftItemClick();
                    }
                }
        );
        tv_right.setOnClickListener(
                v -> {
                    if (null != getOnRightItemClickListener()) {
                        getOnRightItemClickListener().onRightItemClick();
                    }
                }
        );
        // The span positions come from the first and last '《' in the text. If it appears once,
        // both spans start at the same place, and if it is absent both indices are -1, so the
        // spans begin at the first character.
        String strContent = context.getString(R.string.str_privacy_content);
        int firstPosition = strContent.indexOf("《");
        int secondPosition = strContent.lastIndexOf("《");


        SpannableString stringSpan = new SpannableString(strContent);
        // Two color span objects are needed because setting the same span object again on a
        // Spannable moves it instead of adding a second copy.
        ForegroundColorSpan firstColorSpan = new ForegroundColorSpan(Color.parseColor("#468BFF"));
        ForegroundColorSpan secondColorSpan = new ForegroundColorSpan(Color.parseColor("#468BFF"));
        ClickableSpan firstClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Navigation.gotoCommonWebview(context, "http://www.policy-site.example/docs/index.html");
            }
        };
        ClickableSpan secondClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Navigation.gotoCommonWebview(context, "http://www.policy-site.example/docs/privacyPolicy.html");
            }
        };
        // Each span starts one character after its '《' and has a fixed length, 6 characters for
        // the first and 4 for the second. The string resource must keep the bracketed titles at
        // exactly those lengths, or the color and tap area land on the wrong text, and setSpan
        // throws IndexOutOfBoundsException if an end passes the text length.
        stringSpan.setSpan(firstClickSpan, firstPosition + 1, firstPosition + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringSpan.setSpan(secondClickSpan, secondPosition + 1, secondPosition + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringSpan.setSpan(firstColorSpan, firstPosition + 1, firstPosition + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringSpan.setSpan(secondColorSpan, secondPosition + 1, secondPosition + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod sends taps on the TextView to the ClickableSpans; without it the
        // spans are colored but never fire.
        tv_common_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_common_content.setText(stringSpan);
    }

    public OnLeftItemClickListener getOnLeftItemClickListener() {
        return onLeftItemClickListener;
    }

    public void setOnLeftItemClickListener(OnLeftItemClickListener onLeftItemClickListener) {
        this.onLeftItemClickListener = onLeftItemClickListener;
    }

    public OnRightItemClickListener getOnRightItemClickListener() {
        return onRightItemClickListener;
    }

    public void setOnRightItemClickListener(OnRightItemClickListener onRightItemClickListener) {
        this.onRightItemClickListener = onRightItemClickListener;
    }

    public interface OnLeftItemClickListener {
        void onLeftItemClick();
    }

    public interface OnRightItemClickListener {
        void onRightItemClick();
    }
}
