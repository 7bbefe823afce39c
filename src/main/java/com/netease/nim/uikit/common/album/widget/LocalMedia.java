/*
 * One cell of the media grid. init inflates the layout and wires the clicks. preBindMedia must
 * come before bindMedia or any click, because both read its resize, placeholder and view holder.
 * bindMedia sets the GIF tag, video icon and duration, and starts the thumbnail load through the
 * shared SelectionSpec engine. Clicks on the thumbnail or check view go to the listener with the
 * item and the holder. The check state is set from outside, by setCheckedNum or setChecked.
 */
package com.netease.nim.uikit.common.album.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.album.entry.Item;
import com.netease.nim.uikit.common.album.entry.SelectionSpec;

/**
 * Grid cell for one media store Item, as LocalMedia2 is for a Photo: the thumbnail, a GIF tag, a
 * video duration and a check view that shows the selection number.
 */
public class LocalMedia extends FrameLayout implements View.OnClickListener {

    private Item mMedia;
    private ImageView mThumbnail;
    private TextView mCheckView;
    private TextView mGifTag;
    private View ivVideo;
    private TextView mVideoDuration;
    private View flContainer;

    private PreBindInfo mPreBindInfo;
    private OnMediaGridClickListener mListener;

    public LocalMedia(Context context) {
        super(context);
        init(context);
    }

    public LocalMedia(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.media_grid_content, this, true);
        mThumbnail = findViewById(R.id.media_thumbnail);
        flContainer = findViewById(R.id.fl_container);
        ivVideo = findViewById(R.id.iv_video);
        mCheckView = findViewById(R.id.check_view);
        mGifTag = findViewById(R.id.gif);
        mVideoDuration = findViewById(R.id.video_duration);
        // A tap on the larger check area is forwarded as a click on the check view, so onClick
        // sees it as mCheckView.
        findViewById(R.id.fl_check).setOnClickListener(v -> mCheckView.performClick());
        mThumbnail.setOnClickListener(this);
        mCheckView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks are ignored. With one, mPreBindInfo must already be set,
        // since its holder is passed on.
        if (mListener == null) return;
        if (v == mThumbnail) {
            mListener.onThumbnailClicked(mThumbnail, mMedia, mPreBindInfo.mViewHolder);
        } else if (v == mCheckView) {
            mListener.onCheckViewClicked(mCheckView, mMedia, mPreBindInfo.mViewHolder);
        }
    }

    public void preBindMedia(PreBindInfo info) {
        mPreBindInfo = info;
    }

    public void bindMedia(Item item) {
        mMedia = item;
        boolean gif = item.isGif();
        mGifTag.setVisibility(gif ? VISIBLE : GONE);
        if (item.isVideo()) {
            ivVideo.setVisibility(VISIBLE);
            mVideoDuration.setVisibility(VISIBLE);
            // duration is in milliseconds and formatElapsedTime takes seconds, so 75000 ms shows
            // as 01:15.
            mVideoDuration.setText(DateUtils.formatElapsedTime(item.duration / 1000L));
        } else {
            ivVideo.setVisibility(GONE);
            mVideoDuration.setVisibility(GONE);
        }
        // The badge container shows for a GIF or a video and hides for a still picture.
        flContainer.setVisibility(gif || item.isVideo() ? VISIBLE : GONE);
        // The thumbnail size and placeholder come from the pre-bind info.
        SelectionSpec.getInstance().imageEngine.loadThumbnail(getContext(), mPreBindInfo.mResize,
                mPreBindInfo.mPlaceholder, mThumbnail, item.getContentUri());
    }

    public Item getMedia() {
        return mMedia;
    }

    public void setCheckEnabled(boolean enabled) {
        mCheckView.setEnabled(enabled);
    }

    public void setSnap(boolean enable) {
        mCheckView.setBackgroundResource(enable ? R.drawable.chat_service_snap_button_selector : R.drawable.chat_service_button_selector);
    }

    /** The selection number; 0 or less (Integer.MIN_VALUE: not selected) clears it. */
    public void setCheckedNum(int checkedNum) {
        mCheckView.setText(checkedNum > 0 ? String.valueOf(checkedNum) : "");
        mCheckView.setSelected(checkedNum > 0);
    }

    public void setChecked(boolean checked) {
        // Sets only the selected state and leaves any number text unchanged.
        mCheckView.setSelected(checked);
    }

    public void setOnMediaGridClickListener(OnMediaGridClickListener listener) {
        mListener = listener;
    }

    /**
     * Per-cell settings fixed before binding. The view holder is passed back with each click.
     */
    public static class PreBindInfo {
        int mResize;
        Drawable mPlaceholder;
        boolean mCheckViewCountable;
        RecyclerView.ViewHolder mViewHolder;

        public PreBindInfo(int resize, Drawable placeholder, boolean checkViewCountable, RecyclerView.ViewHolder viewHolder) {
            mResize = resize;
            mPlaceholder = placeholder;
            mCheckViewCountable = checkViewCountable;
            mViewHolder = viewHolder;
        }
    }

    public interface OnMediaGridClickListener {
        void onThumbnailClicked(ImageView thumbnail, Item item, RecyclerView.ViewHolder holder);

        void onCheckViewClicked(TextView checkView, Item item, RecyclerView.ViewHolder holder);
    }
}
