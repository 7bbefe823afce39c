/*
 * Draws a text sticker: a background drawable sized to the sticker box, then the text laid out
 * with StaticLayout over an optional outlined copy, all under the sticker's matrix. Setters only
 * change the paint or fields; resizeText must run afterwards to rebuild the layouts, because draw
 * uses staticLayout directly and getHeight returns 0 until it exists. A PostPictureTextBean can
 * restore content, colour, background mode, typeface, alignment and matrix at construction. The
 * width is the single-line text width plus padding, capped near the screen width.
 */
package com.obrino.fennelin.circle.view.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.obrino.fennelin.R;
import com.obrino.fennelin.netmodule.model.circle.PostPictureTextBean;

public class TextSticker extends Sticker {
    private static final String mEllipsis = "\u2026";

    @NonNull
    private final Context context;
    @NonNull
    private final TextPaint textPaint;

    /**
     * staticLayout stays null until resizeText runs; the outline layout is also rebuilt by
     * setTextBackground in mode 1.
     */
    private StaticLayout staticLayout;
    private StaticLayout staticLayoutStroke;

    @Nullable
    private Drawable drawable;
    @Nullable
    private String text;
    @Nullable
    private String typefaceName;
    @Nullable
    private Layout.Alignment alignment;
    @Nullable
    private PostPictureTextBean textBean;

    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;

    /**
     * Holds the colour the caller chose, which can differ from the paint colour, since modes 2 and
     * 3 paint the text black or white.
     */
    private int textColor = 0;
    /**
     * Background mode: 0 plain text, 1 outlined text, 2 solid tinted box, 3 translucent tinted box
     * at alpha 150.
     */
    private int textBackground = 0;
    /**
     * Text width from the previous resizeText, used to shift by half the change; 0 means no layout
     * has been built yet.
     */
    private int lastWidth;
    private int paddingPixels;
    private float textSizePixels;

    public TextSticker(@NonNull Context context) {
        this(context, null);
    }

    public TextSticker(@NonNull Context context, @Nullable PostPictureTextBean textBean) {
        this.context = context;
        this.drawable = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Uses scaledDensity, so the 20sp default follows the user's font scale.
        this.textSizePixels = convertSpToPx(20);
        this.paddingPixels = SizeUtils.dp2px(8);
        this.alignment = Layout.Alignment.ALIGN_CENTER;

        textPaint.setTextSize(textSizePixels);

        if (textBean != null) {
            this.textBean = textBean;
            // Copies the nine saved values into the matrix that draw concatenates, restoring
            // position, scale and rotation.
            if(textBean.getMatrixValue() != null)
                this.getMatrix().setValues(textBean.getMatrixValue());
            setText(textBean.getContent());
            setTextColor(textBean.getTextColor());
            // In modes 2 and 3 this overrides the paint colour set on the line above.
            setTextBackground(textBean.getTextBackground(), textBean.getTextColor());
            if (!TextUtils.isEmpty(textBean.getTypefaceName()))
                setTypeface(Typeface.createFromAsset(context.getAssets(), "ttf/" + textBean.getTypefaceName()), textBean.getTypefaceName());
            // Codes 0, 1 and 2 map to normal, centre and opposite; any other value keeps the
            // centre default.
            if (textBean.getAlignment() == 0)
                setTextAlign(Layout.Alignment.ALIGN_NORMAL);
            else if (textBean.getAlignment() == 1)
                setTextAlign(Layout.Alignment.ALIGN_CENTER);
            else if (textBean.getAlignment() == 2)
                setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);

        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Matrix matrix = getMatrix();
        canvas.save();
        canvas.concat(matrix);

        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }

        canvas.restore();

