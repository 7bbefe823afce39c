package com.teltatro.imagepreview;

import com.teltatro.imagepreview.loader.IZoomMediaLoader;

/**
 * Holds the app's media loader (set once at start-up with init) for the preview pages.
 */
public class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private IZoomMediaLoader loader;

    private ZoomMediaLoader() {
    }

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    public IZoomMediaLoader getLoader() {
        if (loader == null) throw new IllegalStateException("ZoomMediaLoader.init was not called");
        return loader;
    }
}
