/*
 * Picks images and videos from the gallery and sends each one through the image or video paths
 * inherited from SendImageVideoAction. onClick first asks for the storage permission group. If it
 * is granted, doPickMedia opens PictureSelector for up to nine items. If it is denied, a dialog
 * offers a shortcut to the app's settings page. onActivityResult walks the picked items in order
 * and skips any without a usable path or video thumbnail. GIFs and other images go to sendImage;
 * every other item is treated as a video and goes to sendVideo.
 */
package com.obrino.fennelin.im.session.actions;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obrino.fennelin.R;
import com.obrino.fennelin.netmodule.utils.ToastUtils;
import com.obrino.fennelin.utils.GlideEngine;
import com.obrino.fennelin.utils.code.EfficientUtil;

import java.util.ArrayList;
import java.util.List;

public class PickMediaAction extends SendImageVideoAction {

    public PickMediaAction() {
        super(R.drawable.chat_icon_album_selector, R.drawable.chat_icon_album_snap_selector, R.string.input_panel_photo);
        setActionType(117);
    }

    @Override
    public void onClick() {
        // Picking only starts from onGranted, so the gallery never opens without storage access.
        PermissionUtils.permission("STORAGE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        doPickMedia();
                    }

                    @Override
                    public void onDenied() {
                        // "Setting" dismisses the dialog and opens this app's details screen.
                        // "Cancel" has a null callback, so it only closes the dialog.
                        new MaterialDialog(getActivity(), MaterialDialog.getDEFAULT_BEHAVIOR()).show(dialog -> {
                            dialog.message(null, Utils.getApp().getString(R.string.str_grant_storage), null);
                            dialog.positiveButton(null, "Setting", dialog_d -> {
                                dialog.dismiss();
                                PermissionUtils.launchAppDetailsSettings();
                                return null;
                            });
                            dialog.negativeButton(null, "Cancel",null);
                            return null;
                        });
                    }
                })
                .request();
    }

    private void doPickMedia() {
        // The picker theme follows snap mode, so private-message sessions get their own style.
        int skinID = isSnapModel() ? R.style.picture_loop_send_snap_style : R.style.picture_loop_send_style;
        int REQUEST_CODE_ALUM = 0x04;
        // The code handed to forResult is the makeRequestCode result, not the raw 0x04.
        REQUEST_CODE_ALUM = makeRequestCode(REQUEST_CODE_ALUM);
        // Gallery setup: all media types, up to nine images and nine videos, no camera, no crop,
        // no compression, GIFs allowed, portrait only. The video limit is set to 301 seconds;
        // sendVideo still refuses anything whose whole seconds exceed 300.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofAll())
                .theme(skinID)
                .maxSelectNum(9)
                .minSelectNum(0)
                .isEditImage(true)
                .isCamera(false)
                .isWithVideoImage(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .videoMaxSecond(300 + 1)//300s
                .maxVideoSelectNum(9)
                .minVideoSelectNum(0)
                .enablePreviewAudio(false)
                .isCamera(false)
                .enableCrop(false)
                .compress(false)
                .isPageStrategy(true, true)
                .isGif(true)
                .previewEggs(true)
                .compress(false)
                .setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .forResult(REQUEST_CODE_ALUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results whose request code equals 0x04 are handled; any other code falls through
        // and does nothing.
        if (requestCode == 0x04) {
            ArrayList<LocalMedia> pp = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);

            // A null selection list produces a single "Pick Failed" toast and no sends.
            if(pp == null) {
                ToastUtils.showShortNormal(R.drawable.icon_warning, "Pick Failed", "hint");
            } else {

                for(LocalMedia it: pp) {
                    String path;
                    // On Android 10 and later the item's Android-Q path is used; earlier versions
                    // use the plain path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        path = it.getAndroidQToPath();
                    } else {
                        path = it.getPath();
                    }
                    // An empty path shows a toast and skips only this item; the rest of the list
                    // is still sent.
                    if(TextUtils.isEmpty(path)) {
                        ToastUtils.showShortNormal(0, Utils.getApp().getString(R.string.str_pic_not_found), "hint");
                        continue;
                    }

                    // Anything that is neither an image nor a GIF by MIME type is treated as a
                    // video. The isGif flag is passed on, and full-image is always false from this
                    // picker.
                    if(PictureMimeType.isHasImage(it.getMimeType()) || PictureMimeType.isGif(it.getMimeType())) {
                        sendImage(path, it.getWidth(), it.getHeight(), PictureMimeType.isGif(it.getMimeType()), false);
                    } else {
                        // Video thumbnails are generated from the file path. If none can be
                        // produced, the item is skipped with a toast.
                        String thumbPath = EfficientUtil.INSTANCE.getVideoThumbPath(path);
                        if (TextUtils.isEmpty(thumbPath)) {
                            ToastUtils.showShortNormal(0, Utils.getApp().getString(R.string.str_pic_not_found), "hint");
                            continue;
                        }
                        // Width and height are measured from the thumbnail, not the video; index 0
                        // is the width and index 1 the height.
                        List<Integer> whList = EfficientUtil.INSTANCE.getWidthandHeight(thumbPath, false);
                        int width = whList.get(0);
                        int height = whList.get(1);

                        // The duration is passed unchanged; sendVideo divides it by 1000, e.g.
                        // 65000 becomes 65.
                        sendVideo(thumbPath, path, it.getDuration(), width, height);
                    }
                }
            }
        }
    }

}
