/*
 * Collects a circle account's name, gender and square avatar, then creates a new account or
 * updates an existing one through SetAccountPresenter. A picked avatar goes through
 * onActivityResult, then uploadImage, which resizes and re-encodes it, then getPicturesUploadURL,
 * uploadPic and finally uploadPicSuccess; only that last step sets uploadImageId.
 * setViewVisibility runs after every text, gender and image change and enables the next button
 * only when the form is complete. When the "invite_regist" extra is true, the existing account is
 * loaded first and submitting calls updateAccountInfo instead of createNewAccount. Both success
 * paths post PUBLIC_CLOSE_ACTIVITY, open WelcomeActivity and finish.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.view.RCImageView
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.lxj.xpopup.XPopup
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.App
import com.obrino.fennelin.AppPreviewActivity
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.SetAccountContract
import com.obrino.fennelin.mvp.presenter.SetAccountPresenter
import com.obrino.fennelin.utils.GlideEngine
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.loadImageFromPath
import com.obrino.fennelin.utils.toast
import com.teltatro.imagepreview.DefaultThumbInfo
import com.teltatro.imagepreview.PreviewBuilder

import java.io.File

import fennelin.api.circle.v1.CircleServiceError
import fennelin.api.circle.v1.CreateNewAccountError
import fennelin.api.circle.v1.CreateNewAccountResponse
import fennelin.api.circle.v1.GenderEnum
import fennelin.api.circle.v1.GetAccountInfoResponse
import fennelin.api.circle.v1.GetPicturesURLRequest
import fennelin.api.circle.v1.GetPicturesUploadURLRequest
import fennelin.api.circle.v1.GetPicturesUploadURLResponse
import fennelin.api.circle.v1.PictureCategory
import fennelin.api.circle.v1.PictureFormat
import fennelin.api.circle.v1.UpdateAccountGender
import fennelin.api.circle.v1.UpdateAccountInfoResponse
import fennelin.api.circle.v1.UpdateAccountName
import fennelin.api.circle.v1.UpdateAccountProfilePic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as both the MVP view and the click listener. The presenter calls back into the *Success and
 * *Error methods below, and those drive the button, the spinner and navigation.
 */
