/*
 * Binds a CustomVideoAttachment into an item with no background: the duration text, a thumbnail
 * loaded with Glide, and a tap that hands the video to an external player. bindContentView stores
 * the attachment, which source and onItemClick read later, so a tap works only after a bind. Both
 * the last thumbnail fallback and playback prefer the local file over the remote URL.
 */
package com.obrino.fennelin.im.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.business.session.attachment.CustomVideoAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.obrino.fennelin.R;

import java.io.File;
import java.util.Locale;

/**
 * A video message: its first frame with the length; a tap plays it.
 */
public class MsgViewHolderVideo extends MsgVHImageVideoBase {
    private View rootView;
    private ImageView thumbView;
    private TextView durationView;
    private CustomVideoAttachment attachment;

    public MsgViewHolderVideo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_video;
    }

    @Override
    protected void inflateContentView() {
        rootView = findViewById(R.id.message_item_video_root);
        thumbView = findViewById(R.id.message_item_video_thumb);
        durationView = findViewById(R.id.message_item_video_duration);
    }

    @Override
    protected View getDisplayAnimationView() {
        return rootView;
    }

    @Override
    protected boolean forceSetBackground() {
        // The container background is cleared so the thumbnail fills the item, and true is
        // returned.
        contentContainer.setBackgroundResource(0);
        return true;
    }

    private String source() {
        // The local path is used only when it is non-empty and the file exists; otherwise the URL
        // is returned, which may itself be null or empty.
        if (!TextUtils.isEmpty(attachment.fileLocalPath) && new File(attachment.fileLocalPath).exists()) {
            return attachment.fileLocalPath;
        }
        return attachment.fileUrl;
    }

    @Override
    protected void bindContentView() {
        attachment = (CustomVideoAttachment) message.getAttachment();
        setSnapMsgFlag(attachment.isSnapMsg);
        // A null duration shows "0:00". 125 seconds gives "2:05", and 3700 gives "61:40", since
        // minutes are not capped. Locale.ENGLISH keeps the digits ASCII.
        long seconds = attachment.duration == null ? 0 : attachment.duration;
        durationView.setText(String.format(Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60));
        // The thumbnail is chosen in this order: the local first-frame path, then thumbnailStr,
        // then the video source itself.
        Object thumb = !TextUtils.isEmpty(attachment.thumbNailFirstLocalPath) ? attachment.thumbNailFirstLocalPath
                : !TextUtils.isEmpty(attachment.thumbnailStr) ? attachment.thumbnailStr : source();
        Glide.with(thumbView).load(thumb).placeholder(R.drawable.nim_message_video_placeholder).into(thumbView);
    }

    @Override
    protected void onItemClick() {
        // When the adapter asks to intercept events, the tap does nothing.
        if (getMsgAdapter().shouldInterceptEvent()) return;
        String src = source();
        if (TextUtils.isEmpty(src)) return;
        // The "http" prefix also covers https. Any other value is treated as a file path.
        Uri uri = src.startsWith("http") ? Uri.parse(src) : Uri.fromFile(new File(src));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // A missing video app, or a rejected file Uri on newer Android, makes the tap do
            // nothing.
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException | android.os.FileUriExposedException ignored) {
        }
    }
}
