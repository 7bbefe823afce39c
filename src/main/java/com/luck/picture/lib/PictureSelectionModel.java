/*
 * Gathers the options of one media pick through chainable setters and starts
 * PictureSelectorActivity for a result. Most setters return this without storing anything. Others
 * write config fields, but forResult reads only chooseMode, selectionMode and maxSelectNum from
 * config, plus the camera flag given to the constructor. loadImageEngine writes a static field, so
 * the engine is shared by every model rather than kept per selection.
 */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.style.PictureCropParameterStyle;

/**
 * The options of one selection; forResult opens PictureSelectorActivity with them. Options for
 * the library's own crop, compress and preview screens are kept but those screens are not shown.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final PictureSelectionConfig config = PictureSelectionConfig.getCleanInstance();
    /**
     * Sent as EXTRA_CAMERA. It is set only by the constructor and is separate from
     * config.isCamera, which the isCamera setter writes.
     */
    private final boolean camera;
    /**
     * Static, so a later loadImageEngine call on any model replaces the engine for all of them.
     */
    static ImageEngine imageEngine;

    /**
     * Package-private, so models are made only by code in this package, which supplies the media
     * type and the camera flag.
     */
    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.config.chooseMode = chooseMode;
        this.camera = camera;
    }

    /**
     * Accepted and ignored, as are the other setters here whose body only returns this. Chains
     * that call them still compile but change nothing.
     */
    public PictureSelectionModel theme(int themeStyleId) { return this; }
    /**
     * Read by forResult to decide whether the maximum sent is 1 or maxSelectNum.
     */
    public PictureSelectionModel selectionMode(int mode) { config.selectionMode = mode; return this; }
    public PictureSelectionModel maxSelectNum(int n) { config.maxSelectNum = n; return this; }
    public PictureSelectionModel minSelectNum(int n) { config.minSelectNum = n; return this; }
    public PictureSelectionModel maxVideoSelectNum(int n) { config.maxVideoSelectNum = n; return this; }
    public PictureSelectionModel minVideoSelectNum(int n) { config.minVideoSelectNum = n; return this; }
    public PictureSelectionModel videoMaxSecond(int s) { config.videoMaxSecond = s; return this; }
    public PictureSelectionModel isGif(boolean gif) { config.isGif = gif; return this; }
    public PictureSelectionModel isCamera(boolean isCamera) { config.isCamera = isCamera; return this; }
    public PictureSelectionModel enableCrop(boolean crop) { config.enableCrop = crop; return this; }
    public PictureSelectionModel isEnableCrop(boolean crop) { config.enableCrop = crop; return this; }
    public PictureSelectionModel compress(boolean compress) { config.isCompress = compress; return this; }
    public PictureSelectionModel isCompress(boolean compress) { config.isCompress = compress; return this; }
    public PictureSelectionModel loadImageEngine(ImageEngine engine) { imageEngine = engine; return this; }
    public PictureSelectionModel previewImage(boolean b) { return this; }
    public PictureSelectionModel previewVideo(boolean b) { return this; }
    public PictureSelectionModel previewEggs(boolean b) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean b) { return this; }
    public PictureSelectionModel isZoomAnim(boolean b) { return this; }
    public PictureSelectionModel imageSpanCount(int n) { return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }
    public PictureSelectionModel setPictureCropStyle(PictureCropParameterStyle style) { return this; }
    public PictureSelectionModel cropCompressQuality(int q) { return this; }
    public PictureSelectionModel minimumCompressSize(int kb) { return this; }
    public PictureSelectionModel glideOverride(int w, int h) { return this; }
    public PictureSelectionModel isPageStrategy(boolean page, boolean filter) { return this; }
    public PictureSelectionModel isWithVideoImage(boolean b) { return this; }
    public PictureSelectionModel isSingleDirectReturn(boolean b) { return this; }
    public PictureSelectionModel isEditImage(boolean b) { return this; }
    public PictureSelectionModel isAndroidQTransform(boolean b) { return this; }
    public PictureSelectionModel cutOutQuality(int q) { return this; }
    public PictureSelectionModel synOrAsy(boolean sync) { return this; }
    public PictureSelectionModel setRequestedOrientation(int orientation) { return this; }

    public void forResult(int requestCode) {
        Intent intent = new Intent(selector.getActivity(), PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_CHOOSE_MODE, config.chooseMode);
        // SINGLE overrides maxSelectNum. For example, SINGLE with maxSelectNum 9 sends 1, while
        // MULTIPLE with 9 sends 9.
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX, config.selectionMode == com.luck.picture.lib.config.PictureConfig.SINGLE ? 1 : config.maxSelectNum);
        intent.putExtra(PictureSelectorActivity.EXTRA_CAMERA, camera);
        // The selector's activity started the intent, and requestCode is what the caller matches
        // when the result returns, for example PictureConfig.CHOOSE_REQUEST.
        selector.startForResult(intent, requestCode);
    }
}
