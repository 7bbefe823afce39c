package com.netease.nim.uikit.common.album.entry;

import android.net.Uri;

import com.netease.nim.uikit.common.album.MimeType;
import com.netease.nim.uikit.common.album.engine.impl.GlideEngine;

import java.util.List;
import java.util.Set;

/**
 * The options of the media picking, one set shared by the screens that pick.
 */
public final class SelectionSpec {
    public Set<MimeType> mimeTypeSet = MimeType.ofAll();
    public boolean countable;
    public boolean capture;
    public int maxSelectable = 1;
    public int maxImageSelectable;
    public int maxVideoSelectable;
    public float thumbnailScale = 0.5f;
    public GlideEngine imageEngine = new GlideEngine();
    public OnSelectedListener onSelectedListener;
    public OnCheckedListener onCheckedListener;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /** Whether pictures and videos have limits of their own. */
    public boolean singleMediaLimits() {
        return maxImageSelectable > 0 || maxVideoSelectable > 0;
    }

    /** Told of the selection (content uris and file paths) whenever it changes. */
    public interface OnSelectedListener {
        void onSelected(List<Uri> uriList, List<String> pathList);
    }

    /** Told whether the full-size option is checked. */
    public interface OnCheckedListener {
        void onCheck(boolean isChecked);
    }

    private static final class InstanceHolder {
        private static final SelectionSpec INSTANCE = new SelectionSpec();
    }
}
