/*
 * Backs the same picker grid from a cursor. The base class turns cursor rows into Item objects,
 * and each item's own capture or picture flag, not its position, chooses between header, footer
 * and media cell. Selection lives in a SelectedItemCollection that the caller hands in and shares.
 * The SelectionSpec singleton decides, through countable, whether cells show a selection number or
 * a plain check mark. A tap on a check view goes through assertAddSelection before an add, then
 * triggers a full refresh, the CheckStateListener and the OnPicSelectedListener with the new
 * count.
 */
package com.netease.nim.uikit.common.album.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.album.SelectedItemCollection;
import com.netease.nim.uikit.common.album.entry.Album;
import com.netease.nim.uikit.common.album.entry.IncapableCause;
import com.netease.nim.uikit.common.album.entry.Item;
import com.netease.nim.uikit.common.album.entry.SelectionSpec;
import com.netease.nim.uikit.common.album.widget.LocalMedia;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

@SuppressWarnings("unused")
public class AlbumMediaAdapter2 extends RecyclerViewCursorAdapter<RecyclerView.ViewHolder>
        implements LocalMedia.OnMediaGridClickListener {

    private static final int VIEW_TYPE_CAPTURE = 0x01;
    private static final int VIEW_TYPE_MEDIA = 0x02;
    private static final int VIEW_TYPE_PICTURE = 0x03;
    /**
     * Shared with the creator, which sees every add and remove made here; clearSelected empties
     * it.
     */
    private final SelectedItemCollection mSelectedCollection;
    private SelectionSpec mSelectionSpec;

    /**
     * Cached thumbnail size in pixels; 0 means it has not been computed yet (see getImageResize).
     */
    private int mImageResize;

    private CheckStateListener mCheckStateListener;
    private OnMediaClickListener mOnMediaClickListener;
    private OnPhotoCapture mOnPhotoCapture;
    private boolean isSnap;
    private OnPicSelectedListener onPicSelectedListener;

    private final Drawable mPlaceholder;

    /**
     * Starts with no cursor, so the grid stays empty until swapCursor supplies one.
     */
    public AlbumMediaAdapter2(Context context, SelectedItemCollection selectedCollection, RecyclerView recyclerView) {
        super(null);
        mSelectionSpec = SelectionSpec.getInstance();
        mSelectedCollection = selectedCollection;
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{R.attr.item_placeholder});
        mPlaceholder = ta.getDrawable(0);
        ta.recycle();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CAPTURE) {
            // item_select_pic_footer is bound through CaptureViewHolder too, so it also needs
            // views with ids album and camera.
            View source = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_pic_header, parent, false);
            return new CaptureViewHolder(source,VIEW_TYPE_CAPTURE);
        } else if (viewType == VIEW_TYPE_MEDIA) {
            View source = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_local_item, parent, false);
            return new MediaViewHolder(source);
        }else if (viewType == VIEW_TYPE_PICTURE) {
            View source = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_pic_footer, parent, false);
            return new CaptureViewHolder(source,VIEW_TYPE_PICTURE);
        }
        return null;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        if (holder instanceof CaptureViewHolder) {
            CaptureViewHolder captureViewHolder = (CaptureViewHolder) holder;
            captureViewHolder.mAlbumTextView.setOnClickListener(view -> {
                if (mOnPhotoCapture != null) {
                    mOnPhotoCapture.startAlbum();
                }
            });
            captureViewHolder.mCameraTextView.setOnClickListener(view -> {
                if (mOnPhotoCapture != null) {
                    mOnPhotoCapture.startCapture();
                }
            });
        } else if (holder instanceof MediaViewHolder) {
            MediaViewHolder mediaViewHolder = (MediaViewHolder)holder;
            mediaViewHolder.mLocalMedia.setSnap(isSnap);
            // The resize is computed once and then cached; countable from SelectionSpec tells the
            // cell whether to show a number or a check mark.
            mediaViewHolder.mLocalMedia.preBindMedia(new LocalMedia.PreBindInfo(
                    getImageResize(mediaViewHolder.mLocalMedia.getContext()),
                    mPlaceholder,
                    mSelectionSpec.countable,
                    holder));
                // item is the Item the base class holds at this position, already converted from
                // the cursor and filtered.
                mediaViewHolder.mLocalMedia.bindMedia(item);
                mediaViewHolder.mLocalMedia.setOnMediaGridClickListener(this);
                setCheckStatus(item, mediaViewHolder.mLocalMedia);
        }

    }

    public void setSnap(boolean snap) {
        isSnap = snap;
    }

    private static class MediaViewHolder extends RecyclerView.ViewHolder {

        private LocalMedia mLocalMedia;

        MediaViewHolder(View itemView) {
            super(itemView);
            mLocalMedia = (LocalMedia) itemView;
        }
    }
    private static class CaptureViewHolder extends RecyclerView.ViewHolder {

        private int type;
        private ImageView mAlbumTextView;
        private ImageView mCameraTextView;

        CaptureViewHolder(View itemView,int type) {
            super(itemView);
            this.type = type;
            mAlbumTextView = itemView.findViewById(R.id.album);
            mCameraTextView = itemView.findViewById(R.id.camera);
        }
    }
    private void setCheckStatus(Item item, LocalMedia mediaGrid) {
        // In countable mode only the enabled state is set here, and the number set below marks the
        // selection. A positive checkedNum counts as selected, and once the collection reports its
        // maximum reached, every unselected cell is disabled.
        if (mSelectionSpec.countable) {
            int checkedNum = mSelectedCollection.checkedNumOf(item);
            if (checkedNum > 0) {
                mediaGrid.setCheckEnabled(true);
            } else if (mSelectedCollection.maxSelectableReached()) {
                mediaGrid.setCheckEnabled(false);
            } else {
                mediaGrid.setCheckEnabled(true);
            }
        } else {
            // In single-check mode the checked flag follows isSelected, with the same rule that
            // unselected cells are disabled at the maximum.
            boolean selected = mSelectedCollection.isSelected(item);
            if (selected) {
                mediaGrid.setCheckEnabled(true);
                mediaGrid.setChecked(true);
            } else if (mSelectedCollection.maxSelectableReached()) {
                mediaGrid.setCheckEnabled(false);
                mediaGrid.setChecked(false);
            } else {
                mediaGrid.setCheckEnabled(true);
                mediaGrid.setChecked(false);
            }
        }
        // Set in both modes, so in single-check mode the cell still receives whatever checkedNumOf
        // returns.
        mediaGrid.setCheckedNum(mSelectedCollection.checkedNumOf(item));
    }

    @Override
    public void onThumbnailClicked(ImageView thumbnail, Item item, RecyclerView.ViewHolder holder) {
        if (mOnMediaClickListener != null) {
            // The album argument is always null; the position is the adapter position, so it
            // counts any capture or picture rows before the item.
            mOnMediaClickListener.onMediaClick(null, item, holder.getAdapterPosition());
        }
    }

    @Override
    public void onCheckViewClicked(TextView checkView, Item item, RecyclerView.ViewHolder holder) {
        if (mSelectionSpec.countable) {
            // Integer.MIN_VALUE from checkedNumOf is treated as not selected, so the tap adds; any
            // other value removes the item.
            if (mSelectedCollection.checkedNumOf(item) == Integer.MIN_VALUE) {
                // The add happens only when assertAddSelection passes; a refused add causes no
                // refresh, but the count is still reported below.
                if (assertAddSelection(holder.itemView.getContext(), item)) {
                    mSelectedCollection.add(item);
                    notifyCheckStateChanged();
                }
            } else {
                mSelectedCollection.remove(item);
                notifyCheckStateChanged();
            }
        } else {
            if (mSelectedCollection.isSelected(item)) {
                mSelectedCollection.remove(item);
                notifyCheckStateChanged();
            } else {
                if (assertAddSelection(holder.itemView.getContext(), item)) {
                    mSelectedCollection.add(item);
                    notifyCheckStateChanged();
                }
            }
        }
        if(onPicSelectedListener!=null)
        onPicSelectedListener.onPicSelected(mSelectedCollection.count());
    }

    private void notifyCheckStateChanged() {
        // A full refresh, because crossing the maximum can change the enabled state of every
        // unselected cell, not just the tapped one.
        notifyDataSetChanged();
        if (mCheckStateListener != null) {
            mCheckStateListener.onUpdate();
        }
    }
    public void clearSelected(){
        // Empties the shared collection, rebinds every cell and reports the new count to the
        // OnPicSelectedListener.
        mSelectedCollection.removeAll();
        notifyCheckStateChanged();
        if(onPicSelectedListener!=null)
            onPicSelectedListener.onPicSelected(mSelectedCollection.count());
    }

    @Override
    public int getItemViewType(int position, Item item) {
        // The type comes from the item, so a header or footer row must reach this adapter as an
        // Item with isCapture or isPicture set.
        if (item.isCapture()) {
            return VIEW_TYPE_CAPTURE;
        } else if (item.isPicture()) {
            return VIEW_TYPE_PICTURE;
        }
        return VIEW_TYPE_MEDIA;
    }

    private boolean assertAddSelection(Context context, Item item) {
        // The cause, null or not, is first passed to IncapableCause.handleCause; only a null cause
        // from isAcceptable lets the caller add the item.
        IncapableCause cause = mSelectedCollection.isAcceptable(item);
        IncapableCause.handleCause(context, cause);
        return cause == null;
    }

    public void registerCheckStateListener(CheckStateListener listener) {
        mCheckStateListener = listener;
    }
    public void registerPicSelectedListener(OnPicSelectedListener listener) {
        onPicSelectedListener = listener;
    }

    public void unregisterCheckStateListener() {
        mCheckStateListener = null;
    }

    public void registerOnMediaClickListener(OnMediaClickListener listener) {
        mOnMediaClickListener = listener;
    }

    public void unregisterOnMediaClickListener() {
        mOnMediaClickListener = null;
    }

    public void registerOnPhotoCapture(OnPhotoCapture listener) {
        mOnPhotoCapture = listener;
    }

    public void unregisterOnPhotoCapture() {
        mOnPhotoCapture = null;
    }

    public interface CheckStateListener {
        void onUpdate();
    }
    public interface OnPicSelectedListener{
        void onPicSelected(int count);
    }

    public interface OnMediaClickListener {

        void onMediaClick(Album album, Item item, int adapterPosition);
    }
    public interface OnPhotoCapture {

        void startAlbum();

        void startCapture();
    }

    private int getImageResize(Context context) {
        // Computed on the first call and kept while non-zero: dip2px(80) times thumbnailScale,
        // truncated to int. For example, 240 px at scale 0.5 gives 120. If the product truncates
        // to 0, it is recomputed on every call.
        if (mImageResize == 0) {
            mImageResize = (int) ((mImageResize= ScreenUtil.dip2px(80))*mSelectionSpec.thumbnailScale);
        }
        return mImageResize;
    }
}
