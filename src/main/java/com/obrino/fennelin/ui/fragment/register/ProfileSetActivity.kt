/*
 * Collects a display name and avatar after login or registration, uploads both, and then sends the
 * user into the main app. Start the screen through start(), which puts the register flag in the
 * intent; initView reads it to pick how the IM observers get registered. Tapping an avatar opens a
 * camera-or-album sheet, and onActivityResult stores the cropped picture's path in imagePath.
 * Confirm uploads that file, or a default avatar if none was picked, then calls uploadUserProfile
 * with the returned imageId. loadingPopup is created in initView and is shared by both network
 * steps, so initView must run before either of them.
 */
package com.obrino.fennelin.ui.fragment.register

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.AppConstants
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.utils.upload.AndroidFileUtils
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.netease.nimlib.sdk.auth.LoginInfo
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.im.NimLoginTool
import com.obrino.fennelin.imageLoader.GlideApp
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.MineContract
import com.obrino.fennelin.mvp.presenter.MinePresenter
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel
import com.obrino.fennelin.netmodule.model.other.UpdatePersonalInfoModel
import com.obrino.fennelin.netmodule.model.profile.PersonalConfigModel
import com.obrino.fennelin.utils.GlideEngine
import com.obrino.fennelin.utils.hideKeyboard
import com.obrino.fennelin.utils.jumpToMain
import com.obrino.fennelin.utils.toast
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlinx.android.synthetic.main.fragment_profile_set.*
import java.io.File

