/*
 * Completes a new account's profile by collecting a name, a gender and an optional avatar, then
 * uploads them and moves on to school email verification. On start, initData logs into IM and
 * stores the login token. A touch on tvDone runs requestSubmit, which checks the inputs and then
 * follows one of two paths. With no picked picture, requestPermission first saves a bundled
 * default avatar to disk and then calls uploadImage. With a picture, uploadImage runs directly.
 * uploadImage passes the returned image id to uploadUserProfile. imagePath and curSelectedGender
 * are the state shared between these steps.
 */
package com.obrino.fennelin.school.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import com.blankj.utilcode.util.ImageUtils
import com.fennelin.sdk.AppConstants
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.utils.upload.AndroidFileUtils
import com.netease.nimlib.sdk.auth.LoginInfo
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.cache.CircleCache
import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.im.NimLoginTool
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel
import com.obrino.fennelin.netmodule.model.other.UpdatePersonalInfoModel
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.school.contract.ProfileSetupContract
import com.obrino.fennelin.school.presenter.ProfileSetupPresenter
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.utils.loadImageFromPath
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.common.PhotoUtils

import kotlinx.android.synthetic.main.activity_profile_setup.*

import org.json.JSONObject

class ProfileSetupActivity : BaseMvpActivity<ProfileSetupContract.View, ProfileSetupContract.Presenter>(),
    ProfileSetupContract.View, View.OnClickListener {

    override var mPresenter: ProfileSetupContract.Presenter = ProfileSetupPresenter(this)

    /**
     * Empty means no avatar is chosen. onActivityResult sets it, ivDelete clears it, and
     * requestPermission points it at the default avatar file.
     */
    private var imagePath: String = ""
    /**
     * Lazy, so the cached login result is first read when initData runs loginIM.
     */
    private val newLoginResult: NewLoginResultModel by lazy { KVCacheManager.getLoginResult() }

    /**
     * Written by requestSubmit and read later by uploadUserProfile once the uploads succeed.
     */
    private var curSelectedGender: String = ""

    override fun initData() {
        // IM login uses the account id and imToken from the same cached result whose token is then
        // put in NetConstants.TOKEN for the API calls made on submit.
        loginIM()
        //把创建账号产生的token存了
        NetConstants.TOKEN = newLoginResult.token
    }

    private fun loginIM() {
        val account: String? = newLoginResult.id
        val oauthCode: String? = newLoginResult.imToken
        // The Boolean argument is ignored, so observers are registered whenever the callback runs.
        val onRTMConnectSuccess = { _: Boolean ->
            App.instance.registerObservers(true)
        }
        NimLoginTool.loginIM(LoginInfo(account, oauthCode), onRTMConnectSuccess)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_profile_setup
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtil.darkMode(this, true)
        inputViewName.setHint("No fake names \uD83D\uDE09")
        inputViewName.setMaxLength(30)
        // Any edit to the name or gender hides tvError, so an old validation message does not stay
        // visible.
        inputViewName.setListener(fun() {
            tvError.visibility = View.GONE
        })
        rbGender.setListener(fun() {
            tvError.visibility = View.GONE
        })
        flAddPicture.setOnClickListener(this)
        rlPicture.visibility = View.GONE
        ivDelete.setOnClickListener(this)
        tvError.visibility = View.GONE
        // Submits on ACTION_DOWN and returns false, so the touch is not consumed. Android skips a
        // view's touch listener while the view is disabled, so setting tvDone.isEnabled to false
        // during an upload stops repeat submits.
        tvDone.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                requestSubmit()
            }
            false
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivDelete -> {
                // Clearing the path makes the next submit fall back to the default avatar.
                this.imagePath = ""
                flAddPicture.visibility = View.VISIBLE
                rlPicture.visibility = View.GONE
            }
            R.id.flAddPicture -> {
                PhotoUtils.openCameraOrAlbum(this)
            }
        }
    }

    /**
     * Both checks add to one message. For example, an empty name and no gender shows the name
     * message and the gender message on separate lines, and nothing is uploaded.
     */
    private fun requestSubmit() {
        // 名字检测
        var errorMsg = if (TextUtils.isEmpty(inputViewName.getContent())) {
            "Your name needs to be longer than 1 character"
        } else {
            ""
        }
        curSelectedGender = rbGender.getCurSelectedGender()
        // 性别检测
        errorMsg = if (TextUtils.isEmpty(curSelectedGender)) {
            "$errorMsg\nYou haven’t selected your gender"
        } else {
            errorMsg
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            tvError.text = errorMsg
            tvError.visibility = View.VISIBLE
            return
        }
        // With no picked picture, the default avatar has to be written to a file before it can be
        // uploaded.
        if (TextUtils.isEmpty(imagePath)) {
            requestPermission()
        } else {
            uploadImage()
        }
    }

    /**
     * 未选择头像时，把默认头像保存到用户头像路径，保存成功后再上传
     */
    @SuppressLint("CheckResult")
    private fun requestPermission() {
        // The bundled drawable is decoded and saved as a PNG at quality 100 to the fixed avatar
        // path, and uploadImage runs only if the save succeeds.
        loadingView.show()
        tvDone.isEnabled = false

        val path = AppConstants.EXTERNAL_PATH_USER_AVATAR
        // imagePath is set before saving so uploadImage reads the new file. It is reset on error
        // so the next submit tries the save again.
        this.imagePath = path
        val bitmap = BitmapFactory.decodeResource(App.instance.resources, R.drawable.icon_avatar_upload)
        AndroidFileUtils.saveImageToPrivateFileObservable(path, bitmap, 100, Bitmap.CompressFormat.PNG)
            .`as`(bindToLifecycle(this))
            .subscribe(
                {
                    uploadImage()
                },
                {
                    // The error branch restores the loading view and tvDone so the user can submit
                    // again.
                    this.imagePath = ""
                    loadingView.dismiss()
                    tvDone.isEnabled = true
                    ToastUtils.showError(it.message)
                }
            )
    }

    private fun uploadImage() {
        loadingView.show()
        tvDone.isEnabled = false

        // The size is read from the local file before uploading. It is an array of width then
        // height, later turned into strings for ImageRequestModel.
        val size = ImageUtils.getSize(imagePath)

        ApiNetManager.uploadUserPortrait(imagePath)
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe(
                {
                    // The id returned by the portrait upload becomes the image reference in the
                    // profile update.
                    uploadUserProfile(it, size)
                },
                {
                    loadingView.dismiss()
                    tvDone.isEnabled = true
                    ToastUtils.showError(it.message)
                }
            )
    }

    private fun uploadUserProfile(imageId: String, size: IntArray) {
        val name = inputViewName.getContent()
        // For example, a 200x300 image gives width "200" and height "300". The model is serialized
        // to a JSON string and sent as the avatar field, with the last two fields left null.
        val imageRequestModel = ImageRequestModel(size[0].toString(), size[1].toString(), imageId)
        val updatePersonalInfoModel = UpdatePersonalInfoModel(
            curSelectedGender, name, JsonUtil.getStringFromObject(
                imageRequestModel,
                ImageRequestModel::class.java
            ), null, null
        )
        ApiNetManager.updatePersonalInfo(updatePersonalInfoModel)
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe(
                NetObserver<String>({
                    // On success, the user id is stored, the login status is set to 999, tracking
                    // is identified by user id, and both after-register guide flags are turned on.
                    // Only then does the next screen open.
                    AppDatabase.setUserId(newLoginResult.id)
                    KVCacheManager.setLoginStatus(999)
                    MixTrack.getInstance().identify(newLoginResult.id)
                    KVCacheManager.encode(CircleCache.showAfterRegisterGuideChats(), true)
                    KVCacheManager.encode(CircleCache.showAfterRegisterGuideSchool(), true)

                    // tvDone stays disabled on success because the activity finishes right after
                    // starting the verification screen.
                    startActivity(Intent(this, SchoolEmailVerifyFirstActivity::class.java))
                    loadingView.dismiss()
                    ToastUtils.showSuccess()
                    finish()

                    // The registration event is built after finish(). finish() only asks for the
                    // activity to close, so this code still runs.
                    val eventProperties = JSONObject()
                    eventProperties.put("\$name", name)
                    eventProperties.put("profile_pic_set", true)
                    eventProperties.put("loop_id", newLoginResult.id)
                    eventProperties.put("\$created", System.currentTimeMillis())
                    eventProperties.put("bio_set", false)
                    eventProperties.put("download_method", "Google Play")
                    eventProperties.put("phone_set", true)
                    MixTrack.getInstance().eventUpload("registered_sucessfull", eventProperties)
                }, {
                    // A failed profile update re-enables tvDone but keeps imagePath, so a retry
                    // uploads the same picture again.
                    loadingView.dismiss()
                    tvDone.isEnabled = true
                    ToastUtils.showError(it)
                })
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The path is empty when picking was cancelled or the result came from another request,
        // and then the screen is left unchanged.
        val path = PhotoUtils.getPathOnActivityResult(requestCode, resultCode, data)

        if (!TextUtils.isEmpty(path)) {
            this.imagePath = path
            rcivPicture.loadImageFromPath(imagePath, true)
            flAddPicture.visibility = View.GONE
            rlPicture.visibility = View.VISIBLE
        }
    }

    /**
     * Back goes to the home screen instead of finishing, so the user cannot return to the previous
     * step, and this screen stays in place.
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
     * Both animation flags are set before super.finish(), as onBackPressed does.
     */
    override fun finish() {
        noUseStartAnimation = true
        noUseFinishAnimation = true
        super.finish()
    }
}