class SetAccountActivity :
    BaseMvpActivity<SetAccountContract.View, SetAccountPresenter>(),
    SetAccountContract.View, View.OnClickListener {
    /**
     * Created with this activity as its view, so every presenter callback lands on the overrides
     * at the end of the class.
     */
    override var mPresenter = SetAccountPresenter(this)
    /**
     * Rebuilt on every setupDialog call, so a listener from an earlier dialog is never reused.
     */
    private var bottomSelectDialog: BottomSelectDialog? = null
    /**
     * Stays null until a radio button is checked or getAccountInfoSuccess fills it. Null keeps the
     * next button disabled.
     */
    private var gender: GenderEnum? = null

    /**
     * Holds the local file path of the picked avatar, or the server value after
     * getAccountInfoSuccess. An empty value means no avatar, so tapping the avatar opens the
     * picker instead of the preview.
     */
    private var imageId = ""
    /**
     * Measured from the decoded bitmap after any downsampling, or 200 when decoding fails. It is
     * sent as the picture height in the upload-URL request.
     */
    private var imageHeight = 0
    private var imageWidth = 0
    /**
     * The file length in bytes, read again after each re-save. The same value goes into the
     * upload-URL request and into uploadPic.
     */
    private var imageSize = 0L
    /**
     * The server picture id sent on submit. It is cleared as soon as a new image is chosen and set
     * again only in uploadPicSuccess, so the form cannot be submitted with an id that points to an
     * older image.
     */
    private var uploadImageId = ""
    /**
     * The id from the upload-URL response, kept here until the upload finishes.
     */
    private var pendingUploadImageId = ""
    /**
     * Only one rotation runs at a time. setAccountAnimator cancels the one held here before
     * storing or clearing it.
     */
    private var accountAnimator: ObjectAnimator? = null
    /**
     * Comes from the "invite_regist" extra. When true, it switches submit to updateAccountInfo and
     * makes back navigation record a result.
     */
    private var isRegist = false


    /**
     * Built lazily on first use and handed to every presenter call. It cannot be dismissed by
     * touching outside or pressing back, so the user waits for each request to finish.
     */
    private val loadingPopup by lazy {
        XPopup.Builder(this@SetAccountActivity)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading("Loading...")
    }
    /**
     * An empty string when the extra is absent. It decides the "regist_public_circle_ok" value and
     * the register_type extra after a create, and it is passed on to WelcomeActivity.
     */
    private var inviteCode = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_set_account
    }

    /**
     * Registers with EventBus here, and onDestroy unregisters. Without the registration, onEvent
     * would never receive PUBLIC_CLOSE_ACTIVITY.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtil.darkMode(this, true)
        EventBus.getDefault().register(this)
        // The change-avatar icon stays hidden until an image exists, either from uploadImage or
        // from getAccountInfoSuccess.
        findViewById<ImageView>(R.id.iv_chage_head).visibility = View.GONE
        inviteCode = intent.getStringExtra("invite_code") ?: ""
        findViewById<ImageView>(R.id.iv_back).setBackgroundResource(R.drawable.selector_arrow_back)
        isRegist = intent.getBooleanExtra("invite_regist", false)
        // In edit mode, the current account is fetched by the cached circle user id.
        // getAccountInfoSuccess then fills the form, and the back arrow is swapped for a close
        // icon.
        if (isRegist) {
            mPresenter.getAccountInfo(
                this,
                KVCacheManager.getCircleAccountInfo().circle_user_id,
                loadingPopup
            )
            findViewById<ImageView>(R.id.iv_back).setBackgroundResource(R.drawable.selector_arrow_close)
        }
        // The listeners are attached after the fetch is started. They are only wired to views, so
        // the fetch result can still arrive later without any problem.
        initListener()
    }

    /**
     * The next button is left out here on purpose. setViewVisibility attaches and removes its
     * listener depending on whether the form is complete.
     */
    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<RCImageView>(R.id.riv_avatar).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_chage_head).setOnClickListener(this)
        // Returns true only for a non-null Enter key event. That consumes the key, so Enter
        // neither adds a line nor triggers the default editor action. Other actions, such as IME
        // actions with a null event, fall through.
        findViewById<EditText>(R.id.et_account_name).setOnEditorActionListener { _, _, event ->
            return@setOnEditorActionListener event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        }
        // Maps each radio button to a GenderEnum. An id outside the three leaves gender unchanged,
        // but the button state is still re-evaluated.
        findViewById<RadioGroup>(R.id.rg_sex).setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.rb_male -> {
                    gender = GenderEnum.GENDER_ENUM_MALE
                }
                R.id.rb_female -> {
                    gender = GenderEnum.GENDER_ENUM_FEMALE
                }
                R.id.rb_other -> {
                    gender = GenderEnum.GENDER_ENUM_OTHER
                }
            }
            setViewVisibility()
        }
        findViewById<EditText>(R.id.et_account_name).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Re-checks the name rule on every edit. For example, typing "abc" keeps the button
            // grey, and a fourth non-space character can enable it.
            override fun afterTextChanged(p0: Editable?) {
                setViewVisibility()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
            // Clickable is turned off before the request so a second tap cannot submit twice.
            // Every success and error callback sets it back to true.
            R.id.iv_invite_next -> {
                findViewById<ImageView>(R.id.iv_invite_next).isClickable = false
                // The trimmed name. It is the same value setViewVisibility checked, so it is
                // non-empty and at least 4 characters long.
                var name = findViewById<EditText>(R.id.et_account_name).text.trim().toString().trim()
                // Edit mode sends name, gender and picture as three separate update messages.
                // Create mode sends the raw values in one createNewAccount call.
                if (isRegist) {
                    val updateAccountName =
                        UpdateAccountName.newBuilder().setName(name).build()
                    val updateAccountGender =
                        UpdateAccountGender.newBuilder().setGender(gender).build()
                    val updateAccountProfilePic =
                        UpdateAccountProfilePic.newBuilder().setPictureId(uploadImageId)
                            .build()
                    mPresenter.updateAccountInfo(
                        this,
                        updateAccountName,
                        updateAccountGender,
                        updateAccountProfilePic,
                        loadingPopup
                    )
                } else {

                    mPresenter.createNewAccount(
                        this,
                        name, gender, uploadImageId, loadingPopup
                    )
                }
            }
            R.id.iv_chage_head -> {
                setupDialog()
            }
            // An empty imageId means nothing to show, so the picker opens. Otherwise the avatar's
            // on-screen bounds are captured and passed to the full-screen preview, which lets the
            // preview animate from that spot.
            R.id.riv_avatar -> {
                if (TextUtils.isEmpty(imageId)) {
                    setupDialog()
                } else {
                    val rect = Rect()
                    findViewById<RCImageView>(R.id.riv_avatar).getGlobalVisibleRect(rect)
                    PreviewBuilder.from(this)
                        .setData(
                            arrayListOf(
                                DefaultThumbInfo(
                                    imageId,
                                    rect,
                                    "",
                                    true
                                )
                            )
                        )
                        .to(AppPreviewActivity::class.java)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .start()
                }
            }
        }
    }


    /**
     * Id 0 opens the camera and id 1 opens the gallery. Both paths check permissions first.
     */
    private fun setupDialog() {
        bottomSelectDialog = BottomSelectDialog.newInstance(
            listOf(
                BottomSelectDialogModel(0, "Camera", R.color.register_black),
                BottomSelectDialogModel(1, "Choose from Album", R.color.register_black)
            )
        )
        bottomSelectDialog?.setOnBottomSelectListener(object : BottomSelectDialog.OnBottomSelectListener {
            override fun onBottomSelect(selectModel: BottomSelectDialogModel) {
                when (selectModel.id) {
                    0 -> {
                        // Using the camera during an ongoing call is blocked with a hint toast.
                        // Choosing from the album stays available.
                        if (App.instance.getIsCalling()) {
                            val msg = getString(R.string.In_the_call)
                            toast(this@SetAccountActivity, msg, "hint")
                            return
                        }

                        openCameraWithPermission()
                    }
                    1 -> {
                        chooseWithPermission()
                    }
                }
            }
        })
        bottomSelectDialog?.show(supportFragmentManager, "tag")
    }

    /**
     * Requests the CAMERA and STORAGE groups. Even after the granted callback, the camera and
     * write-storage permissions are each checked again, and the camera opens only if both are
     * held.
     */
    private fun openCameraWithPermission() {
        PermissionUtils.permission("CAMERA", "STORAGE")
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    val cameraPermission =
                        ContextCompat.checkSelfPermission(
                            Utils.getApp(),
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    val storagePermission = ContextCompat.checkSelfPermission(
                        Utils.getApp(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                    if (!cameraPermission || !storagePermission) {
                        //判断是否有权限
                        showPermissionDeniedDialog(
                            "To continue, you have to enable camera, storage access for Orbitly in system settings."
                        )
                        return
                    }
                    openCamera()
                }

                override fun onDenied(
                    permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>
                ) {
                    // Only a permanent denial leads to the settings dialog. A plain denial returns
                    // silently, so the user can tap Camera again to be asked again.
                    if (permissionsDeniedForever.isNotEmpty()) {
                        //判断是否有权限
                        showPermissionDeniedDialog(
                            "To continue, you have to enable camera, storage access for Orbitly in system settings."
                        )
                        return
                    }
                }
            })
            .request()
    }

    /**
     * The gallery needs only STORAGE. A permanent denial leads to the settings dialog, and a plain
     * denial does nothing.
     */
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
                    if (permissionsDeniedForever.isNotEmpty()) {
                        //判断是否有权限
                        showPermissionDeniedDialog(
                            "To continue, you have to enable storage permission for Orbitly in system settings."
                        )
                        return
                    }
                }
            })
            .request()
    }

    /**
     * Its positive button leads to this app's system settings page, where permissions can be
     * granted by hand. Cancel just closes the dialog.
     */
    private fun showPermissionDeniedDialog(content: String) {
        val dialog = MaterialDialog(this)
        dialog.message(text = content)
        dialog.positiveButton(text = "Setting") { materialDialog ->
            materialDialog.dismiss()
            PermissionUtils.launchAppDetailsSettings()
        }
        dialog.negativeButton(text = "Cancel")
        dialog.show()
    }

    /**
     * The camera capture is cropped to 1:1 and compressed. Its result comes back to
     * onActivityResult with request code 909.
     */
    private fun openCamera() {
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
            ContextCompat.getColor(
                Utils.getApp(),
                R.color.white
            ),
            false
        )

        // Compression runs synchronously. Compression quality 90 applies here, and files under 100
        // KB are left uncompressed.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage()) // 单独拍照，也可录像或也能audio.ofAudio()
            .enableCrop(true)
            .theme(R.style.picture_loop_done_style)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .imageSpanCount(4)
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(true)
            .setPictureCropStyle(mCropParameterStyle)
            .previewVideo(true)
            .isCamera(false)
            .isZoomAnim(true)
            .isEnableCrop(true)
            .withAspectRatio(1, 1)
            .isCompress(true)
            .previewEggs(false)
            .cropCompressQuality(90)
            .minimumCompressSize(100)
            .synOrAsy(true) //同步true或异步false 压缩 默认同步
            .forResult(909)
    }

    /**
     * Single-image gallery pick, cropped to 1:1, locked to portrait. It returns with request code
     * 188. Files under 200 KB are left uncompressed.
     */
    private fun choose() {

        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_loop_done_style)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .enableCrop(true)
            .maxSelectNum(1)
            .withAspectRatio(1, 1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(true)
            .previewVideo(false)
            .enablePreviewAudio(false)
            .isCamera(false) //是否显示拍照按钮
            .isZoomAnim(true)
            .previewEggs(false)
            .isCompress(true)
            .isPageStrategy(true, true)
            .isEnableCrop(true)
            .cutOutQuality(90)
            .minimumCompressSize(200)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .synOrAsy(true) //同步true或异步false 压缩 默认同步
            .forResult(188)
    }

    /**
     * Cancelled or failed picks are ignored, because only RESULT_OK is handled. Both request codes
     * then use the same path choice, resize the avatar view and start the upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                188 -> {
                    // Single selection mode means the list is expected to hold at least one item,
                    // and only index 0 is read.
                    val selectListPic = PictureSelector.obtainMultipleResult(data)
                    var localMedia = selectListPic[0]
                    var compressPath: String
                    // Path choice, traced case by case. Cropped but not compressed gives cutPath.
                    // Any compressed result gives compressPath. Otherwise androidQToPath is used
                    // when non-empty, and path when it is empty.
                    compressPath = if (localMedia.isCut && !localMedia.isCompressed) {
                        localMedia.cutPath
                    } else {
                        if (localMedia.isCompressed || localMedia.isCut && localMedia.isCompressed) {
                            localMedia.compressPath //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        } else {
                            if (!TextUtils.isEmpty(localMedia.androidQToPath)) { //Android Q版本特殊处理
                                localMedia.androidQToPath
                            } else {
                                localMedia.path
                            }
                        }
                    }

                    // The avatar is forced to 88dp square before the local image loads into it, so
                    // the picked image always shows at a fixed size.
                    val layoutParams = findViewById<RCImageView>(R.id.riv_avatar).layoutParams
                    layoutParams.width = SizeUtils.dp2px(88F)
                    layoutParams.height = SizeUtils.dp2px(88F)
                    findViewById<RCImageView>(R.id.riv_avatar).layoutParams =
                        layoutParams
                    findViewById<RCImageView>(R.id.riv_avatar)
                        .loadImageFromPath(compressPath, true)
                    // Starts the upload chain. The next button stays disabled until
                    // uploadPicSuccess sets uploadImageId.
                    uploadImage(compressPath)
                }
                909 -> {
                    // Camera result. It is handled the same way as the gallery branch: same path
                    // choice, 88dp resize, local preview and upload.
                    val selectListPic = PictureSelector.obtainMultipleResult(data)
                    var localMedia = selectListPic[0]
                    var compressPath: String
                    compressPath = if (localMedia.isCut && !localMedia.isCompressed) {
                        localMedia.cutPath
                    } else {
                        if (localMedia.isCompressed || localMedia.isCut && localMedia.isCompressed) {
                            localMedia.compressPath //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        } else {
                            if (!TextUtils.isEmpty(localMedia.androidQToPath)) { //Android Q版本特殊处理
                                localMedia.androidQToPath
                            } else {
                                localMedia.path
                            }
                        }
                    }
                    val layoutParams = findViewById<RCImageView>(R.id.riv_avatar).layoutParams
                    layoutParams.width = SizeUtils.dp2px(88F)
                    layoutParams.height = SizeUtils.dp2px(88F)
                    findViewById<RCImageView>(R.id.riv_avatar).layoutParams =
                        layoutParams
                    findViewById<RCImageView>(R.id.riv_avatar)
                        .loadImageFromPath(compressPath, true)
                    uploadImage(compressPath)
                }
            }
        }
    }

    /**
     * Besides the listener, the background drawable switches between grey and active so the button
     * shows its state. Setting a non-null click listener also makes the view clickable again.
     */
    private fun setViewVisibility() {
        val name = findViewById<EditText>(R.id.et_account_name).text.trim().toString().trim()
        // The next button only gets a click listener when all these hold: trimmed name of at least
        // 4 characters, a gender, a non-empty imageId and a non-empty uploadImageId. Otherwise the
        // listener is removed, so the iv_invite_next branch in onClick is reachable only from a
        // complete form.
        if (TextUtils.isEmpty(name) || gender == null || TextUtils.isEmpty(imageId) || name.length < 4 || TextUtils.isEmpty(uploadImageId)) {
            findViewById<ImageView>(R.id.iv_invite_next)
                .setBackgroundResource(R.drawable.icon_circle_next_grey)
            findViewById<ImageView>(R.id.iv_invite_next).setOnClickListener(null)
        } else {
            findViewById<ImageView>(R.id.iv_invite_next)
                .setBackgroundResource(R.drawable.icon_circle_next)
            findViewById<ImageView>(R.id.iv_invite_next).setOnClickListener(this)
        }
    }

    /**
     * Sets the state for a new local image. It clears uploadImageId first and disables the button,
     * then normalizes the file and asks for an upload URL.
     */
    private fun uploadImage(path: String) {
        imageId = path
        uploadImageId = ""
        setViewVisibility()
        findViewById<ImageView>(R.id.iv_chage_head).visibility =
            View.VISIBLE
        val imageFile = File(imageId)
        // If decoding returns null, the size falls back to 200x200 and no upload URL is requested.
        // uploadImageId then stays empty, so the form stays incomplete.
        var bitmap = BitmapFactory.decodeFile(imageId)
        imageSize = imageFile.length() //字节
        if (bitmap == null) {
            imageHeight = 200
            imageWidth = 200
        } else {
            imageHeight = bitmap.height
            imageWidth = bitmap.width
            // A non-JPEG file is re-encoded as JPEG at the same path, overwriting it, and the byte
            // size is read again.
            if (ImageUtils.getImageType(imageId) != ImageUtils.ImageType.TYPE_JPG) {
                ImageUtils.save(
                    bitmap,
                    imageId,
                    Bitmap.CompressFormat.JPEG
                )
                imageSize = File(imageId).length()
            }

            // Either side above 1028 triggers downsampling toward a 1028x1028 bound. The result
            // overwrites the file as JPEG, and the new dimensions and length are recorded. An
            // image of 1000x900 skips this step.
            if (imageHeight > 1028 || imageWidth > 1028) {
                bitmap =
                    ImageUtils.compressBySampleSize(
                        bitmap,
                        1028,
                        1028
                    )

                ImageUtils.save(
                    bitmap,
                    imageId,
                    Bitmap.CompressFormat.JPEG
                )
                imageHeight = bitmap.height
                imageWidth = bitmap.width
                imageSize = File(imageId).length()
            }
            findViewById<ImageView>(R.id.iv_chage_head).visibility = View.VISIBLE
            // Describes the file exactly as it now sits on disk, and tags it as a circle profile
            // picture.
            val pictureDesc =
                GetPicturesUploadURLRequest.PictureDesc.newBuilder()
                    .setByteSize(imageSize)
                    .setWidth(imageWidth)
                    .setHeight(imageHeight)
                    .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_PROFILE)
                    .build()
            mPresenter.getPicturesUploadURL(
                this,
                pictureDesc, loadingPopup
            )
        }
    }

    /**
     * PUBLIC_CLOSE_ACTIVITY, posted by this screen or by others, finishes this activity. Other
     * keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        when (event.key) {
            EventHelper.PUBLIC_CLOSE_ACTIVITY -> finish()
        }
    }

    /**
     * In edit mode, leaving records 2 under "regist_public_circle_ok" and returns RESULT_OK to the
     * caller before the normal back handling runs.
     */
    override fun onBackPressed() {
        if (isRegist) {
            KVCacheManager.encode("regist_public_circle_ok", 2)
            setResult(RESULT_OK)
        }
        super.onBackPressed()
    }

    /**
     * Each call builds a new rotation animator: 360 degrees per second, repeated 100000 times.
     * Showing cancels and replaces any running one. Hiding cancels it, drops the reference and
     * hides the spinner view.
     */
    fun setAccountAnimator(isShow: Boolean) {
        val animation = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.iv_regist_loading),
            "rotation", 0f, 360f
        )
        animation.duration = 1000
        animation.repeatCount = 100000
        if (isShow) {
            findViewById<ImageView>(R.id.iv_regist_loading).visibility = View.VISIBLE
            accountAnimator?.cancel()
            accountAnimator = animation
            animation.start()
        } else {
            findViewById<ImageView>(R.id.iv_regist_loading).visibility = View.GONE
            accountAnimator?.cancel()
            accountAnimator = null
        }
    }

    /**
     * Unregisters before the base teardown, so no EventBus event reaches a destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Tells the discover screen to refresh, then records 1 without an invite code or 2 with one,
     * and clears the stored registration session id. It then closes the related screens and hands
     * inviteCode on to WelcomeActivity.
     */
    override fun createNewAccountSuccess(value: CreateNewAccountResponse) {
        findViewById<ImageView>(R.id.iv_invite_next).isClickable = true
        EventBus.getDefault().post(
            EventHelper.create(
                EventHelper.CIRCLE_UPDATA_DISCOVER
            )
        )
        setAccountAnimator(false)
        if (inviteCode.isEmpty()) {
            KVCacheManager.encode("regist_public_circle_ok", 1)
        } else {
            KVCacheManager.encode("regist_public_circle_ok", 2)
        }
        KVCacheManager.encode("registration_session_id", "")
        EventBus.getDefault()
            .post(
                EventHelper.create(
                    EventHelper.PUBLIC_CLOSE_ACTIVITY,
                    ""
                )
            )
        startActivity(Intent(this@SetAccountActivity, WelcomeActivity::class.java).apply {
            putExtra("invite_code", inviteCode)
        })
        finish()
    }

    /**
     * Fills the form from the fetched account. imageId and uploadImageId both start as the stored
     * picture id, so an unchanged avatar passes the form check without uploading again.
     */
    override fun getAccountInfoSuccess(value: GetAccountInfoResponse) {
        findViewById<ImageView>(R.id.iv_chage_head).visibility =
            View.VISIBLE
        findViewById<EditText>(R.id.et_account_name).setText(value.user.name)
        imageId = value.user.profilePicture.id
        uploadImageId = value.user.profilePicture.id
        // With a picture id present, a 200x200 WEBP is requested for the avatar view. The helper's
        // callback replaces imageId with the value it returns, and the preview then uses that
        // value.
        if (!value.user.profilePicture.id.isNullOrEmpty()) {
            var pictureDesc = GetPicturesURLRequest.PictureDesc.newBuilder()
                .setId(value.user.profilePicture.id)
                .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_PROFILE)
                .setWidth(200)
                .setHeight(200)
                .setFormat(PictureFormat.PICTURE_FORMAT_WEBP)
                .build()
            CircleImageHelper.getPicturesURL(
                this,
                pictureDesc,
                findViewById<RCImageView>(R.id.riv_avatar)
            ) {
                imageId = it
            }
        }
        // Checking a radio button also fires the change listener, which sets gender again and
        // re-evaluates the button. An unknown gender checks nothing.
        gender = value.user.gender
        when (value.user.gender) {
            GenderEnum.GENDER_ENUM_MALE -> {
                findViewById<RadioGroup>(R.id.rg_sex).check(R.id.rb_male)
            }
            GenderEnum.GENDER_ENUM_FEMALE -> {
                findViewById<RadioGroup>(R.id.rg_sex).check(R.id.rb_female)
            }
            GenderEnum.GENDER_ENUM_OTHER -> {
                findViewById<RadioGroup>(R.id.rg_sex).check(R.id.rb_other)
            }
            else -> {

            }
        }
        setViewVisibility()
    }

    /**
     * Edit-mode success. It always records 2, whether or not inviteCode is set, then closes, opens
     * WelcomeActivity and finishes.
     */
    override fun updateAccountInfoSuccess(value: UpdateAccountInfoResponse) {
        findViewById<ImageView>(R.id.iv_invite_next).isClickable = true
        setAccountAnimator(false)
        KVCacheManager.encode("regist_public_circle_ok", 2)
        EventBus.getDefault()
            .post(
                EventHelper.create(
                    EventHelper.PUBLIC_CLOSE_ACTIVITY,
                    ""
                )
            )
        startActivity(Intent(this@SetAccountActivity, WelcomeActivity::class.java).apply {
            putExtra("invite_code", inviteCode)
        })
        finish()
    }

    /**
     * Only makes the button clickable again. The spinner is not touched here.
     */
    override fun updateAccountInfoError(errorBean: ErrorBean) {
        findViewById<ImageView>(R.id.iv_invite_next).isClickable = true
    }

    /**
     * Each matching error code shows its own toast. Only an expired registration session posts
     * PUBLIC_CLOSE_ACTIVITY and returns. Every other code, including the two toasted ones,
     * continues to RegisterSuccessActivity.
     */
    override fun createNewAccountError(errorBean: ErrorBean) {
        findViewById<ImageView>(R.id.iv_invite_next).isClickable = true
        setAccountAnimator(false)

        if (errorBean.errorCode == CreateNewAccountError.ErrorCode.ERROR_CODE_INVITE_CODE_USED_VALUE) {
            val msg = getString(R.string.circle_invite_redeemed)
            toast(this@SetAccountActivity, msg, "hint")
        }
        if (errorBean.errorCode == CreateNewAccountError.ErrorCode.ERROR_CODE_EMAIL_USED_VALUE) {
            val msg = getString(R.string.email_redeemed)
            toast(this@SetAccountActivity, msg, "hint")
        }
        if (errorBean.errorCode == CircleServiceError.ErrorCode.ERROR_CODE_REGISTERATION_SESSION_EXPIRED_VALUE) {
            EventBus.getDefault().post(
                EventHelper.create(
                    EventHelper.PUBLIC_CLOSE_ACTIVITY
                )
            )
            return
        }
        // register_type 0 is added only when no invite code was given. With an invite code, the
        // extra is absent.
        startActivity(Intent(this@SetAccountActivity, RegisterSuccessActivity::class.java).apply {
            if (TextUtils.isEmpty(inviteCode)) {
                putExtra("register_type", 0)
            }

        })
        finish()
    }


    override fun getAccountInfoError(errorBean: ErrorBean) {

    }

    override fun getPicturesUploadURLSuccess(value: GetPicturesUploadURLResponse) {
        // Only the first entry is used, matching the single picture described in the request. On
        // an error entry, uploadImageId stays empty.
        if (value.getPictures(0).hasError()) {
            return
        }
        // Held until the upload finishes. A failed upload clears imageId instead, which disables
        // the next button.
        pendingUploadImageId = value.getPictures(0).id
        // A fixed host prefix is removed from the returned URL before it goes to uploadPic,
        // together with the path and byte size of the local file.
        val uploadUrl = value.getPictures(0).uploadUrl.replace("https://storage-dev.example/", "")
        mPresenter.uploadPic(this, uploadUrl, imageId, imageSize)
    }

    /**
     * The failure leaves uploadImageId empty, so the next button stays disabled until another
     * image is picked.
     */
    override fun getPicturesUploadURLError(errorBean: ErrorBean) {

    }

    /**
     * Promotes the pending id once the bytes are stored. This is the only place where a freshly
     * picked image makes the form complete.
     */
    override fun uploadPicSuccess() {
        uploadImageId = pendingUploadImageId
        setViewVisibility()
    }

    /**
     * Clearing imageId disables the button and makes the next avatar tap open the picker again.
     */
    override fun uploadPicError() {
        imageId = ""
        setViewVisibility()
    }

    /**
     * A general presenter error re-enables submit and stops the spinner, whichever request failed.
     */
    override fun showError(error: String?) {
        findViewById<ImageView>(R.id.iv_invite_next).isClickable = true
        setAccountAnimator(false)
    }
}
