/*
 * Shows text as a short Toast through one shared instance; the private constructor leaves INSTANCE
 * as the only one.
 */
package com.dralenix.base.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    public static final ToastUtils INSTANCE = new ToastUtils();

    private ToastUtils() {
    }

    public void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
