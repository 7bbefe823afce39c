/*
 * Lets the user pick one image, either from the gallery or by taking a photo, once runtime
 * permissions are granted, and turns the picker's activity result back into a file path. It can
 * also open a preview screen for a list of thumbnails. openCameraOrAlbum shows a bottom sheet
 * whose choice leads to openCamera or openAlbum. Each of those requests permissions and only then
 * starts the picker, using request code 909 for the camera and 188 for the album. The calling
 * activity must pass its onActivityResult arguments to getPathOnActivityResult, which matches the
 * same two codes. When a permission is permanently refused, both flows show a dialog that links to
 * the app's system settings.
 */
package com.obrino.fennelin.utils.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.obrino.fennelin.App
import com.obrino.fennelin.AppPreviewActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.utils.GlideEngine
import com.obrino.fennelin.utils.toast
import com.teltatro.imagepreview.DefaultThumbInfo
import com.teltatro.imagepreview.PreviewBuilder
import fennelin.api.file.v1.GetDownloadURLRequest

object PhotoUtils {
    /**
     * fileType is handed to AppPreviewActivity through a static field rather than the intent, so
     * it must be set before start(). Each later preview overwrites it. The preview always opens at
     * index 0.
     */
    fun preview(activity: Activity, list: MutableList<DefaultThumbInfo>, fileType: GetDownloadURLRequest.FileType) {
        AppPreviewActivity.fileType = fileType
        PreviewBuilder.from(activity).setData(list).to(AppPreviewActivity::class.java).setCurrentIndex(0).setSingleFling(true).start()
    }

    fun openCameraOrAlbum(activity: FragmentActivity, crop: Boolean = true) {
        // onBottomSelect routes on the ids 0 and 1. The label text and colour play no part in
        // which action runs.
        val bottomSheetDialog = BottomSelectDialog.newInstance(listOf(
                BottomSelectDialogModel(0, "Camera", R.color.register_black),
                BottomSelectDialogModel(1, "Choose from Album", R.color.register_black)))
        bottomSheetDialog.setOnBottomSelectListener(object : BottomSelectDialog.OnBottomSelectListener {
            override fun onBottomSelect(selectModel: BottomSelectDialogModel) {
                when (selectModel.id) {
                    0 -> {
                        // Taking a photo is refused with a toast while App.instance.isCalling is
                        // true. Choosing from the album has no such check.
                        if (App.instance.isCalling) {
                            toast("In the call", "hint")
                        } else {
                            openCamera(activity, crop)
                        }
                    }
                    1 -> {
                        openAlbum(activity, crop)
                    }
                }
            }
        })
        bottomSheetDialog.show(activity.supportFragmentManager, null)
    }

    fun openAlbum(activity: FragmentActivity, crop: Boolean = true) {
        // A temporary denial does nothing, so the user can simply try again. Only a "denied
        // forever" result shows the settings dialog, because the system will no longer prompt for
        // that permission.
        PermissionUtils.permission(PermissionConstants.STORAGE)
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        openAlbumWithPermission(activity, crop)
                    }

