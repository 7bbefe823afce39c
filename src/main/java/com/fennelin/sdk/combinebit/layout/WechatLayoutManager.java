package com.fennelin.sdk.combinebit.layout;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Combines up to nine avatars into one square group avatar, laid out like a chat app's group icon:
 * one row of up to three per row, rows centred, the last row holding the remainder.
 */
public class WechatLayoutManager {

    /**
     * @param size     side of the result in pixels
     * @param gap      space between tiles in pixels
     * @param gapColor background colour (0 for transparent)
     * @param corner   corner radius of the result in pixels
     */
    public Bitmap combineGroupHeader(int size, int gap, int gapColor, int corner, Bitmap... bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (gapColor != 0) {
            canvas.drawColor(gapColor);
        }
        int count = Math.min(bitmaps == null ? 0 : bitmaps.length, 9);
        if (count > 0) {
            int columns = count == 1 ? 1 : count <= 4 ? 2 : 3;
            int rows = (count + columns - 1) / columns;
            int tile = (size - gap * (columns + 1)) / columns;
            int top = (size - rows * tile - (rows - 1) * gap) / 2;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            int index = 0;
            for (int row = 0; row < rows; row++) {
                // The first row holds the remainder, as in the chat app's layout.
                int inRow = row == 0 ? count - (rows - 1) * columns : columns;
                int left = (size - inRow * tile - (inRow - 1) * gap) / 2;
                for (int col = 0; col < inRow && index < count; col++, index++) {
                    Bitmap b = bitmaps[index];
                    if (b == null || b.isRecycled()) {
                        continue;
                    }
                    int x = left + col * (tile + gap);
                    int y = top + row * (tile + gap);
                    canvas.drawBitmap(b, null, new RectF(x, y, x + tile, y + tile), paint);
                }
            }
        }
        if (corner <= 0) {
            return result;
        }
        Bitmap rounded = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(new Matrix());
        paint.setShader(shader);
        new Canvas(rounded).drawRoundRect(new RectF(0, 0, size, size), corner, corner, paint);
        return rounded;
    }
}
