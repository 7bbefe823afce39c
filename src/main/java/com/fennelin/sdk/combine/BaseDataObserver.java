package com.fennelin.sdk.combine;

/**
 * Told by a ContentsBaseAdapter when its data changes or becomes invalid.
 */
public abstract class BaseDataObserver {

    public void onChanged() {
    }

    public void onInvalidated() {
    }
}
