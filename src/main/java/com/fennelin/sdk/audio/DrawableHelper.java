/*
 * Loads a drawable resource and returns its own bitmap when it wraps one. Otherwise it draws the
 * drawable onto a new ARGB_8888 bitmap at its intrinsic size.
 */
package com.fennelin.sdk.audio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Turns a drawable resource (a bitmap or any other drawable, such as a shape) into a Bitmap.
 */
public class DrawableHelper {

    public static Bitmap getBitmap(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // The drawable's bitmap is returned as is, with no copy made here.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1. Math.max raises that to 1, because
        // createBitmap rejects sizes below 1.
        int width = drawable == null ? 1 : Math.max(1, drawable.getIntrinsicWidth());
        int height = drawable == null ? 1 : Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A missing drawable yields a blank 1x1 bitmap.
        if (drawable != null) {
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        return bitmap;
    }
}
