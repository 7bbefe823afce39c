/*
 * Backs a photo-picker grid with an in-memory list of Photo objects. Position 0 is a capture
 * header, positions 1 to size are photos, and when there are more than three photos a footer sits
 * at size + 1. Header and footer share one holder type whose two image buttons forward to
 * OnPhotoCapture. Photo cells send their clicks back to this adapter, which reads and changes the
 * static selection in Result, capped by Setting.count. After a change it refreshes every cell and
 * tells the registered listeners.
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

import com.basephoto.photos.models.album.entity.Photo;
import com.basephoto.photos.result.Result;
import com.basephoto.photos.setting.Setting;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.album.entry.Album;
import com.netease.nim.uikit.common.album.widget.LocalMedia2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class AlbumMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements LocalMedia2.OnMediaGridClickListener {

    /**
     * View types returned by getItemViewType; onCreateViewHolder maps each one to a layout and a
     * holder, and returns null for any other value.
     */
    private static final int VIEW_TYPE_CAPTURE = 0x01;
    private static final int VIEW_TYPE_MEDIA = 0x02;
    private static final int VIEW_TYPE_PICTURE = 0x03;



    private CheckStateListener mCheckStateListener;
    private OnMediaClickListener mOnMediaClickListener;
    private OnPhotoCapture mOnPhotoCapture;
    /**
     * Photos shown in the grid; list index i appears at adapter position i + 1 because the header
     * takes position 0.
     */
    private List<Photo> mData = new ArrayList<>();
    /**
     * Read on every bind to choose the snap icon set for header, footer and photo cells, so a
     * change shows only when cells are rebound.
     */
    private boolean isSnap;
    private OnPicSelectedListener onPicSelectedListener;

    /**
     * Loading placeholder read from the theme attribute item_placeholder and handed to each photo
     * cell before its photo is bound.
     */
    private final Drawable mPlaceholder;

    /**
     * Copies the given photos, so later changes to the caller's list are not seen until
     * setNewData; a null list throws NullPointerException on size().
     */
    public AlbumMediaAdapter(Context context,List<Photo> photos) {
        if (photos.size() > 0) {
            mData.addAll(photos);
        }
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{R.attr.item_placeholder});
        mPlaceholder = ta.getDrawable(0);
        ta.recycle();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CAPTURE) {
            // Header and footer both use CaptureViewHolder, so item_select_pic_footer must also
            // contain views with ids album and camera, or binding throws a NullPointerException
            // when the click listeners and icons are set.
            View source = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_pic_header, parent, false);
            return new CaptureViewHolder(source,VIEW_TYPE_CAPTURE);
        } else if (viewType == VIEW_TYPE_MEDIA) {
            View source = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_local_item, parent, false);
            // The cast in MediaViewHolder needs the root view of media_local_item to be a
            // LocalMedia2, otherwise it throws ClassCastException.
            return new MediaViewHolder(source);
        }else if (viewType == VIEW_TYPE_PICTURE) {
            View source = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_pic_footer, parent, false);
            return new CaptureViewHolder(source,VIEW_TYPE_PICTURE);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_CAPTURE;
        }
        // a footer follows the photos only when there are more than three
        if(mData.size()>3){
            // Example: with 5 photos the count is 7, positions 1 to 5 are photos and position 6 is
            // the footer; with 3 photos there is no position 4, so no footer is requested.
            if (position == mData.size() + 1) {
                return VIEW_TYPE_PICTURE;
            }
        }

        return VIEW_TYPE_MEDIA;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CaptureViewHolder) {
            CaptureViewHolder captureViewHolder = (CaptureViewHolder) holder;
            // Listeners are set on every bind and replace those from the view's previous use;
            // header and footer reach the same OnPhotoCapture callbacks, and nothing happens when
            // none is registered.
            captureViewHolder.mAlbumTextView.setOnClickListener(view -> {
                if (mOnPhotoCapture != null) {
                    mOnPhotoCapture.startAlbum();
                }
            });
            captureViewHolder.setSnap(isSnap);
            captureViewHolder.mCameraTextView.setOnClickListener(view -> {
                if (mOnPhotoCapture != null) {
                    mOnPhotoCapture.startCapture();
                }
            });
        } else if (holder instanceof MediaViewHolder) {
            MediaViewHolder mediaViewHolder = (MediaViewHolder)holder;
            mediaViewHolder.mLocalMedia.setSnap(isSnap);
            // Every photo cell gets a fixed resize of 80 and a non-countable check view before
            // bindMedia loads the photo.
            mediaViewHolder.mLocalMedia.preBindMedia(new LocalMedia2.PreBindInfo(
                    80,
                    mPlaceholder,
                    false,
                    holder));
            // The range check keeps header and footer positions out of mData; position p shows
            // mData.get(p - 1), so position 1 is the first photo.
            if(position>0&&position<=mData.size()){
                mediaViewHolder.mLocalMedia.bindMedia(mData.get(position-1));
                mediaViewHolder.mLocalMedia.setOnMediaGridClickListener(this);
                setCheckStatus(mData.get(position-1), mediaViewHolder.mLocalMedia);
            }
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the header, plus one for the footer past three photos: 0 photos give
        // 1, 3 give 4, and 4 give 6.
        if(mData.size()>3){
            return mData.size()+2;
        }
        return mData.size()+1;
    }

    public void setSnap(boolean snap) {
        isSnap = snap;
    }

    private static class MediaViewHolder extends RecyclerView.ViewHolder {

        private LocalMedia2 mLocalMedia;

        MediaViewHolder(View itemView) {
            super(itemView);
            mLocalMedia = (LocalMedia2) itemView;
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
        public void setSnap(boolean snap){
            if(snap){
                mAlbumTextView.setImageResource(R.drawable.chat_icon_album_snap_selector);
                mCameraTextView.setImageResource(R.drawable.chat_icon_camera_snap_selector);
            }else{
                mAlbumTextView.setImageResource(R.drawable.chat_icon_album_selector);
                mCameraTextView.setImageResource(R.drawable.chat_icon_camera_selector);
            }
        }
    }
    /**
     * A selected photo stays enabled so it can be unchecked. An unselected photo is disabled only
     * once the count reaches Setting.count.
     */
    private void setCheckStatus(Photo item, LocalMedia2 mediaGrid) {
            if (Result.contain(item)) {
                mediaGrid.setCheckEnabled(true);
                mediaGrid.setChecked(true);
            } else if (Result.count()>=Setting.count) {
                mediaGrid.setCheckEnabled(false);
                mediaGrid.setChecked(false);
            } else {
                mediaGrid.setCheckEnabled(true);
                mediaGrid.setChecked(false);
            }
        // The shown number comes from Result.getSelectorNumber in every branch, including for
        // disabled cells.
        mediaGrid.setCheckedNum(Result.getSelectorNumber(item));
    }

    @Override
    public void onThumbnailClicked(ImageView thumbnail, Photo item, RecyclerView.ViewHolder holder) {
        if (mOnMediaClickListener != null) {
            // The album argument is always null here, and the position is the adapter position, so
            // the photo's index in mData is one less.
            mOnMediaClickListener.onMediaClick(null, item, holder.getAdapterPosition());
        }
    }

    @Override
    public void onCheckViewClicked(TextView checkView, Photo item, RecyclerView.ViewHolder holder) {
        // Toggles the photo in the static Result. Removing always goes through. Adding is ignored
        // once Result.count() reaches Setting.count: with a limit of 9 and 9 selected, tapping a
        // tenth photo changes nothing and triggers no refresh.
        if (Result.contain(item)) {
            Result.removePhoto(item);
            notifyCheckStateChanged();
        } else {
            if (Result.count()<Setting.count) {
                Result.addPhoto(item);
                notifyCheckStateChanged();
            }
        }
        // The count is reported after every tap, even when the limit blocked the add and nothing
        // changed.
        if(onPicSelectedListener!=null)
            onPicSelectedListener.onPicSelected(Result.count());
    }

    private void notifyCheckStateChanged() {
        // A full refresh rather than a single item, because one add or remove can flip the enabled
        // state of every unselected cell when the count crosses Setting.count.
        notifyDataSetChanged();
        if (mCheckStateListener != null) {
            mCheckStateListener.onUpdate();
        }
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

        void onMediaClick(Album album, Photo item, int adapterPosition);
    }
    public interface OnPhotoCapture {

        void startAlbum();

        void startCapture();
    }

    /**
     * Replaces the shown photos and refreshes; the selection in Result is left as it is, so photos
     * still held there show as checked when rebound.
     */
    public void setNewData(List<Photo> list){
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }
    public void clearSelected(){
    }
}
