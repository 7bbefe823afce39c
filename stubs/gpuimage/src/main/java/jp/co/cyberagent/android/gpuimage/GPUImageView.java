// Stand-in for GPUImage's GPUImageView (jp.co.cyberagent.android.gpuimage), an OpenGL ES 2 view that
// can't run on this host: a plain image view that shows the picture and keeps the filter it is given,
// without drawing it; capture() hands back the picture as shown, getGPUImage() the picture at its size.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageView extends ImageView {
    private GPUImageFilter filter;
    private final GPUImage gpuImage;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gpuImage = new GPUImage(context);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setScaleType(GPUImage.ScaleType scaleType) {
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /** Shows the picture at uri (a file path, or a file: or content: address). */
    public void setImage(Uri uri) {
        Bitmap bitmap = null;
        if (uri.getScheme() == null) {
            bitmap = BitmapFactory.decodeFile(uri.getPath());
        } else {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
        }
        gpuImage.setImage(bitmap);
        setImageBitmap(bitmap);
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void requestRender() {
        invalidate();
    }

    /** The view's picture as shown, at the view's size. */
    public Bitmap capture() throws InterruptedException {
        Bitmap shown = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(shown));
        return shown;
    }
}
