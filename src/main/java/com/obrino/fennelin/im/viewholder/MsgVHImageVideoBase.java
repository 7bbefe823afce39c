/*
 * Base view holder for image and video messages, with empty content hooks and a helper that finds
 * on-screen bounds of visible messages for the preview transition. computeBoundsBackward maps each
 * visible message to the rect of its content view's first child and keeps only rects overlapping
 * the band between the title bar and the input area.
 */
package com.obrino.fennelin.im.viewholder;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.fennelin.sdk.widget.dialog.BottomSelectDialog;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obrino.fennelin.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses override the layout, inflate and bind hooks; this class's versions return 0 or do
 * nothing.
 */
public class MsgVHImageVideoBase extends MsgViewHolderBase {
    protected Bitmap bitmap;
    protected String qrString = null;
    protected BottomSelectDialog bottomSelectDialog;
    private boolean isImageWatcherLoadingFinish = false;

    public MsgVHImageVideoBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * 收集当前可见消息内容视图在屏幕上的位置
     */
    protected Map<IMMessage, Rect> computeBoundsBackward() {
        MsgAdapter adapter = (MsgAdapter) this.adapter;
        LinearLayoutManager manager = adapter.layoutManager;
        ViewGroup viewGroup, content;
        View imgView;
        Map<IMMessage, Rect> computeBoundsBackward = new HashMap<>();
        // Lower cutoff: screen height minus 40dp. On a 3x density device with a 2340px screen this
        // is 2340 - 120 = 2220.
        int screenHeight = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(40);
        Rect rect = null;
        if (manager != null) {
            int firstVisibleItem = manager.findFirstVisibleItemPosition();
            int lastVisibleItem = manager.findLastVisibleItemPosition();
            // Inclusive range. With no visible rows both positions are RecyclerView.NO_POSITION
            // (-1), findViewByPosition returns null and the loop exits through continue.
            for (int index = firstVisibleItem; index <= lastVisibleItem; index++) {
                // 得到对应位置的条目视图
                viewGroup = (ViewGroup) manager
                        .findViewByPosition(index);
                if (viewGroup == null) {
                    continue;
                }
                rect = new Rect();
                content = viewGroup.findViewById(R.id.message_item_content);
                // Only the content's first child is measured, and rows without a
                // message_item_content view are skipped.
                imgView = content == null ? null : content.getChildAt(0);
                if (imgView != null) {
                    imgView.getGlobalVisibleRect(rect);
                    // 只保留标题栏与输入框之间可见的内容
                    if (rect.bottom >= SizeUtils.dp2px(65) && rect.top <= screenHeight) {
                        // At 3x density the top cutoff is 195px: a rect from 2000 to 2300 is kept,
                        // while one whose bottom is 150 is dropped.
                        computeBoundsBackward.put(adapter.getItem(index), rect);
                    }
                }
            }
        }
        return computeBoundsBackward;
    }


    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
    }
}
