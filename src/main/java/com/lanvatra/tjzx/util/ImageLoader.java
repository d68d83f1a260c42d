/*
 * Glide loads tied to the given Context. load shows the placeholder resource while loading and the
 * error resource on failure; loadCircle crops to a circle and sets neither.
 */
package com.lanvatra.tjzx.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void load(Context context, String url, int placeholder, int error, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void loadCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }
}
