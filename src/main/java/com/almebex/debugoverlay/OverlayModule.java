/*
 * Pairs one data module with the view module that observes it. start subscribes the view before
 * starting the source, so the first value is not missed, and stop unsubscribes before stopping.
 * createView passes straight through to the view module.
 */
package com.almebex.debugoverlay;

import android.view.View;
import android.view.ViewGroup;

/** A data module paired with the view module that shows its values. */
public class OverlayModule<T> {
    private final DataModule<T> dataModule;
    private final ViewModule<T> viewModule;

    public OverlayModule(DataModule<T> dataModule, ViewModule<T> viewModule) {
        this.dataModule = dataModule;
        this.viewModule = viewModule;
    }

    public void start() {
        dataModule.addObserver(viewModule);
        dataModule.start();
    }

    public void stop() {
        dataModule.removeObserver(viewModule);
        dataModule.stop();
    }

    public View createView(ViewGroup root, int textColor, float textSize, float textAlpha) {
        return viewModule.createView(root, textColor, textSize, textAlpha);
    }
}
