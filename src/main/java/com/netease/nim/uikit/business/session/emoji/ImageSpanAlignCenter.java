/*
 * Draws an inline picture vertically centred on its text line by shifting the canvas.
 */
package com.netease.nim.uikit.business.session.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span centred on the text line instead of sitting on the baseline.
 */
public class ImageSpanAlignCenter extends ImageSpan {
    public ImageSpanAlignCenter(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Line centre minus half the picture height, for example baseline 100, ascent -30, descent
        // 8, bottom 40 gives (108+70)/2−20 = 69.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
