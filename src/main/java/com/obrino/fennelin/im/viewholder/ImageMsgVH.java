/*
 * Binds one image chat message and opens the image previewer when it is tapped. Binding first
 * marks a stale sending message as failed, then sizes the image and overlay views from the
 * attachment's dimensions. It shows upload progress read from the message's local extension and
 * loads the picture from the first source that resolves. A tap builds a preview list, either this
 * message alone for snap messages or every image and video in the adapter's data with a resolved
 * source, and launches AppPreviewActivity. The attachment field set during binding is what
 * loadImage reads, and isSnapMsg picks the blurred loader and the single-item preview.
 */
package com.obrino.fennelin.im.viewholder;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.fennelin.sdk.combine.Size;
import com.fennelin.sdk.utils.KVCacheManager;
import com.fennelin.sdk.view.RCImageView;
import com.netease.nim.uikit.business.session.attachment.CustomVideoAttachment;
import com.netease.nim.uikit.business.session.attachment.ImageAttachment;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.customize.manager.MsgSendManger;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obrino.fennelin.AppPreviewActivity;
import com.obrino.fennelin.R;
import com.obrino.fennelin.imageLoader.ImageLoaderHelper;
import com.obrino.fennelin.utils.ImageSizeCalculator;
import com.obrino.fennelin.widget.CircleBarView;
import com.teltatro.imagepreview.DefaultThumbInfo;
import com.teltatro.imagepreview.PreviewBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fennelin.api.file.v1.GetDownloadURLRequest;

/**
 * View holder for image messages in the chat list.
 */
public class ImageMsgVH extends MsgVHImageVideoBase {

    /**
     * Reassigned on every bind and read by loadImage, so loadImage is only valid after
     * bindContentView has set it for the current message.
     */
    private ImageAttachment attachment;
    private View rootView;
    private RCImageView ivImageAttach;
    private CircleBarView progressView;
    private ImageView ivImageMark;
    private TextView mProgressTxt;
    private TextView sizeTextView;
    private ImageView sanpFire;

    /**
     * Local-extension key for an on-disk image path; binding and both preview builders try it
     * before the attachment's own path or id.
     */
    private static final String LOCAL_PATH = "local_path";

