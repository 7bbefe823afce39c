/*
 * A QR-scanning screen built on a capture base class. Text from the camera, or decoded from a
 * gallery image, goes through onResultCallback. That method sends invitation links to a user or
 * group lookup, sends login payloads to a confirmation screen, and restarts the preview for
 * anything else. A LifecycleRegistry driven by hand on create, resume and destroy lets the Rx
 * subscriptions bound with bindToLifecycle end with the screen. Picking from the gallery asks for
 * storage permission, then returns through onActivityResult to a background decode, and the flash
 * button switches torch mode on the camera held by the capture manager.
 */
package com.obrino.fennelin.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.king.zxing.CaptureActivity
import com.king.zxing.util.CodeUtils
import com.fennelin.sdk.utils.JsonUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.netease.nim.uikit.support.StatusBarUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.queryFriendById
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.NewDiscoverHelper
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.contact.ScanContactResultModel
import com.obrino.fennelin.netmodule.model.login.ScanLoginResultModel
import com.obrino.fennelin.ui.activity.login.ScanLoginActivity
import com.obrino.fennelin.ui.activity.profile.NewMyQrCodeActivity
import com.obrino.fennelin.utils.GlideEngine
import com.obrino.fennelin.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

const val REQUEST_PERMISSION_CAMERA = 0x00000064

class ScanActivity : CaptureActivity(), View.OnClickListener, LifecycleOwner {
    override fun getLayoutId(): Int {
        return R.layout.activity_scan_layout
    }

    /**
     * Changed only by the ll_scan branch of onClick; false means the next tap turns the torch on
     * and shows the blue icon, true means it turns it off.
     */
    private var isFlashLightOn = false

