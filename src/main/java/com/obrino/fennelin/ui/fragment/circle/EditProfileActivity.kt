/*
 * Lets the user edit their circle profile (name, bio, gender and avatar), starting from the
 * account info cached in KVCacheManager. To change the avatar, the user picks a source in a bottom
 * dialog, grants permission and takes or picks a square-cropped photo in PictureSelector.
 * onActivityResult then picks the file path, uploadImage re-encodes and downsamples the file and
 * asks the presenter for an upload URL, and getPicturesUploadURLSuccess stores the server picture
 * id and has the presenter upload the file. Saving sends the name, gender, picture id and bio
 * through the presenter. On success the returned user is written back to the cache, an event is
 * posted and the activity finishes.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView.OnEditorActionListener

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.widget.FullScreenKeyboardHeightProvider
import com.obrino.fennelin.App
import com.obrino.fennelin.AppPreviewActivity
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.EditProfileContract
import com.obrino.fennelin.mvp.presenter.EditProfilePresenter
import com.obrino.fennelin.netmodule.model.login.PictureBean
import com.obrino.fennelin.netmodule.model.login.PublicCircleUserModel
import com.obrino.fennelin.netmodule.model.login.SchoolBean
import com.obrino.fennelin.utils.GlideEngine
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.loadImageFromPath
import com.obrino.fennelin.utils.toast
import com.teltatro.imagepreview.DefaultThumbInfo
import com.teltatro.imagepreview.PreviewBuilder

import java.io.File

import kotlinx.android.synthetic.main.activity_edit_profile.*

import fennelin.api.circle.v1.GenderEnum
import fennelin.api.circle.v1.GetPicturesURLRequest
import fennelin.api.circle.v1.GetPicturesUploadURLRequest
import fennelin.api.circle.v1.GetPicturesUploadURLResponse
import fennelin.api.circle.v1.PictureCategory
import fennelin.api.circle.v1.PictureFormat
import fennelin.api.circle.v1.UpdateAccountGender
import fennelin.api.circle.v1.UpdateAccountInfoResponse
import fennelin.api.circle.v1.UpdateAccountName
import fennelin.api.circle.v1.UpdateAccountProfilePic
import fennelin.api.file.v1.GetDownloadURLRequest

import org.greenrobot.eventbus.EventBus

class EditProfileActivity : BaseMvpActivity<EditProfileContract.View, EditProfilePresenter>(),
    View.OnClickListener, EditProfileContract.View {

    /**
     * Holds either the string passed back by CircleImageHelper.getPicturesURL or, after a pick,
     * the local file path. When it is empty, tapping the avatar opens the picker dialog instead of
     * the full-screen preview.
     */
    private var imageId = ""
    /**
     * Stays null when the cached gender matches none of the three radio buttons and none is
     * checked. A null value makes updateAccountInfo send a gender message with no gender set.
     */
    private var gender: GenderEnum? = null
    /**
     * imageHeight, imageWidth and imageSize describe the file after uploadImage has rewritten it.
     * They feed the upload URL request and the presenter's uploadPic call.
     */
    private var imageHeight = 0
    private var imageWidth = 0
    private var imageSize = 0L
    /**
     * The picture id sent on save. It starts as the cached id and is replaced only by the id from
     * getPicturesUploadURLSuccess, so an untouched avatar keeps its existing id.
     */
    private var uploadImageId = ""
    private var bottomSelectDialog: BottomSelectDialog? = null
    private var keyboardHeightProvider: FullScreenKeyboardHeightProvider? = null
    private var keyBoardHeight = 0
    private var lockDrawer = false

    override var mPresenter: EditProfilePresenter = EditProfilePresenter(this)
    /**
     * Created on first use. The user cannot dismiss it by tapping outside or pressing back, and it
     * is handed to each presenter call that takes it.
     */
    private val loadingPopup: LoadingPopupView by lazy {
        XPopup.Builder(this)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading(
                "Loading...",
            )
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        tv_title.setText(R.string.edit_profile)
        val accountInfo = KVCacheManager.getCircleAccountInfo()
        et_account_name.setText(accountInfo.name)
        et_bio.setText(accountInfo.bio)
        // A picture is fetched only when the cached profile picture has a non-empty id. Otherwise
        // the change-head icon stays hidden and the avatar tap opens the picker.
        if (!accountInfo.profile_picture.id.isNullOrEmpty()) {
            uploadImageId = accountInfo.profile_picture.id
            // Requests a 200x200 WebP rendition of the cached picture for the avatar view.
            val picDesc = GetPicturesURLRequest.PictureDesc.newBuilder()
                .setId(accountInfo.profile_picture.id)
                .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_PROFILE)
                .setWidth(200)
                .setHeight(200)
                .setFormat(PictureFormat.PICTURE_FORMAT_WEBP)
                .build()
            // Tags the avatar view with the picture id before the asynchronous load starts.
            riv_avatar.setTag(accountInfo.profile_picture.id)
            // The callback's string becomes imageId. An empty result hides the change-head icon,
            // so the avatar tap falls back to the picker.
            CircleImageHelper.getPicturesURL(this, picDesc, riv_avatar) {
                imageId = it
                if (it.isEmpty()) {
                    iv_chage_head.gone()
                } else {
                    iv_chage_head.visible()
                }
            }
        } else {
            iv_chage_head.gone()
        }
        when (accountInfo.gender) {
            GenderEnum.GENDER_ENUM_MALE -> {
                rg_sex.check(R.id.rb_male)
                gender = GenderEnum.GENDER_ENUM_MALE
            }
            GenderEnum.GENDER_ENUM_FEMALE -> {
                rg_sex.check(R.id.rb_female)
                gender = GenderEnum.GENDER_ENUM_FEMALE
            }
            GenderEnum.GENDER_ENUM_OTHER -> {
                rg_sex.check(R.id.rb_other)
                gender = GenderEnum.GENDER_ENUM_OTHER
            }
            else -> {}
        }
        // Uses 0 when the cached bio is null, so the counter reads "0/100".
        tv_bio_length.setText("${accountInfo.bio?.length ?: 0}/100")
        initListener()
    }

    private fun initListener() {
        iv_back.setOnClickListener(this)
        tv_upload_profile.setOnClickListener(this)
        riv_avatar.setOnClickListener(this)
        iv_chage_head.setOnClickListener(this)
        // Consumes Enter key events by returning true, so pressing Enter in the name field does
        // nothing. Any other editor action returns false and gets default handling.
        et_account_name.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (event != null) {
                if (event.keyCode == KeyEvent.KEYCODE_ENTER) { //监听到回车被按下
                    return@OnEditorActionListener true
                }
            }
            false
        })
        et_account_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Enables saving only once the name has at least 4 characters: "abc" disables the
            // button and "abcd" enables it. The watcher is added after initView sets the name, so
            // it only reacts to later edits.
            override fun afterTextChanged(editable: Editable?) {
                if (editable == null || editable.length < 4) {
                    isClick(false)
                } else {
                    isClick(true)
                }
            }

        })
        // Keeps gender in step with the radio group, so the save always sends the most recently
        // checked option.
        rg_sex.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_female -> {
                    gender = GenderEnum.GENDER_ENUM_FEMALE
                }
                R.id.rb_male -> {
                    gender = GenderEnum.GENDER_ENUM_MALE
                }
                R.id.rb_other -> {
                    gender = GenderEnum.GENDER_ENUM_OTHER
                }
                else -> {}
            }
        }
        et_bio.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Counts the whole bio, including whitespace that updateAccountInfo trims before
                // sending.
                tv_bio_length.text = "${p0?.length}/100"
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }
        })

        initKeyboardHeightProvider()
        // When the bio gains focus, cl_edit slides up by tv_bio's y offset. Losing focus slides it
        // back to 0.
        et_bio.setOnFocusChangeListener { view, b ->
            if (b) {
                cl_edit.animate().translationY(-tv_bio.y).start()
            } else {
                cl_edit.animate().translationY(0f).start()
            }
        }
    }

    /**
     * 初始化软键盘监听
     */
    private fun initKeyboardHeightProvider() {
        // Any reported keyboard height under 200 is treated as the keyboard being closed. Clearing
        // the bio focus then fires the focus listener, which slides the form back down.
        keyboardHeightProvider = FullScreenKeyboardHeightProvider(this)
        keyboardHeightProvider!!.setHeightListener { height ->
            if (height < 200) {
                et_bio.clearFocus()
            }
        }
        // Starts height reporting. onDestroy pauses and dismisses the provider, then drops the
        // reference.
        keyboardHeightProvider!!.resume()
    }

    override fun onDestroy() {
        // Releases the keyboard provider before the base class tears the activity down.
        keyboardHeightProvider?.pause()
        keyboardHeightProvider?.dismiss()
        keyboardHeightProvider = null
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_profile
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_upload_profile -> {
                // Disables the save button at once so a second tap cannot send a duplicate update.
                // updateAccountInfoSuccess or showError enables it again.
                tv_upload_profile.isClickable = false
                updateAccountInfo()
            }
            R.id.riv_avatar -> {
                // With no avatar string the tap opens the picker. Otherwise it opens a
                // single-image preview that animates from the avatar's on-screen rectangle.
                if (imageId.isEmpty()) {
                    setupDialog()
                } else {
                    val rectF = Rect()
                    riv_avatar.getGlobalVisibleRect(rectF)
                    // Sets the shared static AppPreviewActivity.fileType to the original-size
                    // profile picture type before the preview starts.
                    AppPreviewActivity.fileType = GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_ORIGINAL
                    PreviewBuilder.from(this)
                        .setData(
                            arrayListOf(
                                DefaultThumbInfo(
                                    imageId,
                                    rectF,
                                    "",
                                    true
                                )
                            )
                        ).to(AppPreviewActivity::class.java)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .start()
                }
            }
            R.id.iv_chage_head -> {
                setupDialog()
            }
        }
    }

    private fun updateAccountInfo() {
        // Name and bio are trimmed before sending, so "  Sam " is saved as "Sam".
        val accountInfoName = UpdateAccountName.newBuilder().setName(et_account_name.text.trim().toString()).build()
        // With gender null the builder is built empty, so no gender value is set in the message.
        val accountInfoGender = (gender?.let { UpdateAccountGender.newBuilder().setGender(it) } ?: UpdateAccountGender.newBuilder()).build()
        // Sends whatever uploadImageId holds right now. If the upload URL response has not arrived
        // yet, this is still the previous id.
        val accountInfoPic = UpdateAccountProfilePic.newBuilder().setPictureId(uploadImageId).build()
        mPresenter.updateAccountInfo(this, accountInfoName, accountInfoGender, accountInfoPic, et_bio.text.trim().toString(), loadingPopup)
    }

    private fun setupDialog() {
        // Dialog ids 0 and 1 are matched in onBottomSelect to the camera and the album.
        val roleDialog = BottomSelectDialog.newInstance(
            listOf(
                BottomSelectDialogModel(0, "Camera", R.color.register_black),
                BottomSelectDialogModel(1, "Choose from Album", R.color.register_black)
            )
        )
        bottomSelectDialog = roleDialog
        roleDialog.setOnBottomSelectListener(object : BottomSelectDialog.OnBottomSelectListener {
            override fun onBottomSelect(selectModel: BottomSelectDialogModel) {
                when (selectModel.id) {
                    0 -> {
                        // The camera is refused while the app reports an ongoing call. A hint
                        // toast is shown and the dialog choice is dropped.
                        if (App.instance.getIsCalling()) {
                            toast(getString(R.string.In_the_call), "hint")
                            return
                        }
                        openCameraWithPermission()
                    }
                    1 -> chooseWithPermission()
                }
            }
        })
        bottomSelectDialog?.show(supportFragmentManager, "tag")
    }

    private fun openCameraWithPermission() {
        // Requests the camera and storage groups. onGranted then checks CAMERA and
        // WRITE_EXTERNAL_STORAGE directly and opens the camera only if both are granted.
        PermissionUtils.permission("CAMERA", "STORAGE")
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    val hasPermissionCamera = ContextCompat.checkSelfPermission(
                        Utils.getApp(), Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED

                    val hasPermissionStorage = ContextCompat.checkSelfPermission(
                        Utils.getApp(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                    if (hasPermissionCamera && hasPermissionStorage) {
                        openCamera()
                    } else {
                        showPermissionDeniedDialog("To continue, you have to enable camera, storage access for FenneLin in system settings.")
                    }
                }

                override fun onDenied(
                    permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>
                ) {
                    // Only a permanent denial shows the settings dialog. An ordinary denial
                    // returns silently and the user can try again.
                    if (permissionsDeniedForever.isNotEmpty()) {
                        showPermissionDeniedDialog("To continue, you have to enable camera, storage access for FenneLin in system settings.")
                    }
                }
            })
            .request()
    }

    private fun chooseWithPermission() {
        PermissionUtils.permission("STORAGE")
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    choose()
                }

                override fun onDenied(
                    permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>
                ) {
                    // As with the camera, only a permanent storage denial leads to the settings
                    // dialog.
                    if (permissionsDeniedForever.isNotEmpty()) {
                        showPermissionDeniedDialog("To continue, you have to enable storage permission for FenneLin in system settings.")
                    }
                }
            })
            .request()
    }

    /**
     * The positive button closes the dialog and opens this app's system settings page. Cancel just
     * closes it.
     */
    private fun showPermissionDeniedDialog(errorMessage: String) {
        MaterialDialog(this)
            .message(text = errorMessage)
            .positiveButton(text = "Setting") {
                it.dismiss()
                PermissionUtils.launchAppDetailsSettings()
            }
            .negativeButton(text = "Cancel")
            .show()
    }

    private fun openCamera() {
        // Crop screen colours: black bars from the app palette, a fixed dark grey and white text
        // from resources.
        val mCropParameterStyle = PictureCropParameterStyle(
            ContextCompat.getColor(
                Utils.getApp(),
                R.color.black
            ),
            ContextCompat.getColor(
                Utils.getApp(),
                R.color.black
            ),
            Color.parseColor("#393a3e"),
            ContextCompat.getColor(Utils.getApp(), R.color.white),
            false
        )
        // Captures one photo, crops it 1:1 and compresses it. The result returns to
        // onActivityResult with request code 909.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .enableCrop(true)
            .theme(R.style.picture_loop_done_style)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
            .previewImage(true)// 是否可预览图片
            .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
            .previewVideo(true)
            .isCamera(false)
            .isZoomAnim(true)
            .enableCrop(true)
            .withAspectRatio(1, 1)// 裁剪比例
            .compress(true)
            .previewEggs(false)
            .cropCompressQuality(90)
            .minimumCompressSize(100)
            .synOrAsy(true)
            .forResult(909)
    }

    private fun choose() {
        // Picks a single gallery image, crops it 1:1, compresses it and stays in portrait. The
        // result returns with request code 188.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .theme(R.style.picture_loop_done_style)
            .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .enableCrop(true)
            .maxSelectNum(1)
            .withAspectRatio(1, 1)
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
            .previewImage(true)// 是否可预览图片
            .previewVideo(false)// 是预览视频
            .enablePreviewAudio(false) // 是否预览音频
            .isCamera(false)
            .isZoomAnim(true)
            .enableCrop(true)
            .compress(true)
            .previewEggs(false)
            .isCompress(true)
            .isPageStrategy(true,true)
            .isEnableCrop(true)
            .cutOutQuality(90)
            .minimumCompressSize(200)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .synOrAsy(true)
            .forResult(188)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled pick, are ignored, and the current
        // avatar and ids stay as they were.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    188 -> {
                        // Takes the first entry of the result list, which assumes the
                        // single-selection picker returned at least one item.
                        val selectList = PictureSelector.obtainMultipleResult(data)
                        val media = selectList[0]
                        // A photo that was cropped but not compressed uses cutPath, and any
                        // compressed one uses compressPath. Otherwise androidQToPath is used when
                        // non-empty, else path. For example, cropped and compressed gives
                        // compressPath.
                        val path: String =
                            if (media.isCut && !media.isCompressed) { // 裁剪过
                                media.cutPath
                            } else if (media.isCompressed || media.isCut && media.isCompressed) { // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                media.compressPath
                            } else { // 原图
                                if (!TextUtils.isEmpty(media.androidQToPath)) {
                                    // AndroidQ特有path
                                    media.androidQToPath
                                } else {
                                    //原路径
                                    media.path
                                }
                            }
                        // Shows the chosen local file in the avatar at once, before the upload
                        // finishes.
                        riv_avatar.loadImageFromPath(path, true)
                        uploadImage(path, media)
                    }
                    909 -> {
                        // Same path choice as the gallery branch, applied to the camera result.
                        val selectList = PictureSelector.obtainMultipleResult(data)
                        val media = selectList[0]
                        val path: String =
                            if (media.isCut && !media.isCompressed) { // 裁剪过
                                media.cutPath
                            } else if (media.isCompressed || media.isCut && media.isCompressed) { // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                media.compressPath
                            } else { // 原图
                                if (!TextUtils.isEmpty(media.androidQToPath)) {
                                    // AndroidQ特有path
                                    media.androidQToPath
                                } else {
                                    //原路径
                                    media.path
                                }
                            }
                        // The camera result is previewed and uploaded exactly like a gallery pick.
                        riv_avatar.loadImageFromPath(path, true)
                        uploadImage(path, media)
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * 上传图片到服务器
     */
    private fun uploadImage(path: String, media: LocalMedia) {
        // Storing the local path in imageId makes a later avatar tap preview this local file.
        imageId = path
        val imageFile = File(imageId)
        // If decoding fails, only the 200x200 fallback values are set. The upload branch is
        // skipped, so uploadImageId keeps its previous id.
        val bitmap = BitmapFactory.decodeFile(imageId)
        imageSize = imageFile.length()
        if (bitmap == null) {
            imageHeight = 200
            imageWidth = 200
        } else {
            imageHeight = bitmap.height
            imageWidth = bitmap.width
            // Any non-JPEG file is re-encoded as JPEG over the same path, and imageSize is re-read
            // from the rewritten file.
            if (ImageUtils.getImageType(imageId) != ImageUtils.ImageType.TYPE_JPG) {
                ImageUtils.save(
                    bitmap,
                    imageId,
                    CompressFormat.JPEG
                )
                imageSize = File(imageId).length()
            }
            // A side larger than 1028 triggers downsampling by sample size within 1028x1028. The
            // result overwrites the file, and the dimensions and size come from the compressed
            // bitmap.
            if (imageHeight > 1028 || imageWidth > 1028) {
                val compressedBitmap = ImageUtils.compressBySampleSize(bitmap, 1028, 1028)
                ImageUtils.save(compressedBitmap, imageId, CompressFormat.JPEG)
                imageHeight = compressedBitmap.height
                imageWidth = compressedBitmap.width
                imageSize = File(imageId).length()
            }
            // Once a usable image exists, the change-head icon is shown so the avatar can be
            // replaced again.
            iv_chage_head.visibility = View.VISIBLE
            val pictureDesc = GetPicturesUploadURLRequest.PictureDesc.newBuilder()
                .setByteSize(imageSize)
                .setWidth(imageWidth)
                .setHeight(imageHeight)
                .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_PROFILE)
                .build()
            // Sends the final size and dimensions to the presenter. The response arrives in
            // getPicturesUploadURLSuccess or getPicturesUploadURLError.
            mPresenter.getPicturesUploadURL(this, pictureDesc, loadingPopup)
        }
    }

    /**
     * Re-enables the save button that onClick disabled before the request.
     */
    override fun updateAccountInfoSuccess(value: UpdateAccountInfoResponse) {
        tv_upload_profile.isClickable = true
        // A response without a user leaves the screen open and does not update the cache.
        if (!value.hasUser()) {
            return
        }
        // Writes the returned user into the cache that initView reads, so the next visit shows the
        // saved values. The numeric field is passed as 0.
        KVCacheManager.saveCircleAccountInfo(
            PublicCircleUserModel(
                value.user.registerStatus, value.user.accountStatus, value.user.circleUserId, value.user.loopUserId,
                value.user.email, PictureBean(value.user.profilePicture.id, value.user.profilePicture.originalWidth, value.user.profilePicture.originalHeight),
                value.user.name,  SchoolBean(value.user.school.schoolId, value.user.school.schoolId),
                0, value.user.gender, value.user.userBio,
                value.user.userName
            )
        )
        // Posts the update event, returns RESULT_OK to the caller and closes the screen.
        EventBus.getDefault().post(EventHelper.create(EventHelper.UPDATA_USER_INFO_SUCCESS))
        setResult(RESULT_OK)
        finish()
    }

    override fun updateAccountInfoError(errorBean: ErrorBean) {

    }

    override fun getPicturesUploadURLSuccess(value: GetPicturesUploadURLResponse) {
        // Only the first picture entry is examined. If it has an error, the method returns
        // silently and uploadImageId keeps its old id.
        if (value.getPictures(0).hasError()) {
            return
        }
        // The new id is stored before the upload starts, so a save made now already points at the
        // new picture.
        uploadImageId = value.getPictures(0).id
        // Removes a fixed host prefix from the upload URL before handing it to the presenter along
        // with the local path and byte size.
        val url = value.getPictures(0).uploadUrl.replace("https://media-dev.example/", "")
        mPresenter.uploadPic(this, url, imageId, imageSize)
    }

    override fun getPicturesUploadURLError(errorBean: ErrorBean) {
    }

    /**
     * A finished upload enables saving, whatever the current name length.
     */
    override fun uploadPicSuccess() {
        isClick(true)
    }

    /**
     * A failed upload disables saving until the name is edited again to at least 4 characters or
     * another upload succeeds.
     */
    override fun uploadPicError() {
        isClick(false)
    }

    /**
     * Re-enables the save button that onClick disabled, then hands the message to the base class.
     */
    override fun showError(error: String?) {
        tv_upload_profile.isClickable = true
        super.showError(error);
    }

    /**
     * Background and clickability always change together, so the darker background marks a button
     * that ignores taps.
     */
    private fun isClick(isOk: Boolean) {
        if (isOk) {
            tv_upload_profile.setBackgroundResource(R.drawable.blue_solid_19_radius_bg)
            tv_upload_profile.isClickable = true
        } else {
            tv_upload_profile.setBackgroundResource(R.drawable.blue_drak_solid_19_radius_bg)
            tv_upload_profile.isClickable = false
        }
    }
}
