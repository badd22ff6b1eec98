/*
 * Converts dp to whole pixels by density, rounding half up: 10 dp at density 2.75 is 27.5, plus
 * 0.5, cast to 28.
 */
package com.dralenix.base.utils;

import android.content.Context;

public final class UiUtils {
    public static final UiUtils INSTANCE = new UiUtils();

    private UiUtils() {
    }

    public int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
