/*
 * Binds a PasterAttachment by loading getPasterName with Glide into a single ImageView, showing
 * the video placeholder until it loads. isShowBubble returns false, so the sticker sits without a
 * bubble.
 */
package com.obrino.fennelin.im.viewholder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.business.session.attachment.PasterAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.obrino.fennelin.R;

/**
 * A sticker (GIF) message, shown without a bubble.
 */
public class PasterMsgVH extends MsgViewHolderBase {
    private ImageView pasterView;

    public PasterMsgVH(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_paster;
    }

    @Override
    protected void inflateContentView() {
        pasterView = findViewById(R.id.message_item_paster);
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected void bindContentView() {
        PasterAttachment attachment = (PasterAttachment) message.getAttachment();
        // The snap-message flag is set from the attachment on every bind, so a recycled holder
        // does not keep the previous message's state.
        setSnapMsgFlag(attachment.isSnapMsg);
        // The name is passed to Glide as the model as-is, so it has to be something Glide can
        // load, such as a URL or a path.
        Glide.with(pasterView).load(attachment.getPasterName()).placeholder(R.drawable.nim_message_video_placeholder).into(pasterView);
    }
}
