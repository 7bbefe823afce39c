/*
 * Shared sending logic for actions that post images, GIFs and videos as custom attachments in the
 * current session. sendImage and sendVideo give each local file a new attach key and record the
 * key-to-path mapping in KVCacheManager. They store the local paths in the message's local
 * extension. Every send turns off the unread count, turns off history in snap mode, saves the
 * message locally and adds it to the list. send(List<GLImage>) makes video thumbnails on the io
 * scheduler and then calls sendVideo or sendImage for each item on the main thread.
 */
package com.obrino.fennelin.im.session.actions;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.fennelin.sdk.utils.KVCacheManager;
import com.netease.nim.uikit.api.model.gif.GifFixWidthModel;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.attachment.CustomVideoAttachment;
import com.netease.nim.uikit.business.session.attachment.ImageAttachment;
import com.netease.nim.uikit.common.media.model.GLImage;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obrino.fennelin.R;
import com.obrino.fennelin.netmodule.utils.ToastUtils;
import com.obrino.fennelin.utils.code.EfficientUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SendImageVideoAction extends BaseAction {

    /**
     * 300 MiB, that is 314,572,800 bytes.
     */
    private static final int VIDEO_MAX_SIZE = 300 * 1024 * 1024;

    /**
     * Package-private, so only actions in this package can extend it.
     */
    SendImageVideoAction(int iconResId, int snapIconResId, int titleId) {
        super(iconResId, snapIconResId, titleId);
    }

    @Override
    public void sendImage(String path, int width, int height, boolean isGif, boolean fullImage) {
        // The caller's width and height only seed the attachment; they are replaced below by the
        // size measured from the file.
        ImageAttachment imAttachment = new ImageAttachment("image", width, height, getContainer().isSanpMsg);
        // A fresh key per image. The key-to-path record lets the file be found later through the
        // key alone.
        String fileId = StringUtil.getAttachKey();
        if(isGif) {
            imAttachment.setFileType("gif");
        }
        imAttachment.setFileId(fileId);
        KVCacheManager.INSTANCE.saveAttachInfo(fileId, path);
        // Index 0 is the width and index 1 the height, read from the file at path.
        List<Integer> wh = EfficientUtil.INSTANCE.getWidthandHeight(path, false);
        int widthNew = wh.get(0);
        int heightNew = wh.get(1);
        imAttachment.setWidth(widthNew);
        imAttachment.setHeight(heightNew);
        imAttachment.setImageLocalPath(path);
        File file = new File(path);
        // A missing file leaves the size at the attachment's default instead of failing.
        if (file.exists()) {
            imAttachment.setFileSize(file.length());
        }
        // Snap messages use a neutral notice, so the preview text does not reveal that a photo was
        // sent.
        String notice = getContainer().isSanpMsg ? "New private message" : "[Photo]";
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(),
                getContainer().sessionType, notice, imAttachment);
        CustomMessageConfig config = message.getConfig();
        if (config == null) {
            config = new CustomMessageConfig();
        }
        // Snap messages turn history off; other messages keep the config's history setting.
        if (getContainer().isSanpMsg) {
            config.enableHistory = false;
        }
        Map<String, Object> localExtension = message.getLocalExtension();
        if (localExtension == null) {
            localExtension = new HashMap<>();
        }
        // These entries go in the local extension and are kept with the stored message on this
        // device.
        localExtension.put("full_image", fullImage);
        localExtension.put("local_path", path);
        message.setLocalExtension(localExtension);
        // Every message sent from this class has unread counting turned off.
        config.enableUnreadCount = false;
        message.setConfig(config);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, false, System.currentTimeMillis());
        getContainer().proxy.addLocalMessage(message);
    }

    @Override
    public void sendGif(GifFixWidthModel gifFixWidthModel) {
        // A GIF from the picker is referenced by its URL as the file id, so it gets no cache
        // entry, file size or local extension.
        ImageAttachment imAttachment = new ImageAttachment("gif",
                gifFixWidthModel.getWidth(), gifFixWidthModel.getHeight(), getContainer().isSanpMsg);
        imAttachment.setFileId(gifFixWidthModel.getUrl());
        imAttachment.setWidth(gifFixWidthModel.getWidth());
        imAttachment.setHeight(gifFixWidthModel.getHeight());
        String notice = getContainer().isSanpMsg ? "New private message" : "[Photo]";
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(),
                getContainer().sessionType, notice, imAttachment);
        CustomMessageConfig config = message.getConfig();
        if (config == null) {
            config = new CustomMessageConfig();
        }
        if (getContainer().isSanpMsg) {
            config.enableHistory = false;
        }
        config.enableUnreadCount = false;
        message.setConfig(config);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, false, System.currentTimeMillis());
        getContainer().proxy.addLocalMessage(message);
    }

    void sendVideo(String thumb, String path, Long duration, int width, int height) {
        CustomVideoAttachment videoAttachment = new CustomVideoAttachment("video",
                getContainer().isSanpMsg);
        String fileId = StringUtil.getAttachKey();
        String thumbFileId = StringUtil.getAttachKey();
        // The video and its thumbnail get separate keys, each mapped to its own local file.
        KVCacheManager.INSTANCE.saveAttachInfo(fileId, path);
        KVCacheManager.INSTANCE.saveAttachInfo(thumbFileId, thumb);
        videoAttachment.fileId = fileId;
        videoAttachment.thumbnailImgId = thumbFileId;
        // The duration is given in milliseconds and kept in seconds, e.g. 65000 becomes 65.
        videoAttachment.duration = duration / 1000L;
        videoAttachment.width = width;
        File file = new File(path);
        if (file.exists()) videoAttachment.fileSize = file.length();
        videoAttachment.fileLocalPath = path;
        videoAttachment.thumbNailFirstLocalPath = thumb;
        videoAttachment.height = height;
        // Checks run after the attachment is filled but before any message exists, so a refused
        // video leaves nothing behind. A missing file has size 0 and passes this check.
        if (videoAttachment.fileSize > VIDEO_MAX_SIZE) {
            ToastUtils.showShortNormal(0, "You cannot send video larger than 300MB", "hint");
            return;
        }
        // 300999 ms becomes 300 and is allowed; 301000 ms becomes 301 and is refused.
        if (videoAttachment.duration > 300L) {
            ToastUtils.showShortNormal(0, "You cannot send video longer than 5 minutes", "hint");
            return;
        }
        String notice = getContainer().isSanpMsg ? "New private message" : "[Video]";
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(),
                getContainer().sessionType, notice, videoAttachment);
        Map<String, Object> localExtension = message.getLocalExtension();
        if (localExtension == null) {
            localExtension = new HashMap<>();
        }
        localExtension.put("local_first_frame", videoAttachment.thumbNailFirstLocalPath);
        localExtension.put("local_video_path", videoAttachment.fileLocalPath);
        // "local_path" holds the thumbnail path here, while the video path is kept under
        // "local_video_path".
        localExtension.put("local_path", videoAttachment.thumbNailFirstLocalPath);
        message.setLocalExtension(localExtension);
        CustomMessageConfig config = message.getConfig();
        if (config == null) {
            config = new CustomMessageConfig();
        }
        if (getContainer().isSanpMsg) {
            config.enableHistory = false;
        }
        config.enableUnreadCount = false;
        message.setConfig(config);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, false, System.currentTimeMillis());
        getContainer().proxy.addLocalMessage(message);
    }

    @Override
    public void send(List<GLImage> selected) {
        // A null or empty selection sends nothing.
        if (selected == null || selected.size() == 0) {
            return;
        }
        Observable.fromIterable(selected)
                .map(it -> {
                    if(it.getDuration() != 0) {
                        String thumbPath;
                        if (it.getUri() == null) {
                            thumbPath = EfficientUtil.INSTANCE.getVideoThumbPath(it.getPath(), System.currentTimeMillis() + ".png");
                        } else {
                            thumbPath = EfficientUtil.INSTANCE.getVideoThumbPath(it.getUri(), System.currentTimeMillis() + ".png");
                        }
                        // An empty thumbnail path is stored in other, so the subscriber below
                        // skips this item.
                        if (TextUtils.isEmpty(thumbPath)) {
                            ToastUtils.showShortNormal(0, Utils.getApp().getString(R.string.str_pic_not_found), "hint");
                            it.setOther(thumbPath);
                            return it;
                        }
                        // The thumbnail is decoded only to read its size, which replaces the
                        // item's width and height.
                        Bitmap thumb = ImageUtils.getBitmap(thumbPath);
                        it.setOther(thumbPath);
                        it.setWidth(thumb.getWidth());
                        it.setHeight(thumb.getHeight());
                    }
                    return it;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if(it.getDuration() != 0) {
                        // Videos whose thumbnail could not be made are dropped here.
                        if (TextUtils.isEmpty(it.getOther())) {
                            return;
                        }
                        // The duration goes on in milliseconds, and getOther holds the
                        // thumbnail path set above.
                        sendVideo(it.getOther(), it.getPath(), it.getDuration(), it.getWidth(), it.getHeight());
                    }
                    else {
                        // GIF status is decided by an exact "image/gif" MIME match; the full-image
                        // choice comes from the item itself.
                        sendImage(it.getPath(), it.getWidth(), it.getHeight(), it.getMimeType().equals("image/gif"), it.isFullImage());
                    }
                }, it -> {});
    }
}
