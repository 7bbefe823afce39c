/*
 * A selectable media tile for a picker row. bindMedia takes a Photo and works in order: it toggles
 * the GIF badge, sizes and loads the thumbnail, then shows or hides the video duration badge. The
 * GIF and video badges share one container, so the video step must run after the GIF step or it
 * would hide the container for GIFs. Taps on the thumbnail, the check view or the area around it
 * go to the registered listener together with the view holder stored by preBindMedia.
 */
package com.netease.nim.uikit.common.album.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.basephoto.photos.models.album.entity.Photo;
import com.blankj.utilcode.util.SizeUtils;
import com.fennelin.sdk.utils.upload.EfficientUtil;
import com.fennelin.sdk.view.RCImageView;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.obrino.fennelin.imageLoader.ImageLoaderHelper;

import java.util.List;

public class LocalMedia2 extends FrameLayout
        implements View.OnClickListener {

    private Photo mMedia;

    private TextView mGifTag;
    private View ivVideo;
    private TextView mVideoDuration;
    private RCImageView mThumbnail;
    private View flContainer;
    private View mRLView;


    /**
     * When null, clicks are ignored; set and cleared through setOnMediaGridClickListener and
     * removeOnMediaGridClickListener.
     */
    private OnMediaGridClickListener mListener;

    /**
     * Only its view holder is read here, so it must be set before the first click.
     */
    private PreBindInfo mPreBindInfo;
    private TextView mCheckView;

    public LocalMedia2(Context context) {
        super(context);
        init(context);
    }

    public LocalMedia2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.media_grid_content, this, true);
        mThumbnail = (RCImageView) findViewById(R.id.media_thumbnail);
        flContainer = (View) findViewById(R.id.fl_container);
        mRLView = (View) findViewById(R.id.fl_check);
        ivVideo = (View) findViewById(R.id.iv_video);
        mCheckView = (TextView) findViewById(R.id.check_view);
        mGifTag = (TextView) findViewById(R.id.gif);
        mVideoDuration = (TextView) findViewById(R.id.video_duration);
        // forward clicks on the check area to the check view
        mRLView.setOnClickListener(v -> mCheckView.performClick());
        mThumbnail.setOnClickListener(this);
        mCheckView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mThumbnail) {
            // Thumbnail taps are reported through onCheckViewClicked, the same call as check taps.
            // mPreBindInfo is read without a null check, so preBindMedia must have run before a
            // click reaches a listener.
            mListener.onCheckViewClicked(mCheckView, mMedia, mPreBindInfo.mViewHolder);
        } else if (v == mCheckView) {
            mListener.onCheckViewClicked(mCheckView, mMedia, mPreBindInfo.mViewHolder);
        }
    }

    /**
     * Pre-bind the viewHolder for onCheckViewClicked callback
     */
    public void preBindMedia(PreBindInfo info) {
        mPreBindInfo = info;
    }

    /**
     * Bind media
     */
    public void bindMedia(Photo media) {
        mMedia = media;
        setGifTag();

        initCheckView();
        setImage();
        setVideoDuration();
    }

    public Photo getMedia() {
        return mMedia;
    }

    private void setGifTag() {
        // gif type
        if (mMedia.isGif()) {

            mGifTag.setVisibility(VISIBLE);
            flContainer.setVisibility(VISIBLE);
            return;
        }
        mGifTag.setVisibility(GONE);
        flContainer.setVisibility(GONE);
    }

    public void setCheckEnabled(boolean enabled) {
        mCheckView.setEnabled(enabled);
    }

    public void setSnap(boolean enable) {
        if (enable) {
            mCheckView.setBackgroundResource(R.drawable.chat_service_snap_button_selector);
        } else {
            mCheckView.setBackgroundResource(R.drawable.chat_service_button_selector);
        }
    }

    public void setCheckedNum(String count) {
        // count must be non-null; both "0" and an empty string leave the badge blank instead of
        // showing a zero.
        if (count.equals("0") || TextUtils.isEmpty(count)) {
            mCheckView.setText("");
        } else {
            mCheckView.setText(count);
        }
    }

    public void setChecked(boolean select) {
        mCheckView.setSelected(select);
    }

    private void setImage() {
        // A zero in either dimension means the size is unknown, so it is measured from the file
        // and written back into the Photo, letting later binds skip the lookup. If fewer than two
        // values come back, the thumbnail falls back to a fixed 120dp width.
        if (mMedia.width == 0 || mMedia.height == 0) {
            List<Integer> integers = EfficientUtil.INSTANCE.getWidthandHeight(mMedia.path, mMedia.isVideo());
            if (integers.size() >= 2) {
                mMedia.width = integers.get(0);
                mMedia.height = integers.get(1);
                settingImageSize();
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtil.dip2px(120), ViewGroup.LayoutParams.MATCH_PARENT);
                mThumbnail.setLayoutParams(layoutParams);
                mThumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

        } else {
            settingImageSize();
        }
        // Sizing runs before loading so the loader fills the final width; with no uri nothing is
        // loaded.
        if (mMedia.uri != null) {
            ImageLoaderHelper.INSTANCE.loadImage(getContext(), mThumbnail, mMedia.uri, R.drawable.drawable_image_default, false);
        }
    }

    private void settingImageSize() {
        // Videos take their size from the video itself. Images use the Photo dimensions, swapped
        // when the reported rotation is 90 or 270 so that the width matches the displayed
        // orientation.
        Size viewSize = mMedia.isVideo() ? EfficientUtil.INSTANCE.readVideoSize(mMedia.uri) : new Size(0, 0);
        int degree = EfficientUtil.INSTANCE.readPictureDegree(mMedia.path);
        boolean crossed = degree == 90 || degree == 270;
        float width = mMedia.type.contains("video") ? viewSize.getWidth() : (crossed ? mMedia.height : mMedia.width);
        float height = mMedia.type.contains("video") ? viewSize.getHeight() : (crossed ? mMedia.width : mMedia.height);
        RelativeLayout.LayoutParams layoutParams;
        float type = 180f;
        // The width keeps the aspect ratio at a 180dp height and is clamped to 100–240dp. A
        // 1080x1920 portrait gives 180*0.5625 ≈ 101dp, which is kept; a 4000x1000 panorama gives
        // 720dp, capped at 240dp; a 500x2000 strip gives 45dp, raised to 100dp.
        int getImageSize = (int) (SizeUtils.dp2px(type) * width / height);
        if (getImageSize > SizeUtils.dp2px(240f)) {
            layoutParams = new RelativeLayout.LayoutParams(ScreenUtil.dip2px(240), ViewGroup.LayoutParams.MATCH_PARENT);
            mThumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (getImageSize < SizeUtils.dp2px(100f)) {
            layoutParams = new RelativeLayout.LayoutParams(SizeUtils.dp2px(100f), ViewGroup.LayoutParams.MATCH_PARENT);
            mThumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(getImageSize, ViewGroup.LayoutParams.MATCH_PARENT);
            mThumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        mThumbnail.setLayoutParams(layoutParams);
    }

    private void setVideoDuration() {
        if (mMedia.isVideo()) {

            mVideoDuration.setVisibility(View.VISIBLE);
            flContainer.setVisibility(VISIBLE);
            ivVideo.setVisibility(VISIBLE);
            // duration is in milliseconds, so 65000 becomes 65 seconds and shows as 01:05.
            mVideoDuration.setText(DateUtils.formatElapsedTime(mMedia.duration / 1000L));
        } else {
            ivVideo.setVisibility(GONE);
            mVideoDuration.setVisibility(View.GONE);
            // setGifTag has already shown the container for a GIF, so it has to stay visible here.
            if (mMedia.isGif()) return;

            flContainer.setVisibility(GONE);
        }
    }

    public void setOnMediaGridClickListener(OnMediaGridClickListener listener) {
        mListener = listener;
    }

    public void removeOnMediaGridClickListener() {
        mListener = null;
    }

    private void initCheckView() {
    }

    /**
     * Bundle handed over by preBindMedia; this class reads only mViewHolder and keeps the other
     * fields as given.
     */
    public static class PreBindInfo {
        int mResize;
        Drawable mPlaceholder;
        boolean mCheckViewCountable;
        RecyclerView.ViewHolder mViewHolder;

        public PreBindInfo(int resize, Drawable placeholder, boolean checkViewCountable,
                           RecyclerView.ViewHolder viewHolder) {
            mResize = resize;
            mPlaceholder = placeholder;
            mCheckViewCountable = checkViewCountable;
            mViewHolder = viewHolder;
        }
    }

    /**
     * onThumbnailClicked is declared, but the tile reports every tap through onCheckViewClicked,
     * passing the check view and the pre-bound holder.
     */
    public interface OnMediaGridClickListener {
        void onThumbnailClicked(ImageView thumbnail, Photo media, RecyclerView.ViewHolder holder);

        void onCheckViewClicked(TextView checkView, Photo media, RecyclerView.ViewHolder holder);
    }
}