    public ImageMsgVH(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);

    }

    @Override
    protected void inflateContentView() {
        rootView = findViewById(R.id.framelayout);
        ivImageAttach = (RCImageView) findViewById(R.id.iv_image_attach);
        progressView = (CircleBarView) findViewById(R.id.progressView);
        ivImageMark = (ImageView) findViewById(R.id.iv_send_mark);
        mProgressTxt = (TextView) findViewById(R.id.tv_progress_txt);
        // This id comes from the picture library's R class, not the app's.
        sizeTextView = (TextView) findViewById(com.luck.picture.lib.R.id.tv_file_size);
        sanpFire = (ImageView) findViewById(R.id.iv_icon_sanp);
    }

    @Override
    protected View getDisplayAnimationView() {
        return rootView;
    }

    @Override
    protected void bindContentView() {

        // A message still marked as sending but no longer queued is treated as failed
        if (message.getStatus() == MsgStatusEnum.sending
                && !MsgSendManger.checkMsgInQueue(message.getUuid())) {
            // When the local extension holds "attach" equal to "1" the sending status is kept;
            // otherwise the message is set to fail and saved through the message service, so later
            // binds read fail and skip the progress overlay.
            Map<String, Object> localExtension = message.getLocalExtension();
            if (localExtension != null && "1".equals(localExtension.get("attach"))) {
            } else {
                message.setStatus(MsgStatusEnum.fail);
                NIMClient.getService(MsgService.class).updateIMMessage(message);
            }
        }

        // The cast requires every message bound here to carry an ImageAttachment; any other
        // attachment type throws ClassCastException.
        attachment = (ImageAttachment) message.getAttachment();
        setSnapMsgFlag(attachment.isSnapMsg());

        String imageId = attachment.getImageId();
        int h = attachment.getHeight();
        int w = attachment.getWidth();
        boolean gif = attachment.isGif();
        // Sizes change only when both dimensions are positive; otherwise the views keep whatever
        // layout size they already had, including one left over from a recycled bind.
        if (w > 0 && h > 0) {
            Size size = ImageSizeCalculator.INSTANCE.calculateChatImgSize(w, h, gif);
            ViewGroup.LayoutParams params = ivImageAttach.getLayoutParams();
            params.width = size.width;
            params.height = size.height;
            ivImageAttach.setLayoutParams(params);

            // The send-mark overlay gets the same size so it covers the image exactly.
            ViewGroup.LayoutParams paramsProgress = ivImageMark.getLayoutParams();
            paramsProgress.width = size.width;
            paramsProgress.height = size.height;
            ivImageMark.setLayoutParams(paramsProgress);
        }

        ivImageAttach.setPadding(0, 0, 0, 0);
        MsgStatusEnum status = message.getStatus();

        if (isReceivedMessage()) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sanpFire.getLayoutParams();
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sanpFire.getLayoutParams();
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        }

        if (isSnapMsg) {
            sanpFire.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the frame layout.
            sanpFire.setVisibility(View.INVISIBLE);
        }

        progressView.setTag(message.getUuid());
        sizeTextView.setText(sizeConver(Double.valueOf(attachment.getFileSize())));

        Map<String, Object> localExtension = message.getLocalExtension();
        // An empty map stands in for a missing extension so the lookups below return null instead
        // of throwing.
        if (localExtension == null) {
            localExtension = new HashMap<>();
        }
        String localPath = (String) localExtension.get(LOCAL_PATH);

        if (status == MsgStatusEnum.sending && !attachment.getImageId().startsWith("http")) {
            progressView.setVisibility(View.VISIBLE);
            ivImageMark.setVisibility(View.VISIBLE);
            mProgressTxt.setVisibility(View.VISIBLE);
            // The size label is hidden when the attachment reports a file size of zero.
            if (attachment.getFileSize() == 0) {
                sizeTextView.setVisibility(View.GONE);
            } else {
                sizeTextView.setVisibility(View.VISIBLE);
            }
            // An Integer below 100 is shown as text and ring progress, so 42 gives "42%"; 100 or
            // more hides the whole overlay; a missing or non-Integer value shows "0%".
            Object obj = localExtension.get("FileProgress");
            if (obj != null && obj instanceof Integer) {
                if ((Integer) obj < 100) {
                    mProgressTxt.setText(((Integer) obj) + "%");
                    progressView.setProgressNum(((Integer) obj), 0);
                } else {
                    mProgressTxt.setVisibility(View.GONE);
                    ivImageMark.setVisibility(View.GONE);
                    progressView.setVisibility(View.GONE);
                    sizeTextView.setVisibility(View.GONE);
                }
            } else {
                mProgressTxt.setText("0%");
                progressView.setProgressNum(0, 0);
            }
        } else {
            mProgressTxt.setVisibility(View.GONE);
            ivImageMark.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            sizeTextView.setVisibility(View.GONE);
        }
        // The image loads whatever the status, so a failed or sent message still shows its
        // picture.
        loadImage(imageId, localPath);
    }


    private void loadImage(String imageId, String localPath) {
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            if (isSnapMsg) {
                ImageLoaderHelper.INSTANCE.loadImageBlurTrans(context, ivImageAttach, Uri.fromFile(new File(localPath)), R.drawable.md_transparent, true);
            } else {
                ImageLoaderHelper.INSTANCE.loadImage(context, ivImageAttach, Uri.fromFile(new File(localPath)), R.drawable.md_transparent, true);
            }
        } else {
            if (imageId.startsWith("local://")) {
                String localPath1 = KVCacheManager.INSTANCE.getAttachInfo(imageId);
                if (!TextUtils.isEmpty(localPath1) && new File(localPath1).exists()) {
                    if (isSnapMsg) {
                        ImageLoaderHelper.INSTANCE.loadImageBlurTrans(context, ivImageAttach, Uri.fromFile(new File(localPath1)), R.drawable.md_transparent, true);
                    } else {
                        ImageLoaderHelper.INSTANCE.loadImage(context, ivImageAttach, Uri.fromFile(new File(localPath1)), R.drawable.md_transparent, true);
                    }
                } else {
                    ivImageAttach.setImageResource(R.drawable.md_transparent);
                }
            } else {
                if (isSnapMsg) {
                    ImageLoaderHelper.INSTANCE.loadImageBlurTrans(context, ivImageAttach, attachment.getImageId() != null ? attachment.getImageId() : "",
                            GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_COMPRESSED, R.drawable.md_transparent);
                } else {
                    ImageLoaderHelper.INSTANCE.loadImage(context, ivImageAttach, attachment.getImageId() != null ? attachment.getImageId() : "",
                            GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_COMPRESSED, R.drawable.md_transparent);
                }
            }
        }
    }

    @Override
    protected void onItemClick() {
        MsgAdapter msgAdapter = getMsgAdapter();
        // No preview opens while the adapter reports that it should intercept events.
        if (msgAdapter.shouldInterceptEvent()) {
            return;
        }
        List<IMMessage> items = adapter.getData();
        // Filled by whichever preview method runs next, then handed to the previewer.
        ArrayList<DefaultThumbInfo> list = new ArrayList<>();
        if (isSnapMsg) {
            snapPreview(list);
        } else {
            normalPrev(items, list);
        }

    }

    /**
     * Walks the adapter's whole data list, not just visible rows. Each entry takes its bounds from
     * computeBoundsBackward, or else a zero-size rect at the screen centre; on a 1080x2340 screen
     * that is (540,1170,540,1170). Only entries with a resolved source are added, and count tracks
     * how many.
     */
    private void normalPrev(List<IMMessage> items, ArrayList<DefaultThumbInfo> list) {

        int firstIndex = 0;
        int count = 0;
        Rect defaultRect = new Rect();
        defaultRect.left = ScreenUtils.getAppScreenWidth() / 2;
        defaultRect.right = ScreenUtils.getAppScreenWidth() / 2;
        defaultRect.top = ScreenUtils.getAppScreenHeight() / 2;
        defaultRect.bottom = ScreenUtils.getAppScreenHeight() / 2;
        Map<IMMessage, Rect> computeBoundsBackward = computeBoundsBackward();

        for (IMMessage item : items) {
            DefaultThumbInfo defaultThumbInfo = new DefaultThumbInfo();

            Rect rect = computeBoundsBackward.get(item);
            if (rect != null) {
                defaultThumbInfo.setBounds(rect);
            } else {
                defaultThumbInfo.setBounds(defaultRect);
            }
            if (item.getAttachment() instanceof ImageAttachment) {
                ImageAttachment attachment = (ImageAttachment) item.getAttachment();
                String imageId = attachment.getImageId();
                String localPath = attachment.getLocalPath();
                defaultThumbInfo.setFileSize(attachment.getFileSize());

                Map<String, Object> localExtension = item.getLocalExtension();
                if (localExtension != null && localExtension.containsKey(LOCAL_PATH)
                        && localExtension.get(LOCAL_PATH) != null
                        && !TextUtils.isEmpty((String) localExtension.get(LOCAL_PATH))
                        && new File((String) localExtension.get(LOCAL_PATH)).exists()) {
                    defaultThumbInfo.setUrl((String) localExtension.get(LOCAL_PATH));
                    list.add(defaultThumbInfo);
                    count++;
                } else if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
                    defaultThumbInfo.setUrl(localPath);
                    list.add(defaultThumbInfo);
                    count++;
                } else if (!TextUtils.isEmpty(imageId)) {
                    if (imageId.startsWith("local://")) {
                        String localPath1 = KVCacheManager.INSTANCE.getAttachInfo(imageId);
                        if (!TextUtils.isEmpty(localPath1) && new File(localPath1).exists()) {
                            defaultThumbInfo.setUrl(localPath1);
                            list.add(defaultThumbInfo);
                            count++;
                        }
                    } else {
                        defaultThumbInfo.setUrl(imageId);
                        list.add(defaultThumbInfo);
                        count++;
                    }
                }
            } else if (item.getAttachment() instanceof CustomVideoAttachment) {
                CustomVideoAttachment attachment = (CustomVideoAttachment) item.getAttachment();
                String thumbnailImgId = attachment.thumbnailImgId;
                String fileId = attachment.fileId;

                Map<String, Object> localExtension = item.getLocalExtension();
                if (localExtension != null && localExtension.containsKey("local_video_path")
                        && localExtension.get("local_video_path") != null
                        && !TextUtils.isEmpty((String) localExtension.get("local_video_path"))
                        && new File((String) localExtension.get("local_video_path")).exists()) {
                    String localPath = (String) localExtension.get(LOCAL_PATH);
                    String local_video_path = (String) localExtension.get("local_video_path");
                    defaultThumbInfo.setUrl(localPath);
                    defaultThumbInfo.setVideoUrl(local_video_path);
                    if (!TextUtils.isEmpty(defaultThumbInfo.getUrl()) && !TextUtils.isEmpty(defaultThumbInfo.getVideoUrl())) {
                        list.add(defaultThumbInfo);
                        count++;
                    }
                } else {
                    if (!TextUtils.isEmpty(thumbnailImgId) && !TextUtils.isEmpty(fileId)) {
                        if (thumbnailImgId.startsWith("local://") && fileId.startsWith("local://")) {
                            String imagePath = KVCacheManager.INSTANCE.getAttachInfo(thumbnailImgId);
                            if (new File(imagePath).exists()) {
                                defaultThumbInfo.setUrl(imagePath);
                            }
                            String videoPath = KVCacheManager.INSTANCE.getAttachInfo(fileId);
                            if (new File(videoPath).exists()) {
                                defaultThumbInfo.setVideoUrl(videoPath);
                            }
                        } else {
                            defaultThumbInfo.setUrl(thumbnailImgId);
                            defaultThumbInfo.setVideoUrl(fileId);
                        }
                        if (!TextUtils.isEmpty(defaultThumbInfo.getUrl()) && !TextUtils.isEmpty(defaultThumbInfo.getVideoUrl())) {
                            list.add(defaultThumbInfo);
                            count++;
                        }
                    }
                }
            }

            // The tapped message gets the live on-screen rect of this image view. firstIndex is
            // set only if its entry was just appended: for [image A, text, image B tapped], count
            // is 2 and firstIndex is 1. If nothing matches, firstIndex stays 0.
            if (item.getUuid().equals(message.getUuid())) {
                Rect rect1 = new Rect();
                ivImageAttach.getGlobalVisibleRect(rect1);
                defaultThumbInfo.setBounds(rect1);
                if (!list.isEmpty() && list.get(list.size() - 1) == defaultThumbInfo) {
                    firstIndex = count - 1;
                }
            }
        }
        // Both preview paths set this shared static to the original-image type right before
        // launch, overwriting whatever value was set earlier.
        AppPreviewActivity.fileType = GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL;
        PreviewBuilder.from((Activity) context)
                .setData(list)
                .to(AppPreviewActivity.class)
                .setCurrentIndex(firstIndex)
                .setSingleFling(true)
                .start();
    }

    /**
     * Builds a single entry for this message with the snap flag, the adapter position and the live
     * bounds of the image view. Sources are resolved in the same order as normalPrev. If none
     * resolves, the list is empty and the preview still starts at index 0.
     */
    private void snapPreview(ArrayList<DefaultThumbInfo> list) {
        DefaultThumbInfo defaultThumbInfo = new DefaultThumbInfo();
        defaultThumbInfo.setSnap(true);
        defaultThumbInfo.setPosition(position);
        Rect rect = new Rect();
        ivImageAttach.getGlobalVisibleRect(rect);
        defaultThumbInfo.setBounds(rect);
        ImageAttachment attachment = (ImageAttachment) message.getAttachment();
        String imageId = attachment.getImageId();
        String localPath = attachment.getLocalPath();

        Map<String, Object> localExtension = message.getLocalExtension();
        if (localExtension != null && localExtension.containsKey(LOCAL_PATH)
                && localExtension.get(LOCAL_PATH) != null
                && !TextUtils.isEmpty((String) localExtension.get(LOCAL_PATH))
                && new File((String) localExtension.get(LOCAL_PATH)).exists()) {
            defaultThumbInfo.setUrl((String) localExtension.get(LOCAL_PATH));
            list.add(defaultThumbInfo);
        } else if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            defaultThumbInfo.setUrl(localPath);
            list.add(defaultThumbInfo);
        } else if (!TextUtils.isEmpty(imageId)) {
            if (imageId.startsWith("local://")) {
                String localPath1 = KVCacheManager.INSTANCE.getAttachInfo(imageId);
                if (!TextUtils.isEmpty(localPath1) && new File(localPath1).exists()) {
                    defaultThumbInfo.setUrl(localPath1);
                    list.add(defaultThumbInfo);
                }
            } else {
                defaultThumbInfo.setUrl(imageId);
                list.add(defaultThumbInfo);
            }
        }

        AppPreviewActivity.fileType = GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL;
        // Unlike normalPrev, this also passes the message uuid to the builder.
        PreviewBuilder.from((Activity) context)
                .setData(list)
                .setMessageId(message.getUuid())
                .to(AppPreviewActivity.class)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .start();
    }

    @Override
    protected boolean forceSetBackground() {
        return true;
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_image_message_layout;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.white_solid_14_radius_bg;
    }
}
