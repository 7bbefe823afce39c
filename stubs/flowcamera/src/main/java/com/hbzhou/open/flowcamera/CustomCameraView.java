// Stand-in for FlowCamera's CustomCameraView (com.hbzhou.open.flowcamera, JitPack-only). There is no
// camera device here: the view shows a plain preview area with a close button and a shutter; the
// shutter writes the preview frame (a blank image of the view's size) to a file in the app's cache
// and hands it to captureSuccess, then shows it with "edit" and "use" buttons as the library does.
package com.hbzhou.open.flowcamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.hbzhou.open.flowcamera.listener.ClickListener;
import com.hbzhou.open.flowcamera.listener.FlowCameraListener;
import com.otaliastudios.cameraview.size.Size;

import java.io.File;
import java.io.FileOutputStream;

public class CustomCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private FlowCameraListener flowCameraListener;
    private ClickListener leftClickListener;
    private final ImageView photoView;
    private final LinearLayout confirmBar;
    private File photoFile;
    private Size photoSize;
    private int captureMode = BUTTON_STATE_BOTH;
    private int recordVideoMaxTime = 10;
    private String from;
    private boolean snapFlag;
    private boolean fullImage = false;

    public CustomCameraView(Context context) {
        this(context, null);
    }

    public CustomCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        photoView = new ImageView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setVisibility(GONE);
        addView(photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout captureBar = new LinearLayout(context);
        captureBar.setGravity(Gravity.CENTER);
        captureBar.addView(button(context, "Close", () -> {
            if (leftClickListener != null) leftClickListener.onClick();
        }));
        captureBar.addView(button(context, "Shoot", this::capture));
        addView(captureBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        confirmBar = new LinearLayout(context);
        confirmBar.setGravity(Gravity.CENTER);
        confirmBar.setBackgroundColor(Color.BLACK);
        confirmBar.setVisibility(GONE);
        confirmBar.addView(button(context, "Retake", this::resetState));
        confirmBar.addView(button(context, "Edit", () -> {
            if (flowCameraListener != null) flowCameraListener.onEditImage(photoFile, photoSize);
        }));
        confirmBar.addView(button(context, "Use", () -> {
            if (flowCameraListener != null) flowCameraListener.captureSuccess(photoFile, photoSize);
        }));
        addView(confirmBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static Button button(Context context, String text, Runnable action) {
        Button b = new Button(context);
        b.setText(text);
        b.setOnClickListener(v -> action.run());
        return b;
    }

    /** Takes a frame of the (blank) preview and shows it for confirmation. */
    public void capture() {
        int w = getWidth() > 0 ? getWidth() : 720;
        int h = getHeight() > 0 ? getHeight() : 1280;
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        File file = new File(getContext().getCacheDir(), "flowcamera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            if (flowCameraListener != null) flowCameraListener.onError(0, "capture failed", e);
            return;
        }
        changeImage(file);
        photoSize = new Size(w, h);
    }

    /** Shows the given picture as the captured one (after an edit). */
    public void changeImage(File file) {
        if (file == null) return;
        photoFile = file;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) {
            photoSize = new Size(bitmap.getWidth(), bitmap.getHeight());
            photoView.setImageBitmap(bitmap);
        }
        photoView.setVisibility(VISIBLE);
        confirmBar.setVisibility(VISIBLE);
    }

    private void resetState() {
        photoFile = null;
        photoView.setVisibility(GONE);
        confirmBar.setVisibility(GONE);
    }

    /** Returns true when it went back from the captured picture to the preview. */
    public boolean onBackPressed() {
        if (confirmBar.getVisibility() == VISIBLE) {
            resetState();
            return true;
        }
        return false;
    }

    public boolean isFullImage() {
        return fullImage;
    }

    /**
     * The body is empty in this stub. The library binds its camera to the owner's lifecycle.
     */
    public void setBindToLifecycle(LifecycleOwner lifecycleOwner) {
    }

    /**
     * Only stores the value here. This stub never records video, so the limit has no effect and
     * recordSuccess is never called.
     */
    public void setRecordVideoMaxTime(int maxDurationTime) {
        this.recordVideoMaxTime = maxDurationTime;
    }

    /**
     * Only stores the mode in this stub. The shutter always takes a still picture, whatever mode
     * is set.
     */
    public void setCaptureMode(int captureMode) {
        this.captureMode = captureMode;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSnapFlag(boolean snapFlag) {
        this.snapFlag = snapFlag;
    }

    public void setFlowCameraListener(FlowCameraListener flowCameraListener) {
        this.flowCameraListener = flowCameraListener;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        this.leftClickListener = clickListener;
    }
}
