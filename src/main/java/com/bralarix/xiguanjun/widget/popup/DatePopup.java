/*
 * Builds a new AlertDialog on each show call, listing the two range labels from string resources
 * in that order. The choice goes to an optional listener.
 */
package com.bralarix.xiguanjun.widget.popup;

import android.app.AlertDialog;
import android.content.Context;

import com.bralarix.xiguanjun.R;

/**
 * Offers the two statistics ranges and reports 1 for the last 7 days, 2 for the last 30.
 */
public class DatePopup {
    private final Context context;
    private OnItemClickListener onItemClickListener;

    public DatePopup(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void show() {
        String[] items = {context.getString(R.string.str_spinner_7), context.getString(R.string.str_spinner_30)};
        // setItems gives a zero-based which, so adding one makes the first row report 1. With no
        // listener the choice is dropped, though the dialog still closes.
        new AlertDialog.Builder(context).setItems(items, (dialog, which) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(which + 1);
            }
        }).show();
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
