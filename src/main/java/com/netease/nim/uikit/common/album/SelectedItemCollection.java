package com.netease.nim.uikit.common.album;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.netease.nim.uikit.common.album.entry.IncapableCause;
import com.netease.nim.uikit.common.album.entry.Item;
import com.netease.nim.uikit.common.album.entry.SelectionSpec;
import com.netease.nim.uikit.common.album.utils.PathUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The media picked so far, in the order they were picked, within the limits of SelectionSpec.
 */
public class SelectedItemCollection {
    private final Context mContext;
    private Set<Item> mItems;

    public SelectedItemCollection(Context context) {
        mContext = context;
    }

    /** A null state starts an empty selection. */
    public void onCreate(Bundle bundle) {
        mItems = new LinkedHashSet<>();
    }

    public boolean add(Item item) {
        return mItems.add(item);
    }

    public boolean remove(Item item) {
        return mItems.remove(item);
    }

    public void removeAll() {
        mItems.clear();
    }

    public List<Item> asList() {
        return new ArrayList<>(mItems);
    }

    public List<Uri> asListOfUri() {
        List<Uri> uris = new ArrayList<>();
        for (Item item : mItems) uris.add(item.getContentUri());
        return uris;
    }

    public List<String> asListOfString() {
        List<String> paths = new ArrayList<>();
        for (Item item : mItems) paths.add(PathUtils.getPath(mContext, item.getContentUri()));
        return paths;
    }

    public boolean isSelected(Item item) {
        return mItems.contains(item);
    }

    public int count() {
        return mItems.size();
    }

    private int currentMaxSelectable() {
        SelectionSpec spec = SelectionSpec.getInstance();
        return spec.maxSelectable;
    }

    public boolean maxSelectableReached() {
        return mItems.size() == currentMaxSelectable();
    }

    /** Null when the item may be added, else why not (the selection is full). */
    public IncapableCause isAcceptable(Item item) {
        if (maxSelectableReached()) {
            return new IncapableCause("You can select up to " + currentMaxSelectable() + " items");
        }
        return null;
    }

    /** The item's place in the selection, from 1; Integer.MIN_VALUE when it isn't selected. */
    public int checkedNumOf(Item item) {
        int index = new ArrayList<>(mItems).indexOf(item);
        return index == -1 ? Integer.MIN_VALUE : index + 1;
    }
}
