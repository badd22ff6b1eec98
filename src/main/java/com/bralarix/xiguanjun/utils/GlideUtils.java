/*
 * Wraps one Glide call that loads the image at a URL string into an ImageView, with the request
 * tied to the given Context.
 */
package com.bralarix.xiguanjun.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {
    public static void loadView(Context context,String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