class ProfileSetActivity : BaseMvpActivity<MineContract.View, MinePresenter>(),
    MineContract.View {

    /**
     * Server id of the uploaded avatar. uploadImage sets it on success, and uploadUserProfile
     * reads it when building the update request.
     */
    private var imageId: String? = null
    /**
     * Built once in initView. uploadImage and uploadUserProfile dereference it with !!, so they
     * depend on initView having run.
     */
    private var loadingPopup: LoadingPopupView? = null

    override fun initView(savedInstanceState: Bundle?) {
      setStatusBarColor(R.color.page_bg)
      // The extra defaults to false when it is absent, so a plain launch takes the NIM login path
      // in loginIM.
      loginIM(intent.getBooleanExtra("app_data", false))
        loadingPopup =
            XPopup.Builder(this).hasShadowBg(false).dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asLoading("Loading...")
        bt_complete.text = "Confirm"
        et_name.setUnderlineColor(ContextCompat.getColor(et_name.context, R.color.f1_color))
        // This first reads newLoginResult's token, which loads the cached login result if loginIM
        // has not already loaded it. The token goes into NetConstants.TOKEN before any listener
        // can start an upload or profile request.
        NetConstants.TOKEN = newLoginResult.token
        initListener()
    }

    @SuppressLint("CheckResult")
    private fun loginIM(fromRegister: Boolean) {
       // From registration, only the observers are registered. Otherwise NIM login runs first with
       // the cached id and imToken, and observers are registered in its callback.
       if(fromRegister){ App.instance.registerObservers(true)}else{
        NimLoginTool.loginIM(
            LoginInfo(
                newLoginResult.id,newLoginResult.imToken
            )
        ) { App.instance.registerObservers(true) }}
    }

    @SuppressLint("CheckResult")
    private fun initListener() {
        // Only empties the field. The textChanges subscriber below then sees empty text and clears
        // the error label.
        iv_clear.setOnClickListener {
            et_name.setText("")
        }
        // Both avatar views open the same sheet. The placeholder iv_avatar is hidden once a
        // picture comes back, which leaves iv_avatar_true to take later taps.
        iv_avatar.setOnClickListener {
            handleDialog()
        }
        iv_avatar_true.setOnClickListener {
            handleDialog()
        }
        bt_complete.setOnClickListener {
            bt_complete.hideKeyboard()
            // The name is checked after trimming. For example, "  Ann  " becomes "Ann" (3
            // characters) and passes, while whitespace-only input becomes empty and shows the
            // error.
            val text = et_name.text.toString().trim()
            if (text.isEmpty()) {
                "1 - 30 Characters Required".also { tv_error.requestFocus(); tv_error.text = it }
                et_name.setUnderlineColor(
                    ContextCompat.getColor(
                        et_name.context,
                        R.color.logout_color
                    ), true
                )
                return@setOnClickListener
            } else {
                // There is no message here. Any trimmed text over 30 characters is also over 30
                // untrimmed, so the live check below is already showing the error.
                if(text.length > 30){
                    return@setOnClickListener
                }else{
                    // With no picked picture, requestPermission writes a default avatar to disk
                    // and uploads it. This means the profile update always follows an image
                    // upload.
                    if (imagePath == null) {
                        isDefaultImg = true
                        requestPermission()
                    } else {
                        uploadImage(imagePath!!)
                    }
                }
            }
        }
        // AutoDispose ties the subscription to ON_DESTROY, so the listener stops when the activity
        // is destroyed.
        et_name.textChanges().`as`(
            AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(
                    lifecycle,
                    Lifecycle.Event.ON_DESTROY
                )
            )
        )?.subscribe(
            {
            // Live check on the untrimmed text. It shows the error and red underline once the
            // length exceeds 30, and clears the error when the field is empty.
            if (it.isNotEmpty()) {
                if (it.length > 30) {
                    "1 - 30 Characters Required".also { tv_error.requestFocus(); tv_error.text = it }
                    et_name.setUnderlineColor(
                        ContextCompat.getColor(
                            et_name.context,
                            R.color.logout_color
                        ), true
                    )
                } else {
                    tv_error.text = ""
                    et_name.setUnderlineColor(
                        ContextCompat.getColor(
                            et_name.context,
                            R.color.f1_color
                        ), true
                    )
                }

            } else {
                tv_error.text = ""
            }
        }
        )
    }

    /**
     * No permission is requested here. It decodes the bundled upload icon, saves it as a PNG at
     * quality 100 to AppConstants.EXTERNAL_PATH_USER_AVATAR, and only after the save succeeds
     * uploads that same path. A save failure shows its message, or the throwable's text, as an
     * error toast.
     */
    private fun requestPermission() {
        val userAvatarPath =
            AppConstants.EXTERNAL_PATH_USER_AVATAR
        val defaultAvatarBitmap = BitmapFactory.decodeResource(
            App.instance.resources,
            R.drawable.icon_avatar_upload
        )
        val saveMediaToPrivateFileObservable = AndroidFileUtils.saveImageToPrivateFileObservable(
            userAvatarPath,
            defaultAvatarBitmap, 100, Bitmap.CompressFormat.PNG
        )
        saveMediaToPrivateFileObservable.`as`(bindToLifecycle(this))
            .subscribe({ uploadImage(userAvatarPath) }, { toast(this, it.message ?: it.toString(), "error") })
    }

    private fun uploadImage(filePath: String) {
        // The popup is shown only if it is not already showing, so repeated calls do not stack
        // popups.
        if (!loadingPopup!!.isShow) {
            loadingPopup!!.show()
        }
        // The upload passes 640 and 640 as dimensions, and uploadUserProfile sends the same values
        // with the returned id.
        ApiNetManager.uploadPic(filePath, 640, 640)
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe(NetObserver({
                imageId = it.id
                // The name is read from the field again when the upload finishes, not taken from
                // the value checked on confirm.
                uploadUserProfile(et_name.text.toString().trim())
            }, {
                LogUtils.e("upload error:$it")
                loadingPopup!!.dismiss()
                toast(this,it,"error")
            }))
    }
    private fun uploadUserProfile(userName: String) {
        if (!loadingPopup!!.isShow) {
            loadingPopup!!.show()
        }
        // When an id exists, it is wrapped with the 640x640 size, serialized to JSON, and sent as
        // the third argument of the update model. Otherwise only the name is sent.
        val updatePersonalInfoModel = if (imageId != null) {
            val imageRequestModel = ImageRequestModel(
                "640",
                "640",
                imageId!!
            )
            val jsonStr: String = JsonUtil.getStringFromObject(imageRequestModel, ImageRequestModel::class.java)
            UpdatePersonalInfoModel(
                null,
                userName,
                jsonStr,
                null,
                null
            )
        } else {
            UpdatePersonalInfoModel(
                null,
                userName,
                null,
                null,
                null
            )
        }
        val call = ApiNetManager.updatePersonalInfo(updatePersonalInfoModel)
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
        call.subscribe(
            NetObserver ({
                // On success, the user id is written to both databases and the login status is
                // stored as 999 before moving to the main screen. The popup is dismissed before
                // finish().
                AppDatabase.setUserId(newLoginResult.id)
                com.zenderio.calendar.db.AppDatabase.userId = newLoginResult.id
                KVCacheManager.setLoginStatus(999)
                this@ProfileSetActivity.jumpToMain()
                loadingPopup!!.dismiss()
                toast(this,"","success")
                this.finish()
            }, {
                // On failure, the popup is closed and the screen stays open, so the user can tap
                // Confirm again, which re-runs the image upload.
                loadingPopup!!.dismiss()
                toast(this,it,"error")
            })
        )
    }

    private fun handleDialog() {
        // The sheet and its listener are built only on the first tap and reused afterwards. Ids 0
        // and 1 are the values matched in onBottomSelect.
        if (null == bottomSelectDialog) {
            bottomSelectDialog = BottomSelectDialog.newInstance(
                listOf(
                    BottomSelectDialogModel(0, "Camera",R.color.register_black),
                    BottomSelectDialogModel(1, "Choose from Album",R.color.register_black)
                )
            )
            bottomSelectDialog?.setOnBottomSelectListener(object :
                BottomSelectDialog.OnBottomSelectListener {
                override fun onBottomSelect(selectModel: BottomSelectDialogModel) {
                    // Any id other than 0 or 1 does nothing.
                    when (selectModel.id) {
                        0 -> openCameraWithPermission()
                        1 -> chooseWithPermission()
                    }
                }
            })
        }
        bottomSelectDialog?.show(supportFragmentManager, "tag")
    }
    private var bottomSelectDialog: BottomSelectDialog? = null

    private fun chooseWithPermission() {
        // Only the STORAGE group is requested for the album. When it is refused, the dialog offers
        // to open the app's system settings page.
        PermissionUtils.permission("STORAGE")
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                    choose()
                }

                override fun onDenied(
                    permissionsDeniedForever: List<String>,
                    permissionsDenied: List<String>
                ) {
                    val materialDialog = MaterialDialog(this@ProfileSetActivity).apply {
                        message(text = getString(R.string.str_storage_permission))
                        positiveButton(text = "Setting") {
                            it.dismiss()
                            PermissionUtils.launchAppDetailsSettings()
                        }
                        negativeButton(text = "Cancel")
                    }
                    materialDialog.show()

                }
            })
            .request()
    }

    private fun openCameraWithPermission() {
        // The camera needs both the CAMERA and STORAGE groups. If they are refused, the same kind
        // of settings dialog is shown, with a message naming both.
        PermissionUtils.permission("CAMERA", "STORAGE")
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                    openCamera()
                }

                override fun onDenied(
                    permissionsDeniedForever: List<String>,
                    permissionsDenied: List<String>
                ) {
                    val materialDialog = MaterialDialog(this@ProfileSetActivity).apply {
                        message(
                            text = "To continue, you have to enable camera, storage access for FenneLin in system settings."
                        )
                        positiveButton(text = "Setting") {
                            it.dismiss()
                            PermissionUtils.launchAppDetailsSettings()
                        }
                        negativeButton(text = "Cancel")
                    }
                    materialDialog.show()
                }
            })
            .request()
    }

    private fun openCamera() {
        // Four colours for the crop screen. The dark grey is parsed from a literal hex string, and
        // the others come from resources.
        var selectionStyle = PictureCropParameterStyle(
            ContextCompat.getColor(Utils.getApp(), R.color.black),
            ContextCompat.getColor(Utils.getApp(), R.color.black),
            Color.parseColor("#393a3e"),
            ContextCompat.getColor(Utils.getApp(), R.color.white), false
        )

        // The result arrives in onActivityResult under REQUEST_CAMERA. Crop is fixed to 1:1 and
        // compression is on, so the returned media is usually cropped and compressed.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .enableCrop(true)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .theme(R.style.picture_loop_done_style)
            .maxSelectNum(1)
            .setPictureCropStyle(selectionStyle)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(true)
            .previewVideo(true)
            .isCamera(false)
            .isZoomAnim(true)
            .enableCrop(true)
            .withAspectRatio(1, 1)
            .compress(true)
            .previewEggs(false)
            .minimumCompressSize(100)
            .synOrAsy(true)
            .forResult(PictureConfig.REQUEST_CAMERA)
    }

    private fun choose() {
        // Gallery picking allows one image with a 1:1 crop and compression. Cut-out quality is 90
        // and the crop screen is locked to portrait. The result comes back under CHOOSE_REQUEST.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_loop_done_style)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(1)
            .withAspectRatio(1, 1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(true)
            .previewVideo(false)
            .enablePreviewAudio(false)
            .isCamera(false)
            .isZoomAnim(true)
            .enableCrop(true)
            .isAndroidQTransform(true)
            .previewEggs(false)
            .isCompress(true)
            .isPageStrategy(true, true)
            .isEnableCrop(true)
            .cutOutQuality(90)
            .minimumCompressSize(200)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .synOrAsy(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Path of the picked or captured picture. It stays null until onActivityResult stores one, and
     * Confirm checks it to choose between the picked file and the default avatar.
     */
    private var imagePath: String? = null
    private var isDefaultImg: Boolean = false
    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks return early and leave imagePath and both avatar views
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        } else {
            // The placeholder is hidden for any successful result, even one with a request code
            // not handled below.
            iv_avatar.visibility = View.GONE
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择
                    val selectList = PictureSelector.obtainMultipleResult(data)

                    var path: String
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // This assumes the picker returned at least one item. An empty list would
                        // throw here.
                        val media = selectList[0]
                        if (media.isCut && !media.isCompressed) { // 裁剪过
                            path = media.cutPath
                        } else if (media.isCompressed || media.isCut && media.isCompressed) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.compressPath
                        } else { // 原图
                            // The uncropped, uncompressed case. The androidQToPath copy is used
                            // when it is non-empty, otherwise the original path. For example, a
                            // cropped and compressed item fails the first test and takes
                            // compressPath.
                            path = if (!TextUtils.isEmpty(media.androidQToPath)) {
                                media.androidQToPath
                            } else {
                                media.path
                            }
                        }
                        GlideApp.with(this).load(File(path)).into(iv_avatar_true)
                    } else {
                        val media = selectList[0]
                        if (media.isCut && !media.isCompressed) { // 裁剪过
                            path = media.cutPath
                        } else if (media.isCompressed || media.isCut && media.isCompressed) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.compressPath
                        } else { // 原图
                            path = if (!TextUtils.isEmpty(media.androidQToPath)) {
                                media.androidQToPath
                            } else {
                                media.path
                            }
                        }
                        // Below Android Q, the album branch gives Glide the path as a string. The
                        // camera branch wraps it in a File on both sides.
                        GlideApp.with(this).load(path).into(iv_avatar_true)
                    }
                    // Saving the path here makes the next Confirm upload this file instead of the
                    // default avatar.
                    imagePath = path
                }
                PictureConfig.REQUEST_CAMERA -> {
                    // Path resolution here is the same as in the album branch, using the same cut,
                    // compress and androidQToPath order.
                    val selectList = PictureSelector.obtainMultipleResult(data)

                    var path: String
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val media = selectList[0]
                        if (media.isCut && !media.isCompressed) { // 裁剪过
                            path = media.cutPath
                        } else if (media.isCompressed || media.isCut && media.isCompressed) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.compressPath
                        } else { // 原图
                            path = if (!TextUtils.isEmpty(media.androidQToPath)) {
                                media.androidQToPath
                            } else {
                                media.path
                            }
                        }
                        GlideApp.with(this).load(File(path)).into(iv_avatar_true)
                    } else {
                        val media = selectList[0]
                        if (media.isCut && !media.isCompressed) { // 裁剪过
                            path = media.cutPath
                        } else if (media.isCompressed || media.isCut && media.isCompressed) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.compressPath
                        } else { // 原图
                            path = if (!TextUtils.isEmpty(media.androidQToPath)) {
                                media.androidQToPath
                            } else {
                                media.path
                            }
                        }
                        GlideApp.with(this).load(File(path)).into(iv_avatar_true)
                    }
                    // The camera result replaces any earlier album pick, because both branches
                    // write the same field.
                    imagePath = path
                }
            }

        }

    }

    override fun finish() {
        // Both animation flags are set before super.finish(), so they apply to this finish call.
        noUseStartAnimation = true
        noUseFinishAnimation = true
        super.finish()
    }
 /**
  * Back does not call super, so the activity is not finished. It starts the home launcher in a new
  * task, which leaves this screen as the one the user returns to.
  */
 override fun onBackPressed() {
    noUseStartAnimation = true
    noUseFinishAnimation = true
    val intent = Intent(Intent.ACTION_MAIN)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    intent.addCategory(Intent.CATEGORY_HOME)
    startActivity(intent)
  }
    /**
     * Loaded lazily on first access and then reused. loginIM may read id and imToken from it
     * before initView reads the token.
     */
    private val newLoginResult: NewLoginResultModel by lazy {
        KVCacheManager.getLoginResult()
    }

    override fun getLayoutId(): Int = R.layout.fragment_profile_set

    override var mPresenter: MinePresenter = MinePresenter(this)

    /**
     * The MineContract.View callbacks below are empty, so this screen ignores these presenter
     * results.
     */
    override fun updateAddressesSuccess(type: Int, link: String) {}

    override fun getQrCodeAndLoopLinkOK(linkCombine: String) {}

    override fun handleUserInfo(model: UserInfoModel) {}

    override fun handleGeneralSetting(model: PersonalConfigModel) {}

  companion object {
        /**
         * The flag goes under "app_data", the same key initView reads with a default of false.
         */
        fun start(context: Context, isFromRegister: Boolean) {
            val intent = Intent(context, ProfileSetActivity::class.java)
            intent.putExtra("app_data", isFromRegister)
            context.startActivity(intent)
        }
    }
}
