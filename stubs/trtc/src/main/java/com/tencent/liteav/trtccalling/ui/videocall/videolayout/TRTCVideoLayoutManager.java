// The project's calling layer: the container of a call's tiles, one TRTCVideoLayout per user,
// stacked in a column.
package com.tencent.liteav.trtccalling.ui.videocall.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import java.util.ArrayList;

/**
 * Keeps one entity per user in the order the users are added, and shows each tile as an
 * equal-weight child of a vertical column. The first entity is the main view. allocCloudVideoView
 * returns the existing tile for a known id instead of adding a second one. allocCloudVideoView1
 * detaches a tile from its current parent before appending it here.
 */
public class TRTCVideoLayoutManager extends LinearLayout {
    private final ArrayList<TRTCLayoutEntity> mLayoutEntityList = new ArrayList<>();
    private String mSelfUserId;

    public TRTCVideoLayoutManager(Context context) {
        this(context, null);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setMySelfUserId(String userId) {
        mSelfUserId = userId;
    }

    public String getMySelfUserId() {
        return mSelfUserId;
    }

    /** The user of the main (first, top) tile, or null while there is none. */
    public String getMainViewId() {
        return mLayoutEntityList.isEmpty() ? null : mLayoutEntityList.get(0).userId;
    }

    /** The tile of userId, made and added if it has none; null for a null id. */
    public TRTCVideoLayout allocCloudVideoView(String userId) {
        if (userId == null) return null;
        TRTCVideoLayout existing = findCloudViewView(userId);
        if (existing != null) return existing;
        TRTCLayoutEntity entity = new TRTCLayoutEntity();
        entity.userId = userId;
        entity.index = mLayoutEntityList.size();
        entity.layout = new TRTCVideoLayout(getContext());
        mLayoutEntityList.add(entity);
        addView(entity.layout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        return entity.layout;
    }

    /** Puts an existing tile (of another page or container) into this one; returns its layout. */
    public TRTCVideoLayout allocCloudVideoView1(TRTCLayoutEntity entity) {
        if (entity == null || entity.layout == null) return null;
        if (findCloudViewView(entity.userId) == entity.layout) return entity.layout;
        if (entity.layout.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) entity.layout.getParent()).removeView(entity.layout);
        }
        entity.index = mLayoutEntityList.size();
        mLayoutEntityList.add(entity);
        addView(entity.layout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        return entity.layout;
    }

    public TRTCVideoLayout findCloudViewView(String userId) {
        if (userId == null) return null;
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (userId.equals(entity.userId)) return entity.layout;
        }
        return null;
    }

    public void recyclerCloudViewView(String userId) {
        for (int i = 0; i < mLayoutEntityList.size(); i++) {
            TRTCLayoutEntity entity = mLayoutEntityList.get(i);
            if (entity.userId != null && entity.userId.equals(userId)) {
                removeView(entity.layout);
                mLayoutEntityList.remove(i);
                return;
            }
        }
    }

    public ArrayList<TRTCLayoutEntity> findAllCloudViewView() {
        return mLayoutEntityList;
    }

    public void setMuteStatus(String userId, boolean isMute) {
        TRTCVideoLayout layout = findCloudViewView(userId);
        if (layout != null) layout.getIvSilence().setVisibility(isMute ? View.VISIBLE : View.GONE);
    }

    public void hideAllAudioVolumeProgressBar() {
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            entity.layout.setAudioVolumeProgressBarVisibility(View.GONE);
        }
    }

    public static class TRTCLayoutEntity {
        public int index = -1;
        public TRTCVideoLayout layout;
        public String userId = "";
    }
}
