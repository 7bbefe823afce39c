// The project's calling layer: one user's tile in a call (video surface, or avatar and name when no
// video; call status row; mute mark). Built in code from plain framework views.
package com.tencent.liteav.trtccalling.ui.videocall.videolayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A tile built in code. The video surface and the no-video panel (avatar and name) both fill the
 * tile, and the constructor starts with no video, so only the panel shows. Above them lie the
 * hidden status row, a hidden mute mark at the bottom end, a hidden volume bar running 0 to 100
 * along the bottom, and a full-size transparent view, which is added last so it lies on top.
 * setVideoAvailable makes exactly one of the surface and the panel visible. setTestStatus joins
 * its four arguments with spaces and also sets the result as the content description.
 * AvatarImageView stores a null name or address as "" and uses the name as its content
 * description. Plain coloured backgrounds take the place of images.
 */
public class TRTCVideoLayout extends RelativeLayout {
    private final TXCloudVideoView videoView;
    private final LinearLayout mLayoutNoVideo;
    private final AvatarImageView headImg;
    private final TextView userNameTv;
    private final LinearLayout llCallStatus;
    private final TextView callStatusTv;
    private final ImageView ivDown;
    private final ImageView ivSilence;
    private final ProgressBar audioVolumeProgressBar;
    private final View transparentView;
    private String videoStatus = "";
    private String testStatus = "";

    public TRTCVideoLayout(Context context) {
        this(context, null);
    }

    public TRTCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mLayoutNoVideo = new LinearLayout(context);
        mLayoutNoVideo.setOrientation(LinearLayout.VERTICAL);
        mLayoutNoVideo.setGravity(Gravity.CENTER);
        headImg = new AvatarImageView(context);
        headImg.setBackgroundColor(Color.GRAY);
        mLayoutNoVideo.addView(headImg, new LinearLayout.LayoutParams(dp(56), dp(56)));
        userNameTv = new TextView(context);
        userNameTv.setTextColor(Color.WHITE);
        mLayoutNoVideo.addView(userNameTv);
        addView(mLayoutNoVideo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        llCallStatus = new LinearLayout(context);
        llCallStatus.setGravity(Gravity.CENTER);
        llCallStatus.setBackgroundColor(0x80000000);
        callStatusTv = new TextView(context);
        callStatusTv.setTextColor(Color.WHITE);
        llCallStatus.addView(callStatusTv);
        ivDown = new ImageView(context);
        ivDown.setBackgroundColor(Color.LTGRAY);
        llCallStatus.addView(ivDown, new LinearLayout.LayoutParams(dp(16), dp(16)));
        llCallStatus.setVisibility(GONE);
        addView(llCallStatus, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ivSilence = new ImageView(context);
        ivSilence.setBackgroundColor(Color.RED);
        ivSilence.setVisibility(GONE);
        LayoutParams silenceParams = new LayoutParams(dp(16), dp(16));
        silenceParams.addRule(ALIGN_PARENT_BOTTOM);
        silenceParams.addRule(ALIGN_PARENT_END);
        addView(ivSilence, silenceParams);

        audioVolumeProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        audioVolumeProgressBar.setMax(100);
        audioVolumeProgressBar.setVisibility(GONE);
        LayoutParams volumeParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(4));
        volumeParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(audioVolumeProgressBar, volumeParams);

        transparentView = new View(context);
        addView(transparentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVideoAvailable(false);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public TXCloudVideoView getVideoView() {
        return videoView;
    }

    public LinearLayout getmLayoutNoVideo() {
        return mLayoutNoVideo;
    }

    public ImageView getHeadImg() {
        return headImg;
    }

    /** The avatar view, which also keeps the user's name and avatar address. */
    public AvatarImageView getUserAvater_tiv() {
        return headImg;
    }

    public TextView getUserNameTv() {
        return userNameTv;
    }

    public LinearLayout getLlCallStatus() {
        return llCallStatus;
    }

    public TextView getCallStatusTv() {
        return callStatusTv;
    }

    public ImageView getIvDown() {
        return ivDown;
    }

    public ImageView getIvSilence() {
        return ivSilence;
    }

    public View getTransparentView() {
        return transparentView;
    }

    /** Shows the video surface, or the avatar and name when there is no video. */
    public void setVideoAvailable(boolean available) {
        videoView.setVisibility(available ? VISIBLE : GONE);
        mLayoutNoVideo.setVisibility(available ? GONE : VISIBLE);
    }

    public void setAudioVolumeProgressBarVisibility(int visibility) {
        audioVolumeProgressBar.setVisibility(visibility);
    }

    public void setAudioVolumeProgress(int progress) {
        audioVolumeProgressBar.setProgress(progress);
    }

    /** "open" or "close": the video state last reported for this user. */
    public void setVideoStatus(String status) {
        videoStatus = status;
    }

    public String getVideoStatus() {
        return videoStatus;
    }

    /** Keeps the user's name and the server / local states for a debug read-out. */
    public void setTestStatus(String name, String serverStatus, String localStatus, String shownStatus) {
        testStatus = name + " " + serverStatus + " " + localStatus + " " + shownStatus;
        setContentDescription(testStatus);
    }

    public String getTestStatus() {
        return testStatus;
    }

    /** An avatar image that keeps the name and the address of the picture it stands for. */
    public static class AvatarImageView extends ImageView {
        private String name = "";
        private String avatarUrl = "";

        public AvatarImageView(Context context) {
            super(context);
        }

        public void setImageData(String name, String avatarUrl) {
            this.name = name == null ? "" : name;
            this.avatarUrl = avatarUrl == null ? "" : avatarUrl;
            setContentDescription(this.name);
        }

        public String getName() {
            return name;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
