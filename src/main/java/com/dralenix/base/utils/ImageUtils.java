/*
 * Loads a drawable resource into an ImageView through Glide, with the request tied to that view.
 */
package com.dralenix.base.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageUtils {
    public static final ImageUtils INSTANCE = new ImageUtils();

    private ImageUtils() {
    }

    public void load(ImageView view, int resId) {
        Glide.with(view).load(resId).into(view);
    }
}
