package com.almebex.debugoverlay;

import android.view.View;
import android.view.ViewGroup;

/** Shows a data module's values in a view of the overlay. */
public interface ViewModule<T> extends DataObserver<T> {
    View createView(ViewGroup root, int textColor, float textSize, float textAlpha);
}
