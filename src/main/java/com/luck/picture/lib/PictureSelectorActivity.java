/*
 * Builds the selector screen in code and runs one of two modes, chosen by EXTRA_CAMERA. In gallery
 * mode LocalMediaPageLoader fills the shared media list, and GridAdapter taps add to or remove
 * from the shared selected list, capped by max. In camera mode a blank frame is written to the
 * cache folder. Both modes end in finishWith, which on Android 10 and later copies items on a
 * worker thread before it sets RESULT_OK with the list and finishes.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.model.LocalMediaPageLoader;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The selector screen: a grid of the device's pictures to tick (up to the maximum) and "Done",
 * which returns them; in camera mode a "Shoot" button instead takes a frame of the (device-less,
 * blank) camera and returns it. Results are read with PictureSelector.obtainMultipleResult.
 */
public class PictureSelectorActivity extends PictureBaseActivity {
    /**
     * Intent extra keys. The choose mode is read only in gallery mode, and a missing max defaults
     * to 9.
     */
    static final String EXTRA_CHOOSE_MODE = "picture_choose_mode";
    static final String EXTRA_MAX = "picture_max";
    static final String EXTRA_CAMERA = "picture_camera";

    /**
     * Typed as Object to match the loader's listener; the adapter casts each item back to
     * LocalMedia.
     */
    private final List<Object> media = new ArrayList<>();
    /**
     * Kept in tap order, which is the order returned. contains and remove match by reference,
     * since LocalMedia keeps Object's equals.
     */
    private final List<LocalMedia> selected = new ArrayList<>();
    private int max;
    /**
     * Stays null in camera mode.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clamped to at least 1, so an extra of 0 or -5 gives max 1, which turns on the
        // replace-on-tap branch in the adapter.
        max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 9));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button action = new Button(this);
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            FrameLayout preview = new FrameLayout(this);
            preview.setBackgroundColor(Color.DKGRAY);
            // Height 0 with weight 1 lets the preview fill all the space above the button.
            root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            action.setText("Shoot");
            // The size is read at tap time, after layout; it is 0 if layout has not happened, and
            // shoot then falls back.
            action.setOnClickListener(v -> shoot(preview.getWidth(), preview.getHeight()));
        } else {
            RecyclerView grid = new RecyclerView(this);
            grid.setLayoutManager(new GridLayoutManager(this, 4));
            adapter = new GridAdapter();
            grid.setAdapter(adapter);
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            action.setText("Done");
            // A copy is handed over, so later taps cannot change the list the worker thread walks;
            // with nothing ticked the tap does nothing.
            action.setOnClickListener(v -> { if (!selected.isEmpty()) finishWith(new ArrayList<>(selected)); });
            // A fresh config for each screen. Its chooseMode decides the query: the default
            // ofImage gives pictures only, while TYPE_ALL adds videos.
            PictureSelectionConfig config = PictureSelectionConfig.getCleanInstance();
            config.chooseMode = getIntent().getIntExtra(EXTRA_CHOOSE_MODE, PictureMimeType.ofImage());
            // The loader posts this callback to the main thread, so touching the adapter here is
            // allowed; each delivery replaces the whole list.
            LocalMediaPageLoader.getInstance(this, config).getAllImage((data, page, more) -> {
                media.clear();
                media.addAll(data);
                adapter.notifyDataSetChanged();
            });
        }
        root.addView(action, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void shoot(int w, int h) {
        // Falls back to 720 by 1280 when the preview has no measured size.
        w = w > 0 ? w : 720;
        h = h > 0 ? h : 1280;
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        // The millisecond timestamp in the name keeps repeated shots apart.
        File file = new File(PictureFileUtils.getCacheDir(this), "camera_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream. On any failure the activity finishes without
        // setResult, so the caller gets RESULT_CANCELED.
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            finish();
            return;
        }
        // Both path and realPath are the plain absolute file path here, not a content uri. The id
        // is the file's modified time, the duration is 0 and the bucket is -1.
        LocalMedia m = new LocalMedia(file.lastModified(), file.getAbsolutePath(), file.getAbsolutePath(), file.getName(),
                file.getParentFile().getName(), 0, PictureConfig.TYPE_IMAGE, "image/jpeg", w, h, file.length(), -1);
        // Setting the copy path to the file itself makes finishWith skip copying a file that
        // already sits in the cache folder.
        m.setAndroidQToPath(file.getAbsolutePath());
        List<LocalMedia> one = new ArrayList<>();
        one.add(m);
        finishWith(one);
    }

    /** From Android 10 on, each item is handed over with a copy in the app's own storage (made on a worker thread). */
    private void finishWith(List<LocalMedia> result) {
        // Copying reads each item's content stream, so it runs off the main thread; the items in
        // result are changed in place.
        new Thread(() -> {
            for (LocalMedia m : result) {
                // Only items without a copy are copied. copyToCache returns null on failure, which
                // leaves the copy path null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && m.getAndroidQToPath() == null) {
                    m.setAndroidQToPath(PictureFileUtils.copyToCache(this, m));
                }
            }
            // setResult and finish must run on the UI thread, after every copy has finished.
            runOnUiThread(() -> {
                setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(result));
                finish();
            });
        }, "PictureSelectorCopy").start();
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView iv = new ImageView(parent.getContext());
            // A quarter of the grid width, to match its 4 columns: a 1080 px grid gives 270 px
            // cells. Before measuring, the width is 0 and 200 px is used.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : 200;
            iv.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setPadding(2, 2, 2, 2);
            return new RecyclerView.ViewHolder(iv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LocalMedia m = (LocalMedia) media.get(position);
            ImageView iv = (ImageView) holder.itemView;
            // Without an engine set, the path (a content uri string from the loader) is given
            // straight to setImageURI.
            if (PictureSelectionModel.imageEngine != null) {
                PictureSelectionModel.imageEngine.loadGridImage(iv.getContext(), m.getPath(), iv);
            } else {
                iv.setImageURI(android.net.Uri.parse(m.getPath()));
            }
            // The orange background shows through the 2 px padding as the mark of a ticked cell.
            iv.setBackgroundColor(selected.contains(m) ? 0xFFFF8A00 : Color.TRANSPARENT);
            iv.setOnClickListener(v -> {
                // A ticked item is unticked, an unticked one is added while under max, and at max
                // it replaces the lone pick only when max is 1. Example: with max 3 and three
                // ticked, a fourth tap does nothing.
                if (selected.contains(m)) {
                    selected.remove(m);
                } else if (selected.size() < max) {
                    selected.add(m);
                } else if (max == 1) {
                    selected.clear();
                    selected.add(m);
                }
                // Redraws every cell, since a replace also changes the highlight of the cell that
                // was untoggled.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return media.size();
        }
    }
}
