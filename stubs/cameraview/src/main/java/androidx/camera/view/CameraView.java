// Stand-in for CameraX's CameraView (androidx.camera.view 1.0.0-alpha, Google Maven only). There is
// no camera device here: the view is a plain dark preview; takePicture writes that preview frame (a
// blank image of the view's size) to the file and reports it saved.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executor;

public class CameraView extends FrameLayout {
    public enum CaptureMode {
        IMAGE, VIDEO, MIXED
    }

    private CaptureMode captureMode = CaptureMode.IMAGE;
    private int flash = ImageCapture.FLASH_MODE_OFF;
    private boolean torch = false;
    private boolean front = false;

    public CameraView(@NonNull Context context) {
        this(context, null);
    }

    public CameraView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    /**
     * The body is empty in this stub. CameraX's CameraView opens the camera and binds its use
     * cases to the owner's lifecycle.
     */
    public void bindToLifecycle(@NonNull LifecycleOwner lifecycleOwner) {
    }

    /**
     * Only stores the flag here. CameraX's view turns the camera's torch on or off.
     */
    public void enableTorch(boolean torch) {
        this.torch = torch;
    }

    public boolean isTorchOn() {
        return torch;
    }

    public CaptureMode getCaptureMode() {
        return captureMode;
    }

    public void setCaptureMode(@NonNull CaptureMode captureMode) {
        this.captureMode = captureMode;
    }

    public int getFlash() {
        return flash;
    }

    public void setFlash(int flashMode) {
        this.flash = flashMode;
    }

    /**
     * Only flips a flag in this stub. CameraX's view switches between the back and front lenses.
     */
    public void toggleCamera() {
        front = !front;
    }

    public void takePicture(@NonNull File file, @NonNull Executor executor, @NonNull ImageCapture.OnImageSavedCallback callback) {
        // If the view is not laid out yet, a 720 by 1280 image is written. CameraX saves the
        // camera's own picture instead.
        int w = getWidth() > 0 ? getWidth() : 720;
        int h = getHeight() > 0 ? getHeight() : 1280;
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e)));
            return;
        }
        executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file))));
    }
}