    override fun initUI() {
        super.initUI()
        setStatusBarColor(R.color.fa)
        // Moves the hand-driven registry to CREATED; the property is declared lower down but is
        // set when the object is built, so it already exists here.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_share).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_scan).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_save).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.ll_share -> NewMyQrCodeActivity.start(v!!.context, 0, null)
            R.id.ll_save -> {
                // On grant the gallery picker opens; on any denial a dialog offers the app's
                // system settings page instead.
                PermissionUtils.permission("STORAGE")
                        .callback(object : PermissionUtils.FullCallback {
                            override fun onGranted(permissionsGranted: MutableList<String>) {
                                choose()
                            }

                            override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                                MaterialDialog(this@ScanActivity)
                                        .message(R.string.str_grant_storage)
                                        .positiveButton(text = "Setting") {
                                            it.dismiss()
                                            // Nothing checks the permission again on return from
                                            // settings; the user must tap save again.
                                            PermissionUtils.launchAppDetailsSettings()

                                        }.negativeButton(text = "Cancel")
                                        .show()
                            }

                        }).request()

            }
            R.id.ll_scan -> {
                if (!isFlashLightOn) {
                    isFlashLightOn = true
                    findViewById<ImageView>(R.id.iv_scan).setImageResource(R.drawable.icon_flash_light_blue)
                    openFlash()
                } else {
                    isFlashLightOn = false
                    findViewById<ImageView>(R.id.iv_scan).setImageResource(R.drawable.scan_flash_light_selector)
                    offFlash()
                }

            }
        }
    }

    /**
     * The class itself sends only ON_CREATE, ON_RESUME and ON_DESTROY; getLifecycle returns this
     * registry, so every bindToLifecycle(this) call in this class depends on these events.
     */
    private val mLifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return mLifecycleRegistry
    }


    /**
     * Assigning systemUiVisibility replaces any flags set earlier instead of adding to them;
     * StatusBarUtil then applies the colour resource.
     */
    fun setStatusBarColor(color: Int) {
        val window = window
        val decorView = window.decorView
        //让应用的主体内容占用系统状态栏的空间，并使用深色的状态栏图标
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        decorView.systemUiVisibility = option
        StatusBarUtil.setStatusBarColor(this, color)
    }


    /**
     * Returns true when this class has dealt with the result; other cases defer to the base class
     * for the return value.
     */
    override fun onResultCallback(result: String?): Boolean {
        LogUtils.e("扫描二维码的结果===>$result")
        if (!TextUtils.isEmpty(result)) {
            if (result?.contains("fennelin.us/invitation") == true) {
                //获取分享的邀请码
                val startIndex = (result.indexOf("fennelin.us/invitation") + "fennelin.us/invitation/".length).coerceAtMost(result.length)
                var code = result.substring(startIndex, result.length)

                // A leading digit picks the target: 0abc becomes abc and goes to the user lookup,
                // 1abc becomes abc and goes to the group lookup. Because startsWith has already
                // matched, replaceFirst removes exactly that leading digit.
                if (code.startsWith("0")) { // 个人
                    code = code.replaceFirst("0", "")
                    //通过邀请码请求网络
                    getLinkUserInfo(code)
                } else if (code.startsWith("1")) { // 群
                    code = code.replaceFirst("1", "")
                    NewDiscoverHelper.getGroupByLink(this, code, 1) {
                        finish()
                    }
                } else { // 直接返回的群
                    NewDiscoverHelper.getGroupByLink(this, code, 1) {
                        finish()
                    }
                }

                // The screen is not closed here; it closes in the group callbacks or after the
                // user lookup succeeds.
                return true
            } else if (result?.contains("sequence") == true) { //登录的二维码
                val loginResult = JsonUtil.getObjectFromJson(result, ScanLoginResultModel::class.java)
                if (loginResult != null) {
                    ScanLoginActivity.start(this, loginResult)
                }
                finish()
                return true
            } else {
                // Unrecognised text keeps the scanner running. Only when captureHelper is null
                // does control fall through to the base class.
                if (null != captureHelper) {
                    captureHelper.restartPreviewAndDecode()
                    return true
                }
            }
        } else {
            // An empty or null result shows the error dialog and still takes its return value from
            // the base class.
            showErrorDialog()
        }
        return super.onResultCallback(result)
    }

    private fun getLinkUserInfo(code: String?) {
        // A null code becomes an empty string. The request runs on the io scheduler and is
        // observed on the main thread, and the subscription is disposed through the hand-driven
        // lifecycle.
        ApiNetManager.getLinkUserInfo(code.orEmpty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle<BaseModel<ScanContactResultModel>>(this))
                .subscribe(LoadingNetObserver(this, true, false, { it: ScanContactResultModel ->
                    handleUserInfo(it)
                }) {
                    // A failure message of Error is shown as Invalid Code; every other message is
                    // shown as it came.
                    when (it) {
                        "Error" -> {
                            toast("Invalid Code", "hint")
                        }
                        else -> {
                            toast(it, "hint")
                        }
                    }
                })
    }


    private fun handleUserInfo(it: ScanContactResultModel) {
        // In both branches the friend detail screen opens with the scanned id and tag 2, then this
        // screen closes.
        queryFriendById(this, it.id) { friendsModel: FriendsModel? ->
            if (friendsModel == null) {
                NewFriendDetailActivity.start(this, it.id, false, "2")
                finish()
            } else {
                NewFriendDetailActivity.start(this, it.id, false, "2")
                finish()
            }
        }
    }

    /**
     * Asks for a single image with no camera button, cropping or compression; the choice comes
     * back to onActivityResult under CHOOSE_REQUEST.
     */
    private fun choose() {
        PictureSelector.create(this)
                .openGallery(PictureConfig.TYPE_IMAGE)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_loop_done_style)//主题样式(不设置为默认样式)
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)//是否可预览图片 true or false
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .previewVideo(false)//是否可预览视频 true or false
                .videoMaxSecond(15)
                .enablePreviewAudio(false) //是否可播放音频 true or false
                .isCamera(false)//是否显示拍照按钮 true or false
                .enableCrop(false)//是否裁剪
                .compress(false)//是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)//是否显示gif图片 true or false
                .isPageStrategy(true, true)//分页模式
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)//小于多少kb的图片不压缩
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is handled, so cancelling the picker does nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    var url = ""
                    // On Android Q and later the library's androidQToPath is read, otherwise path;
                    // only the first entry is used because the picker allows a single choice.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        url = PictureSelector.obtainMultipleResult(data)[0].androidQToPath
                    } else {
                        url = PictureSelector.obtainMultipleResult(data)[0].path
                    }
                    // An empty path is dropped with no message.
                    if (url.isNotEmpty()) {
                        parseImage(url)
                    }
                }

            }
        }
    }

    private fun parseImage(url: String?) {
        // Decoding runs on the io scheduler and its text goes back through onResultCallback. In
        // RxJava 2 a null from map is an error, so that case also reaches showErrorDialog.
        Observable.just(url)
                .map {
                    CodeUtils.parseCode(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle(this))
                .subscribe({
                    onResultCallback(it)
                }) {
                    showErrorDialog()
                }
    }

    private fun showErrorDialog() {
        MaterialDialog(this)
                .message(text = "QR Code not found")
                .positiveButton(text = "OK")
                .show()
    }


    private fun offFlash() {
        // Reads the camera's parameters, sets the flash mode and writes them back; if no camera is
        // open, nothing changes.
        val cameraManager = cameraManager
        var parameters: Camera.Parameters? = null
        val camera = cameraManager?.openCamera?.camera
        if (camera != null) {
            parameters = camera.parameters
        }
        parameters?.flashMode = Camera.Parameters.FLASH_MODE_OFF
        camera?.parameters = parameters
    }

    private fun openFlash() {
        // Same steps as offFlash, but with torch mode, which keeps the flash lit during preview.
        val cameraManager = cameraManager
        var parameters: Camera.Parameters? = null
        val camera = cameraManager?.openCamera?.camera
        if (camera != null) {
            parameters = camera.parameters
        }
        parameters?.flashMode = Camera.Parameters.FLASH_MODE_TORCH
        camera?.parameters = parameters
    }

    override fun onResume() {
        super.onResume()
        // LifecycleRegistry passes through STARTED on its way to RESUMED. No pause or stop is ever
        // sent, so the registry stays RESUMED while the screen is in the background.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        // Camera permission is checked on every resume; without it the screen closes.
        if (ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            finish()
        }
    }

    override fun onDestroy() {
        // Sent before super.onDestroy, so lifecycle-bound subscriptions are disposed before the
        // base class tears down.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}
