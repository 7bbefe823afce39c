/*
 * Shows the user's notification switches, fills them from server settings fetched in onCreate, and
 * sends each tapped switch's new state to the server. While its request runs, the tapped switch is
 * disabled. On success, the message and sound choices are also applied to the NIMClient, and
 * localNotificationConfig is cached under "key_notification". On failure, the switch is flipped
 * back. localNotificationConfig is the state shared by the load path and the update path.
 */
package com.obrino.fennelin.me

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.google.android.material.switchmaterial.SwitchMaterial
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.mixpush.MixPushService
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.NimSDKOptionConfig
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.netmodule.model.profile.LocalNotificationConfigModel
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.common.http.UserRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack

import fennelin.api.user.v1.GetUserSettingsRequest
import fennelin.api.user.v1.GetUserSettingsResponse
import fennelin.api.user.v1.UpdateUserSettingsRequest
import fennelin.api.user.v1.UpdateUserSettingsResponse

/**
 * 我的通知
 */
class MeNotificationsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Read from the key-value cache on first use; when nothing is stored it starts with all four
     * flags true. Both the load and update callbacks change this same instance and then re-encode
     * it.
     */
    private val localNotificationConfig by lazy {
        KVCacheManager.run {
            decodeParcelable("key_notification", LocalNotificationConfigModel::class.java)
                ?: LocalNotificationConfigModel(true, true, true, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch starts as soon as the activity is created; until it answers, the switches keep
        // whatever state the layout gives them.
        requestUserSettings()
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this,true)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<SwitchMaterial>(R.id.switcher_message).setOnClickListener(this)
        findViewById<SwitchMaterial>(R.id.switcher_sound).setOnClickListener(this)
        findViewById<SwitchMaterial>(R.id.smCircleFollowers).setOnClickListener(this)
        findViewById<SwitchMaterial>(R.id.smCircleComments).setOnClickListener(this)
        findViewById<SwitchMaterial>(R.id.smCircleLikes).setOnClickListener(this)
        findViewById<SwitchMaterial>(R.id.smCirclePost).setOnClickListener(this)
        findViewById<SwitchMaterial>(R.id.smCircleRecommendedPosts).setOnClickListener(this)
    }

    /**
     * A SwitchMaterial flips its checked state before its click listener runs, so isChecked read
     * in requestUpdateUserSettings is already the new value the user chose.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.switcher_message -> {
                val switcherMessage = findViewById<SwitchMaterial>(R.id.switcher_message)
                requestUpdateUserSettings(switcherMessage)
            }
            R.id.switcher_sound -> {
                val switcherSound = findViewById<SwitchMaterial>(R.id.switcher_sound)
                requestUpdateUserSettings(switcherSound)
            }
            R.id.ivBack -> finish()
            R.id.smCircleFollowers -> requestUpdateUserSettings(findViewById<SwitchMaterial>(R.id.smCircleFollowers))
            R.id.smCircleComments -> requestUpdateUserSettings(findViewById<SwitchMaterial>(R.id.smCircleComments))
            R.id.smCircleLikes -> requestUpdateUserSettings(findViewById<SwitchMaterial>(R.id.smCircleLikes))
            R.id.smCirclePost -> requestUpdateUserSettings(findViewById<SwitchMaterial>(R.id.smCirclePost))
            R.id.smCircleRecommendedPosts -> requestUpdateUserSettings(findViewById<SwitchMaterial>(R.id.smCircleRecommendedPosts))
        }
    }

    /**
     * 更新用户设置
     */
    private fun requestUpdateUserSettings(iView: SwitchMaterial) {
        // Disabling blocks further taps until a callback re-enables the switch, so one request per
        // switch is in flight and the rollback in onError reverts the right state.
        iView.isEnabled = false
        val requestBuilder = UpdateUserSettingsRequest.newBuilder()
        // Only the field for the tapped switch is assigned; for example, turning off smCircleLikes
        // builds a request with enableNewCircleLikeNotification = false and no other field set.
        when (iView.id) {
            R.id.switcher_message -> {
                requestBuilder.enableMessageNotification = iView.isChecked
            }
            R.id.switcher_sound -> {
                requestBuilder.enableSound = iView.isChecked
            }
            R.id.smCircleFollowers -> {
                requestBuilder.enableNewCircleFollowerNotification = iView.isChecked
            }
            R.id.smCircleComments -> {
                requestBuilder.enableNewCircleCommentNotification = iView.isChecked
            }
            R.id.smCircleLikes -> {
                requestBuilder.enableNewCircleLikeNotification = iView.isChecked
            }
            R.id.smCirclePost -> {
                requestBuilder.enableNewPostNotification = iView.isChecked
            }
            R.id.smCircleRecommendedPosts -> {
                requestBuilder.enablePostRecommendationNotification = iView.isChecked
            }
        }
        val request = requestBuilder.build()
        UserRequest.getStub().updateUserSettings(request, object :
            OnResultCallBack<UpdateUserSettingsResponse>(this) {
            override fun onSuccess(value: UpdateUserSettingsResponse?) {
                iView.isEnabled = true
                // Only the message and sound switches have a local effect; for the five circle
                // switches this callback just re-enables the switch and re-saves the cached config
                // unchanged.
                when (iView.id) {
                    R.id.switcher_sound -> {
                        localNotificationConfig.run { enableSound = iView.isChecked }
                        // The ring flag is applied by loading the current status bar config,
                        // changing only ring and handing the whole object back to the NIMClient.
                        val statusBarNotificationConfig =
                            NimSDKOptionConfig.loadStatusBarNotificationConfig()
                        statusBarNotificationConfig.ring = iView.isChecked
                        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig)
                    }
                    R.id.switcher_message -> {
                        localNotificationConfig.run { enableNotification = iView.isChecked }
                        //推送消息
                        NIMClient.toggleNotification(iView.isChecked)
                        // In-app notification display and the mix-push service are both set from
                        // the same checked value.
                        NIMClient.getService(MixPushService::class.java).enable(iView.isChecked)
                    }
                }

                // Written after every successful update, including the circle ones, so the cache
                // matches localNotificationConfig after any change made here.
                KVCacheManager.encode("key_notification", localNotificationConfig)
            }

            override fun onError(error: ErrorBean) {
                super.onError(error)
                // toggle() undoes the flip made by the tap; it changes the state from code, so it
                // does not trigger onClick or send another request.
                iView.toggle()
                iView.isEnabled = true
            }
        })
    }


    /**
     * 获取用户配置
     */
    private fun requestUserSettings() {
        showLoadingView()
        val requestUserSettings = GetUserSettingsRequest.newBuilder().build()
        UserRequest.getStub()
            .getUserSettings(requestUserSettings, object :
                OnResultCallBack<GetUserSettingsResponse?>(this) {
                override fun onSuccess(value: GetUserSettingsResponse?) {
                    dismissLoadingView()
                    // A null response leaves every switch and the cache as they were; only the
                    // loading view is dismissed.
                    value?.run {
                        //更新状态
                        findViewById<SwitchMaterial>(R.id.switcher_message).isChecked =
                            settings.notification.enableMessageNotification
                        // Setting isChecked from code does not fire the click listener, so filling
                        // the seven switches sends no update requests.
                        findViewById<SwitchMaterial>(R.id.switcher_sound).isChecked =
                            settings.notification.enableSound
                        findViewById<SwitchMaterial>(R.id.smCircleFollowers).isChecked =
                            settings.notification.enableNewCircleFollowerNotification
                        findViewById<SwitchMaterial>(R.id.smCircleComments).isChecked =
                            settings.notification.enableNewCircleCommentNotification
                        findViewById<SwitchMaterial>(R.id.smCircleLikes).isChecked =
                            settings.notification.enableNewCircleLikeNotification
                        findViewById<SwitchMaterial>(R.id.smCirclePost).isChecked =
                            settings.notification.enableNewPostNotification
                        findViewById<SwitchMaterial>(R.id.smCircleRecommendedPosts).isChecked =
                            settings.notification.enablePostRecommendationNotification
                        //更新用户离线缓存数据
                        localNotificationConfig.run {
                            // Only the message and sound flags are mirrored into the cache; the
                            // five circle settings are not cached here.
                            enableNotification = settings.notification.enableMessageNotification
                            enableSound = settings.notification.enableSound
                        }
                        KVCacheManager.encode("key_notification", localNotificationConfig)
                    }
                }

                override fun onError(error: ErrorBean) {
                    super.onError(error)
                    // On failure the switches keep their current state and no cached values
                    // change.
                    dismissLoadingView()
                }
            })
    }


    override fun getLayoutId() = R.layout.activity_me_notification

}