                    override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                        if (permissionsDeniedForever.isNotEmpty()) {
                            showPermissionDeniedDialog(activity, "To continue, you have to enable storage permission for FenneLin in system settings.")
                        }
                    }

                })
                .request()
    }

    private fun openAlbumWithPermission(activity: FragmentActivity, crop: Boolean = true) {
        // The gallery is set up for single selection with direct return, a 1:1 crop applied when
        // crop is true, and compression. The code 188 must stay equal to the one checked in
        // getPathOnActivityResult.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_loop_done_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .enableCrop(true) // 是否裁剪 true or
                .withAspectRatio(1, 1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE) // 多选 or 单选 SINGLE
                .isSingleDirectReturn(true)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)

                .previewEggs(false) // radio==false时，预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .isCompress(true)
                .isPageStrategy(true, true)
                .isEnableCrop(crop) // 是否裁剪 true or false
                .cutOutQuality(90)
                .minimumCompressSize(200)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

                .synOrAsy(true)
                .forResult(188)
    }

    fun openCamera(activity: FragmentActivity, crop: Boolean = true) {
        // Camera and storage are requested together, so a denial of either one goes to onDenied.
        PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE)
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        // After onGranted, CAMERA and WRITE_EXTERNAL_STORAGE are checked again one
                        // by one. If either is not granted, the settings dialog is shown instead
                        // of the camera.
                        val camera = ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        val storage = ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        if (camera && storage) {
                            openCameraWithPermission(activity, crop)
                        } else {
                            showPermissionDeniedDialog(activity, "To continue, you have to enable camera, storage access for FenneLin in system settings.")
                        }
                    }

                    override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                        if (permissionsDeniedForever.isNotEmpty()) {
                            showPermissionDeniedDialog(activity, "To continue, you have to enable camera, storage access for FenneLin in system settings.")
                        }
                    }

                })
                .request()
    }

    private fun openCameraWithPermission(activity: FragmentActivity, crop: Boolean = true) {
        // These are the crop screen's colours: three come from app resources and one is a literal
        // colour. The trailing false is passed as it stands.
        val cropParameterStyle = PictureCropParameterStyle(
                ContextCompat.getColor(Utils.getApp(), R.color.black),
                ContextCompat.getColor(Utils.getApp(), R.color.black),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(Utils.getApp(), R.color.white),
                false
        )
        // The capture result comes back under code 909, which getPathOnActivityResult must also
        // recognise. Crop uses the same 1:1 ratio as the album.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true) // 是否裁剪 true or
                .theme(R.style.picture_loop_done_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE) // 多选 or 单选 SINGLE
                .previewImage(true)
                .setPictureCropStyle(cropParameterStyle)
                .previewVideo(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(crop) // 是否裁剪 true or false
                .withAspectRatio(1, 1)
                .isCompress(true)
                .previewEggs(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(909)
    }

    fun getPathOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?): String {
        // A cancelled or failed result returns an empty string, so callers can test for empty and
        // skip it.
        if (resultCode != Activity.RESULT_OK) {
            return ""
        }
        var path: String = ""
        // Any request code other than 188 or 909 also yields "", which lets unrelated results pass
        // through untouched. Both known codes read only the first item, matching the
        // single-selection mode set on both pickers.
        when (requestCode) {
            188 -> {
                val medias = PictureSelector.obtainMultipleResult(data)
                path = getPath(medias[0])
            }
            909 -> {
                val medias = PictureSelector.obtainMultipleResult(data)
                path = getPath(medias[0])
            }
        }
        return path
    }

    private fun getPath(media: LocalMedia): String {
        var path: String
        // The first path that applies wins. A cropped but uncompressed item gives cutPath. Any
        // compressed item gives compressPath, so with isCut=true and isCompressed=true the first
        // branch is skipped and compressPath is returned. Otherwise androidQToPath is used when it
        // is non-empty, and the raw path when it is not.
        path = if (media.isCut() && !media.isCompressed()) {
            media.cutPath
        } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
            media.compressPath
        } else if (!TextUtils.isEmpty(media.androidQToPath)) {
            media.androidQToPath
        } else {
            media.path
        }
        return path
    }

    private fun showPermissionDeniedDialog(activity: FragmentActivity, message: String) {
        // The dialog is used only after a permanent denial, when the app can no longer ask for the
        // permission itself.
        MaterialDialog(activity).show {
            message(text = message)
            // The dialog is closed first, and then the app's system details page is opened so the
            // user can grant the permission by hand.
            positiveButton(text = "Setting") {
                it.dismiss()
                PermissionUtils.launchAppDetailsSettings()
            }
            // Cancel only closes the dialog. The picker is not opened, and the flow must be
            // started again after the user changes the settings.
            negativeButton(text = "Cancel")
        }
    }
}
