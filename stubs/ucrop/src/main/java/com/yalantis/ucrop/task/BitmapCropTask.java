// Stand-in for uCrop (com.yalantis.ucrop, the PictureSelector fork of it is not on Maven Central): cuts the crop frame's part out of the picture (as it lies on screen) and writes it to the
// output file on a worker thread.
package com.yalantis.ucrop.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.model.CropParameters;
import com.yalantis.ucrop.model.ImageState;
import com.yalantis.ucrop.util.BitmapLoadUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Unlike uCrop's task, which is given the view's Bitmap, this one decodes inputUri again, upright,
 * and cuts the frame out with Bitmap.createBitmap.
 */
public class BitmapCropTask extends AsyncTask<Void, Void, Throwable> {
    private final Context context;
    private final Uri inputUri;
    private final ImageState state;
    private final CropParameters params;
    private final BitmapCropCallback callback;
    private int offsetX;
    private int offsetY;
    private int width;
    private int height;

    public BitmapCropTask(Context context, Uri inputUri, ImageState state, CropParameters params, BitmapCropCallback callback) {
        this.context = context.getApplicationContext();
        this.inputUri = inputUri;
        this.state = state;
        this.params = params;
        this.callback = callback;
    }

    @Override
    protected Throwable doInBackground(Void... voids) {
        try {
            Bitmap source = BitmapLoadUtils.decodeUpright(context, inputUri);
            Bitmap result = crop(source, state, params);
            offsetX = Math.round((state.getCropRect().left - state.getCurrentImageRect().left) / state.getCurrentScale());
            offsetY = Math.round((state.getCropRect().top - state.getCurrentImageRect().top) / state.getCurrentScale());
            width = result.getWidth();
            height = result.getHeight();
            File out = new File(params.getImageOutputPath());
            if (out.getParentFile() != null) out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // Only the pixels are written: no EXIF attributes are copied to the output, unlike
                // uCrop, which copies them for JPEG output.
                result.compress(params.getCompressFormat(), params.getCompressQuality(), stream);
            }
            return null;
        } catch (Throwable t) {
            return t;
        }
    }

    /** The part of the picture under the crop rect, scaled down to the size limits. */
    public static Bitmap crop(Bitmap source, ImageState state, CropParameters params) {
        RectF image = state.getCurrentImageRect();
        if (state.getCurrentAngle() != 0) {
            Matrix m = new Matrix();
            m.postRotate(state.getCurrentAngle());
            source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
        }
        float scale = image.width() / source.getWidth();
        RectF crop = state.getCropRect();
        int left = clamp(Math.round((crop.left - image.left) / scale), source.getWidth() - 1);
        int top = clamp(Math.round((crop.top - image.top) / scale), source.getHeight() - 1);
        int w = Math.max(1, Math.min(Math.round(crop.width() / scale), source.getWidth() - left));
        int h = Math.max(1, Math.min(Math.round(crop.height() / scale), source.getHeight() - top));
        Bitmap cut = Bitmap.createBitmap(source, left, top, w, h);
        int maxX = params.getMaxResultImageSizeX();
        int maxY = params.getMaxResultImageSizeY();
        if (maxX > 0 && maxY > 0 && (w > maxX || h > maxY)) {
            float s = Math.min(maxX / (float) w, maxY / (float) h);
            cut = Bitmap.createScaledBitmap(cut, Math.max(1, Math.round(w * s)), Math.max(1, Math.round(h * s)), true);
        }
        return cut;
    }

    private static int clamp(int v, int max) {
        return Math.max(0, Math.min(v, max));
    }

    @Override
    protected void onPostExecute(Throwable t) {
        if (callback == null) return;
        if (t == null) {
            callback.onBitmapCropped(Uri.fromFile(new File(params.getImageOutputPath())), offsetX, offsetY, width, height);
        } else {
            callback.onCropFailure(t);
        }
    }
}