        // The text pass applies the matrix again and shifts by the padding so the layouts sit
        // inside the background box; the outline is drawn first, so the fill covers its inner
        // half.
        canvas.save();
        canvas.concat(matrix);
        canvas.translate(paddingPixels, paddingPixels);
        if (textBackground == 1)
            staticLayoutStroke.draw(canvas);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        // Example: text measuring 200px with 24px padding gives 248, capped at the screen width
        // minus 18dp. Long text therefore wraps inside the cap.
        return Math.min((int) textPaint.measureText(text) + 2 * paddingPixels, ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18));
    }

    @Override
    public int getHeight() {
        return (staticLayout != null) ? staticLayout.getHeight() + 2 * paddingPixels : 0;
    }

    private int getTextWidth() {
        return getWidth() - 2 * paddingPixels;
    }

    @Override
    public void release() {
        super.release();
        if (drawable != null) {
            drawable = null;
        }
    }

    @NonNull
    @Override
    public TextSticker setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        // Changes only the text paint; the background drawable keeps its own alpha.
        textPaint.setAlpha(alpha);
        return this;
    }

    @Nullable
    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @NonNull
    @Override
    public TextSticker setDrawable(@NonNull Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @NonNull
    public TextSticker setDrawable(@NonNull Drawable drawable, @Nullable Rect region) {
        this.drawable = drawable;
        return this;
    }

    @NonNull
    public TextSticker setTypeface(@Nullable Typeface typeface, @Nullable String typefaceName) {
        textPaint.setTypeface(typeface);
        this.typefaceName = typefaceName;
        return this;
    }

    @NonNull
    public TextSticker setTextBackground(int textBackground, int textColor) {
        this.textBackground = textBackground;
        this.textColor = textColor;
        // Values outside 0 to 3 are stored but leave the drawable and the paint colour unchanged.
        switch (textBackground) {
            case 0:
            case 1:
                setDrawable(ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background));
                setTextColor(textColor);
                if (textBackground == 0) {
                } else if (textBackground == 1) {
                    if (textColor == Color.WHITE) {
                        resizeTextStroke();
                    } else {
                        resizeTextStroke();
                    }
                }
                break;
            case 2:
            case 3:
                // The white background is tinted to the chosen colour with SRC_ATOP, and the text
                // turns black on white, otherwise white, so it stays readable.
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sticker_white_background);
                drawable.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP);
                if (textBackground == 3)
                    drawable.setAlpha(150);
                else
                    drawable.setAlpha(255);
                setDrawable(drawable);
                if (textColor == Color.WHITE) {
                    setTextColor(Color.BLACK);
                } else {
                    setTextColor(Color.WHITE);
                }
                break;
        }
        return this;
    }

    @Nullable
    public String getTypefaceName() {
        return typefaceName;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public int getTextBackground() {
        return this.textBackground;
    }

    @Nullable
    public PostPictureTextBean getTextBean() {
        return this.textBean;
    }

    @NonNull
    public TextSticker setTextColor(@ColorInt int color) {
        textPaint.setColor(color);
        return this;
    }

    @NonNull
    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    @NonNull
    public TextSticker setLineSpacing(float add, float multiplier) {
        lineSpacingMultiplier = multiplier;
        lineSpacingExtra = add;
        return this;
    }

    public TextSticker setText(@Nullable String text) {
        this.text = text;
        return this;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @NonNull
    public TextSticker resizeText() {
        CharSequence text = getText();
        if (text == null || text.length() <= 0) {
            return this;
        }
        if (lastWidth > 0) {
            // Keeps the box centred as its width changes: going from 300 to 360 shifts it left by
            // 30, so it grows equally on both sides.
            getMatrix().postTranslate(-(getTextWidth() - lastWidth) / 2, 0);
        }
        // Wraps at the text width; includepad adds font padding at the top and bottom.
        staticLayout = new StaticLayout(text, textPaint, getTextWidth(), alignment, lineSpacingMultiplier, lineSpacingExtra, true);
        lastWidth = getTextWidth();
        resizeTextStroke();
        return this;
    }

    private TextSticker resizeTextStroke() {
        // Copies the text paint, so the outline matches its size, typeface and alpha.
        TextPaint strokePaint = new TextPaint(textPaint);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // In mode 1 the outline contrasts with the text colour; in other modes it is transparent,
        // so drawing it shows nothing.
        strokePaint.setColor(this.textBackground == 1 ? (textColor == Color.WHITE ? Color.BLACK : Color.WHITE) : Color.TRANSPARENT);
        strokePaint.setStrokeWidth(0x10);
        staticLayoutStroke = new StaticLayout(text, strokePaint, getTextWidth(), alignment, lineSpacingMultiplier, lineSpacingExtra, true);
        return this;
    }

    private float convertSpToPx(float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
