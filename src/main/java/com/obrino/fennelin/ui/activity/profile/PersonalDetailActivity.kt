/*
 * Shows the signed-in user's profile and lets each row open an editor, writing the returned value
 * into one cached user-info object and its label. That object is read once when the activity is
 * created. The handlers change it in memory, and onPause saves it back through KVCacheManager, so
 * edits reach the cache whenever the screen leaves the foreground. To change the avatar, the user
 * picks camera or album, passes a permission check, and opens the picker. The picker answers
 * through onActivityResult, which uploads the file and then sends the returned image id in a
 * profile update. Successful edits call setResult(RESULT_OK), onDestroy posts an EventBus event,
 * and clicks less than 800 ms apart are dropped.
 */
package com.obrino.fennelin.ui.activity.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.lxj.xpopup.XPopup
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.App
import com.obrino.fennelin.AppPreviewActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.updateFriendAvatar
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.cache.DiscoverCache
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.other.UpdatePersonalInfoModel
import com.obrino.fennelin.school.ui.SchoolManageActivity
import com.obrino.fennelin.toPicLarge
import com.obrino.fennelin.utils.GlideEngine
import com.obrino.fennelin.utils.getImageIdFromJson
import com.obrino.fennelin.utils.loadImageFromPath
import com.obrino.fennelin.utils.loadUserAvatar
import com.obrino.fennelin.utils.PortraitLoader
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.utils.floating.FloatWindowManager
import com.teltatro.imagepreview.DefaultThumbInfo
import com.teltatro.imagepreview.PreviewBuilder
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_personal_detail.*

import fennelin.api.campus.v1.UserSchool
import fennelin.api.file.v1.GetDownloadURLRequest

import org.greenrobot.eventbus.EventBus

import rx_activity_result2.RxActivityResult

class PersonalDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Cached user info, read once when the activity is built. Every handler edits this same
     * instance, and onPause writes it back with KVCacheManager.updateUserInfo.
     */
    private val userInfoModel = KVCacheManager.getUserInfo()
    /**
     * Lazily built loading popup that ignores outside touches and back presses, so only the
     * callbacks in uploadImage and uploadUserProfile close it.
     */
    private val loadingPopup by lazy {
        XPopup.Builder(this@PersonalDetailActivity)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading("Loading...")
    }
    /**
     * Only read in onResume. When true, the floating window is hidden 200 ms after each resume.
     */
    private var isShowImageWatcher = false
    private var bottomSelectDialog: BottomSelectDialog? = null
    /**
     * Image id of the current avatar: parsed from profilePic in setUI, then replaced by the id
     * from a successful upload. While it is null, tapping the avatar opens no preview.
     */
    private var imageId: String? = null
    /**
     * Time in ms of the last accepted click. onClick compares against it to drop repeat taps.
     */
    private var lastClickTime = 0L

    override fun getLayoutId(): Int = R.layout.activity_personal_detail

    override fun initView(savedInstanceState: Bundle?) {
        initListener()
        setUI()
    }

    /**
     * Fills every label from userInfoModel and derives the school label from DiscoverCache. It
     * also runs again after SchoolManageActivity returns, so any label reflects the latest
     * in-memory edits.
     */
    private fun setUI() {
        // 用户的个人信息
        imageId = userInfoModel.profilePic?.let { it.getImageIdFromJson() }
        tv_nick_display.text = userInfoModel.nickName
        tv_id_display.text = "@ ${userInfoModel.userId}"
        tv_bio_display.text = if (TextUtils.isEmpty(userInfoModel.userBio)) "" else userInfoModel.userBio
        tv_gender_display.text = if (TextUtils.isEmpty(userInfoModel.gender)) "" else userInfoModel.gender
        // A null profilePic is passed as an empty string to loadUserAvatar.
        loadUserAvatar(this, iv_avatar, userInfoModel.profilePic?:"")
        
        // 检查用户学校认证状态
        val userSchools = DiscoverCache.getUserSchools()
        // find returns the first matching school or null. Both lookups scan the full list so the
        // when below can rank the results.
        val verifiedSchool = userSchools.schoolsList.find { 
            it.status == UserSchool.VerifyStatus.VERIFY_STATUS_VERIFIED 
        }
        val verifyingSchool = userSchools.schoolsList.find { 
            it.status == UserSchool.VerifyStatus.VERIFY_STATUS_VERIFYING 
        }
        
        when {
            // Verified outranks verifying: a list with one verified and one verifying school shows
            // "Verified". Only a list with neither status, including an empty list, shows
            // "Unverified".
            verifiedSchool != null -> {
                // 已认证
                tvSchoolVerificationStatus.text = "Verified"
                tvSchoolVerificationStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1BD0B0))
            }
            verifyingSchool != null -> {
                // 审核中
                tvSchoolVerificationStatus.text = "Verifying"
                tvSchoolVerificationStatus.setTextColor(ContextCompat.getColor(this, R.color.color_F5A623))
            }
            else -> {
                // 没有认证
                tvSchoolVerificationStatus.text = "Unverified"
                tvSchoolVerificationStatus.setTextColor(ContextCompat.getColor(this, R.color.color_E63948))
            }
        }
    }

    /**
     * Besides wiring clicks, this sets the white status bar and the title. Every clickable row
     * goes to the single onClick below.
     */
    private fun initListener() {
        //main_white status bar
        setMainWhiteStatusBar()

        tv_title.text = "Personal Profile"

        //set listener
        tv_qr.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        tv_id.setOnClickListener(this)
        tv_gender.setOnClickListener(this)
        tv_bio.setOnClickListener(this)
        tv_nickname.setOnClickListener(this)
        iv_avatar.setOnClickListener(this)
        tv_picture.setOnClickListener(this)
        tv_social.setOnClickListener(this)
        llSchoolVerification.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        //防止重复点击,连续点击会打开多次activity
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return
        }
        // Debounce: lastClickTime starts at 0, so the first click passes. With lastClickTime at
        // 10_000 ms, a click at 10_500 returns early (500 < 800) and leaves the reference
        // unchanged. A click at 10_800 is accepted and becomes the new reference.
        lastClickTime = System.currentTimeMillis()

        // A null view has a null id and matches no branch.
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.tv_id -> {
                handleId()
            }

            R.id.tv_gender -> {
                handleGender()
            }

            R.id.tv_bio -> {
                handleBio()
            }

            R.id.tv_nickname -> {
                val intent = Intent(this@PersonalDetailActivity, MineShellActivity::class.java)
                // app_data picks which page MineShellActivity shows.
                intent.putExtra("app_data", MineShellActivity.TYPE_NICK_NAME)
                // The editor's result_data replaces the nickname. A missing extra becomes an empty
                // string, which is still shown and stored. A null result Intent changes nothing,
                // and errors are ignored.
                RxActivityResult.on(this)
                    .startIntent(intent)
                    .map { result -> result.data() }
                    .`as`(bindToLifecycle())
                    .subscribe({ resultData: Intent? ->
                        if (resultData != null) {
                            val resultStr = resultData.getStringExtra("result_data") ?: ""
                            tv_nick_display.text = resultStr
                            userInfoModel.nickName = resultStr
                            // Tells the caller the profile changed. The result stays set even if a
                            // later edit fails.
                            setResult(Activity.RESULT_OK)
                        }
                    }, {

                    })

            }

            R.id.tv_picture -> {
                setupDialog()
            }

            R.id.iv_avatar -> {
                // Leaves onClick when no image id is known, so the preview only opens for an
                // avatar whose id was parsed or uploaded.
                val previewImageId = imageId ?: return
                val rect = Rect()
                //获取头像在屏幕上的位置
                iv_avatar.getGlobalVisibleRect(rect)

                // The file type is assigned on AppPreviewActivity before start(), so it is already
                // in place when the preview opens with the avatar id and its on-screen rect.
                AppPreviewActivity.fileType = GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_ORIGINAL
                PreviewBuilder.from(this@PersonalDetailActivity)
                    .setData(arrayListOf(DefaultThumbInfo(previewImageId, rect, "", true)))
                    .to(AppPreviewActivity::class.java)
                    .setCurrentIndex(0)
                    .setSingleFling(true)
                    .start()
            }

            R.id.tv_qr -> {
                // v cannot be null here because its id matched this branch.
                NewMyQrCodeActivity.start(v!!.context, 0, null)
            }

            R.id.tv_social -> {
                // Once AddSocialMediaActivity emits, the social media list is read again from
                // KVCacheManager, copied into userInfoModel and saved. Without the copy, the save
                // in onPause would write the older list from userInfoModel back over the new one.
                AddSocialMediaActivity.launchForResultObservable(this)
                    .`as`(bindToLifecycle())
                    .subscribe({ _ ->
                        val socialMediaList = KVCacheManager.getUserInfo().socialMedia
                        userInfoModel?.apply {
                            socialMedia = socialMediaList
                            KVCacheManager.updateUserInfo(this)
                        }
                    })
            }
            
            // Whatever SchoolManageActivity returns, setUI runs again so the verification label
            // reloads from DiscoverCache. Errors are ignored.
            R.id.llSchoolVerification -> {
                // 打开学校管理页面
                RxActivityResult.on(this)
                    .startIntent(Intent(this, SchoolManageActivity::class.java))
                    .`as`(bindToLifecycle())
                    .subscribe({ setUI() }, { })
            }
        }
    }


    //处理点击了id
    private fun handleId() {
        // The editor page is chosen by app_data, and the current id goes in as page_data.
        val intent = Intent(this@PersonalDetailActivity, MineShellActivity::class.java)
        // The current id goes in as page_data.
        intent.putExtra("app_data", MineShellActivity.TYPE_SET_ID)
        intent.putExtra("page_data", userInfoModel.userId)
        // Bound with AutoDispose directly until ON_DESTROY, so a result that arrives while paused
        // is still applied.
        RxActivityResult.on(this)
            .startIntent(intent)
            .map { result -> result.data() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
            .subscribe({ resultData: Intent? ->
                if (resultData != null) {
                    val resultStr = resultData.getStringExtra("result_data") ?: ""
                    // An empty id is ignored, unlike the nickname. A non-empty id updates the
                    // label and the model, and raises userIdUpdateTimes by one, for example from 0
                    // to 1 after the first change.
                    if (!TextUtils.isEmpty(resultStr)) {
                        tv_id_display.text = "@ $resultStr"
                        userInfoModel.userId = resultStr
                        userInfoModel.userIdUpdateTimes++
                        setResult(Activity.RESULT_OK)
                    }
                }
            }, {

            })

    }

    //处理点击了gender
    private fun handleGender() {
        // GenderChosenActivity receives the current gender as app_data and returns its choice as
        // result_data.
        val intent = Intent(this@PersonalDetailActivity, GenderChosenActivity::class.java)
        intent.putExtra("app_data", userInfoModel.gender)

        RxActivityResult.on(this)
            .startIntent(intent)
            .map { result -> result.data() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
            .subscribe({ resultData: Intent? ->
                if (resultData != null) {
                    val resultStr = resultData.getStringExtra("result_data")
                    // Only a non-empty gender is accepted, so the non-null assertion below holds.
                    if (!TextUtils.isEmpty(resultStr)) {
                        tv_gender_display.text = resultStr
                        userInfoModel.gender = resultStr!!
                        setResult(Activity.RESULT_OK)
                    }
                }
            }, {
                LogUtils.e("handleGender failed ===>${it.message}")
            })
    }

    //处理点击了bio
    private fun handleBio() {
        // The current bio goes in as page_data, and the editor's result replaces it.
        val intent = Intent(this@PersonalDetailActivity, MineShellActivity::class.java)
        // The current bio goes in as page_data.
        intent.putExtra("app_data", MineShellActivity.TYPE_BIO)
        intent.putExtra("page_data", userInfoModel.userBio)
        RxActivityResult.on(this)
            .startIntent(intent)
            .map { result -> result.data() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
            .subscribe({ resultData: Intent? ->
                if (resultData != null) {
                    val resultStr = resultData.getStringExtra("result_data")
                    // Unlike id and gender, an empty bio is stored and shown, so clearing the bio
                    // works.
                    userInfoModel.userBio = resultStr!!
                    tv_bio_display.text = resultStr
                    setResult(Activity.RESULT_OK)
                } else {
                    // A null result Intent is only logged, and the bio stays unchanged.
                    LogUtils.e("RxActivityResult handle Bio返回的数据为空")
                }
            }, {
                LogUtils.e("RxActivityResult handle Bio error==>${it.message}")
            })
    }

    /**
     * Builds a new dialog on every tap. The ids 0 and 1 are what onBottomSelect switches on.
     */
    private fun setupDialog() {
        //选择弹框
        bottomSelectDialog = BottomSelectDialog.newInstance(
            listOf(
                BottomSelectDialogModel(
                    0,
                    "Camera",
                    R.color.register_black
                ),
                BottomSelectDialogModel(
                    1,
                    "Choose from Album",
                    R.color.register_black
                )
            )
        )
        bottomSelectDialog?.setOnBottomSelectListener(object :
            BottomSelectDialog.OnBottomSelectListener {
            override fun onBottomSelect(selectModel: BottomSelectDialogModel) {
                when (selectModel.id) {
                    0 -> {

                        // The camera is refused while App reports an ongoing call. The user only
                        // gets a toast.
                        if (App.instance.getIsCalling()) {
                            this@PersonalDetailActivity.toast(getString(R.string.In_the_call),"hint")
                        } else {
                            openCameraWithPermission()
                        }
                    }

                    1 -> {
                        chooseWithPermission()
                    }
                }
            }
        })
        //显示弹框
        bottomSelectDialog?.show(supportFragmentManager, "tag")
    }

    /**
     * Requests storage only, then opens the gallery once it is granted. A denial that isn't
     * permanent does nothing, so the user can simply tap again.
     */
    private fun chooseWithPermission() {
        PermissionUtils.permission(PermissionConstants.STORAGE)
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    choose()
                }

                override fun onDenied(
                    permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>
                ) {
                    if (permissionsDeniedForever.isNotEmpty()) {
                        //永久拒绝了
                        showPermissionDeniedDialog("To continue, you have to enable storage permission for FenneLin in system settings.")
                    }
                }
            })
            .request()
    }


    private fun openCameraWithPermission() {

        //没有权限就去获取权限
        PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE)
            .callback(object : PermissionUtils.FullCallback {
                // Once granted, CAMERA and WRITE_EXTERNAL_STORAGE are both checked again against
                // the app context. If either is missing, the settings dialog shows instead of the
                // camera.
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    //是否有相机权限
                    val hasCameraPerMission = ContextCompat.checkSelfPermission(
                        Utils.getApp(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED

                    //是否有操作sd的权限
                    val hasSdPermission = ContextCompat.checkSelfPermission(
                        Utils.getApp(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED

                    //如果都拥有权限
                    if (hasCameraPerMission && hasSdPermission) {
                        openCamera()
                    } else {
                        //提示去获取权限
                        showPermissionDeniedDialog("To continue, you have to enable camera, storage access for FenneLin in system settings.")
                    }
                }

                override fun onDenied(
                    permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>
                ) {
                    // Only a permanent denial sends the user toward system settings. A plain
                    // denial returns silently.
                    if (permissionsDeniedForever.isNotEmpty()) {
                        //永久拒绝了
                        showPermissionDeniedDialog("To continue, you have to enable camera, storage access for FenneLin in system settings.")
                    }
                }
            })
            .request()
    }


    /**
     * "Setting" dismisses the dialog and opens this app's system details page. "Cancel" only
     * closes it.
     */
    private fun showPermissionDeniedDialog(content: String) {
        MaterialDialog(this).show {
            message(text = content)
            positiveButton(text = "Setting") {
                it.dismiss()
                PermissionUtils.launchAppDetailsSettings()
            }
            negativeButton(text = "Cancel")
        }
    }

    /**
     * Opens the camera for a single image with a 1:1 crop and compression. The result comes back
     * to onActivityResult under request code 909.
     */
    private fun openCamera() {
        val mCropParameterStyle = PictureCropParameterStyle(
            ContextCompat.getColor(Utils.getApp(), R.color.black),
            ContextCompat.getColor(Utils.getApp(), R.color.black),
            Color.parseColor("#393a3e"),
            ContextCompat.getColor(Utils.getApp(), R.color.white), false
        )
        PictureSelector.create(this@PersonalDetailActivity)
            .openCamera(PictureMimeType.ofImage())
            .enableCrop( true )
            .theme(R.style.picture_loop_done_style)                        //选择面板样式
            .loadImageEngine(GlideEngine.createGlideEngine())
            .imageSpanCount(4)
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(true)
            .setPictureCropStyle(mCropParameterStyle)
            .previewVideo(true)
            .isCamera(false)
            .isZoomAnim(true)
            .enableCrop(true)
            .withAspectRatio(1, 1)
            .compress(true)
            .previewEggs(false)
            .cropCompressQuality(90)
            .minimumCompressSize(100)
            .synOrAsy(true)
            .forResult(909)

    }

    /**
     * Opens the gallery for one image with a 1:1 crop, compression and portrait orientation. The
     * result comes back under request code 188.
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
            .isCamera(false)
            .isZoomAnim(true)
            .enableCrop(true)
            .compress(true)
            .previewEggs(false)
            .isCompress(true)
            .isPageStrategy(true, true)
            .isEnableCrop(true)
            .cutOutQuality(90)
            .minimumCompressSize(200)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .synOrAsy(true)
            .forResult(188)
    }

    /**
     * Any result other than RESULT_OK leaves the avatar untouched. Request codes 188 and 909 match
     * choose and openCamera and share the same handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            188 -> {
                // Takes the first entry of the picker result, since both pickers run in
                // single-selection mode.
                val media = PictureSelector.obtainMultipleResult(data)[0]
                // Path choice: cropped but not compressed uses cutPath, any compressed image uses
                // compressPath, and otherwise the original is used, preferring androidQToPath when
                // it is non-empty. For example, isCut = true with isCompressed = true picks
                // compressPath.
                val imagePath = if (media.isCut && !media.isCompressed) {
                    // 裁剪过
                    media.cutPath
                } else if (media.isCompressed || media.isCut && media.isCompressed) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    media.compressPath
                } else {
                    // 原图
                    if (!TextUtils.isEmpty(media.androidQToPath)) media.androidQToPath
                    else media.path
                }

                // The new image is shown before the upload finishes. If the upload fails,
                // uploadImage reloads the old avatar.
                iv_avatar.loadImageFromPath(imagePath, true)
                uploadImage(imagePath)
            }

            909 -> {
                // Camera results go through the same path choice as gallery results.
                val media = PictureSelector.obtainMultipleResult(data)[0]
                val imagePath = if (media.isCut && !media.isCompressed) {
                    // 裁剪过
                    media.cutPath
                } else if (media.isCompressed || media.isCut && media.isCompressed) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    media.compressPath
                } else {
                    // 原图
                    if (!TextUtils.isEmpty(media.androidQToPath)) media.androidQToPath
                    else media.path
                }

                iv_avatar.loadImageFromPath(imagePath, true)
                uploadImage(imagePath)
            }
        }
    }

    /**
     * Shows the loading popup while the file uploads. On success, the returned id becomes imageId
     * and goes to uploadUserProfile. The popup is dismissed right after that call subscribes, so
     * it closes before the profile update answers.
     */
    private fun uploadImage(imagePath: String) {
        loadingPopup.show()
        ApiNetManager.uploadUserPortrait(imagePath)
            .compose(RxHelper.singleModeThreadWithRetry())
            .`as`(bindToLifecycle())
            .subscribe(
                {
                    imageId = it
                    uploadUserProfile(it)
                    loadingPopup.dismiss()
                },
                {
                    loadingPopup.dismiss()
                    // On failure, the avatar falls back to the cached profilePic and a toast
                    // reports the error. imageId keeps its old value.
                    loadUserAvatar(this, iv_avatar, userInfoModel.profilePic ?: "")
                    this.toast("Upload failed", "hint")
                }
            )


    }

    /**
     * Local state changes before the network call. The in-memory profilePic and the saved login
     * result both take the large-picture form of the id. PortraitLoader entries under both id and
     * userId are then removed. The request itself passes null for every other constructor
     * argument.
     */
    private fun uploadUserProfile(imageId: String) {
        val model = UpdatePersonalInfoModel(null, null, imageId.toPicLarge, null,null)
        userInfoModel.profilePic = imageId.toPicLarge
        //1.更新当前loginResult的profilePic
        KVCacheManager.getLoginResult().apply {
            profilePic = imageId.toPicLarge
            KVCacheManager.saveLoginResult(this)
        }
        //2.清除头像缓存
        PortraitLoader.portraitCache.remove(userInfoModel.id)
        PortraitLoader.portraitCache.remove(userInfoModel.userId)

        ApiNetManager.updatePersonalInfo(model)
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(NetObserver<String>(
                {
                    // On success the friend-avatar record gets the new picture, the caller is told
                    // of the change, and a success toast shows. On failure the popup closes, but
                    // the local caches already hold the new picture.
                    updateFriendAvatar(userInfoModel.id,imageId.toPicLarge,this)
                    setResult(Activity.RESULT_OK)
                    loadingPopup.dismiss()
                    this.toast("", "success")
                },
                {
                    loadingPopup.dismiss()
                }
            ))
    }

    /**
     * When isShowImageWatcher is set, the floating window is hidden 200 ms after resume, with the
     * delayed call tied to the lifecycle.
     */
    override fun onResume() {
        super.onResume()
        if (isShowImageWatcher) {
            Observable.just<Int>(1)
                .delay(200, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle())
                .subscribe { FloatWindowManager.getInstance().hideWindow() }
        }
    }

    /**
     * Saves the edited userInfoModel every time the screen loses the foreground, including just
     * before it finishes.
     */
    override fun onPause() {
        super.onPause()
        KVCacheManager.updateUserInfo(userInfoModel)
    }

    /**
     * Posts event code 515 through EventBus before the base teardown, so other pages can reload
     * the profile after this screen closes.
     */
    override fun onDestroy() {
        //EventBus 通知其他页面个人资料已变更
        EventBus.getDefault().post(EventHelper.create(515))
        super.onDestroy()
    }
}
