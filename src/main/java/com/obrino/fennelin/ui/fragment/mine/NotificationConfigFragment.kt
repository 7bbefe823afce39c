/*
 * Shows and edits the user's notification settings through four switches: message push, circle
 * push, sound and vibration. initView reads a remote personal config and a local notification
 * config from KVCacheManager, falling back to all-true defaults. It copies the remote circle flag
 * into the local model and sets each switch from that model before attaching listeners. Each
 * switch writes back into the local model and then drives a different target: the NIM SDK push
 * toggles, the server-side personal config, or the shared status-bar config. The local model is
 * written back to the cache on every onPause.
 */
package com.obrino.fennelin.ui.fragment.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.google.android.material.switchmaterial.SwitchMaterial
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.mixpush.MixPushService
import com.obrino.fennelin.NimSDKOptionConfig
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.model.profile.LocalNotificationConfigModel
import com.obrino.fennelin.netmodule.model.profile.PersonalConfigModel
import com.obrino.fennelin.ui.fragment.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class NotificationConfigFragment : BaseFragment() , View.OnClickListener
{

    // Built on first use by the sound or vibration subscriber; both mutate this one instance, so
    // each update sends the ring and vibrate flags together.
    private val statusBarConfig: StatusBarNotificationConfig by lazy {
        NimSDKOptionConfig.loadStatusBarNotificationConfig()
    }

    // Assigned a non-null value in initView and read with !! in onPause, so initView must run
    // before the first pause.
    private var localNotificationConfig: LocalNotificationConfigModel? = null

    // Server-side settings; only its circle flag is edited here, but the whole model is uploaded
    // and cached.
    private var remoteConfig: PersonalConfigModel? = null

    override fun initView()
    {
        requireView().findViewById<TextView>(R.id.tv_title).text=getString(R.string.notification_config_page_title)
        remoteConfig=KVCacheManager.decodeParcelable("key_general_setting", PersonalConfigModel::class.java)
        if (remoteConfig == null)
        {
            // Nothing cached yet: all eight flags default to true.
            remoteConfig = PersonalConfigModel( true, true, true, true,
                    true, true, true,true)
        }

        localNotificationConfig = KVCacheManager.decodeParcelable("key_notification", LocalNotificationConfigModel::class.java)
        if (localNotificationConfig == null)
        {
            localNotificationConfig = LocalNotificationConfigModel(
                    enableNotification = true,
                    enableCirclePush = true,
                    enableSound = true,
                    enableVibration = true)
        }

        // The remote circle flag overrides whatever circle flag the local cache held, so the
        // circle switch follows the server value.
        localNotificationConfig?.let {
            it.enableCirclePush=remoteConfig?.ifCircleNotifyPush ?:true
        }



        // Switch states are set before any listener is attached, so these assignments do not
        // trigger the handlers below.
        requireView().findViewById<SwitchMaterial>(R.id.switcher_message).isChecked = localNotificationConfig?.enableNotification
                ?: true
        requireView().findViewById<SwitchMaterial>(R.id.switcher_detail).isChecked = localNotificationConfig?.enableCirclePush
                ?: true
        requireView().findViewById<SwitchMaterial>(R.id.switcher_sound).isChecked = localNotificationConfig?.enableSound
                ?: true
        requireView().findViewById<SwitchMaterial>(R.id.switcher_vibrate).isChecked = localNotificationConfig?.enableVibration
                ?: true

        // Tapping a label toggles its switch through onClick, which fires the same handlers as
        // touching the switch.
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv_message).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_notification).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_detail).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_sound).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_vibrate).setOnClickListener(this)

        //消息推送
        requireView().findViewById<SwitchMaterial>(R.id.switcher_message)
                .setOnCheckedChangeListener { _, isChecked ->
                    localNotificationConfig?.enableNotification=isChecked
                    // Message push changes two things: the SDK's local notification toggle and,
                    // below, the mix-push service on the SDK side.
                    NIMClient.toggleNotification(isChecked)
                    doShiftMessageNotification(isChecked)
                }

        //圈子推送
        requireView().findViewById<SwitchMaterial>(R.id.switcher_detail)
            .checkedChanges().throttleLatest(1,TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(this))
            .subscribe { isChecked ->
                localNotificationConfig?.enableCirclePush=isChecked
                // Only the remote model is uploaded; it reaches the cache only after the server
                // accepts it.
                remoteConfig?.ifCircleNotifyPush=isChecked
                // checkedChanges emits the current state on subscribe, so this also uploads once
                // when the view is set up. throttleLatest keeps rapid taps to one upload per
                // second while still sending the final state.
                uploadConfig()
            }

        //声音设置
        requireView().findViewById<SwitchMaterial>(R.id.switcher_sound)
                .checkedChanges()
                .throttleLatest(800,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle(this))
                .subscribe {isChecked ->
                    localNotificationConfig?.enableSound=isChecked
                    // The SDK is updated immediately, but the local sound flag is only persisted
                    // in onPause.
                    statusBarConfig.ring = isChecked
                    NIMClient.updateStatusBarNotificationConfig(statusBarConfig)
                }

        //震动设置
        requireView().findViewById<SwitchMaterial>(R.id.switcher_vibrate)
            .checkedChanges()
            .throttleLatest(800,TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(this))
            .subscribe {isChecked ->
                localNotificationConfig?.enableVibration=isChecked
                statusBarConfig.vibrate = isChecked
                NIMClient.updateStatusBarNotificationConfig(statusBarConfig)
            }
    }

    override fun onClick(view: View?)
    {
        // A null view or an unmatched id falls through with no action.
        when (view?.id)
        {
            R.id.iv_back -> lifecycleActivity?.finish()
            R.id.tv_message -> requireView().findViewById<SwitchMaterial>(R.id.switcher_message).toggle()
            R.id.tv_notification -> requireView().findViewById<SwitchMaterial>(R.id.switcher_notification).toggle()
            R.id.tv_detail -> requireView().findViewById<SwitchMaterial>(R.id.switcher_detail).toggle()
            R.id.tv_sound -> requireView().findViewById<SwitchMaterial>(R.id.switcher_sound).toggle()
            R.id.tv_vibrate -> requireView().findViewById<SwitchMaterial>(R.id.switcher_vibrate).toggle()
        }
    }

    /**
     * 云信SDK的推送开关
     */
    private fun doShiftMessageNotification(isChecked: Boolean)
    {
        val service = NIMClient.getService(MixPushService::class.java)
        // Asynchronous; each result is only logged, so the switch stays as the user set it even if
        // the service call fails.
        service.enable(isChecked).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                LogUtils.e("success")
            }

            override fun onFailed(code: Int) {
                LogUtils.e("failed==$code")
            }

            override fun onException(exception: Throwable?) {
                LogUtils.e("exception")
            }
        })
    }

    override fun onPause()
    {
        super.onPause()
        // Saving on pause keeps the cache in step with the switches whenever the user leaves the
        // page.
        KVCacheManager.encode("key_notification", localNotificationConfig!!)
    }

    /**
     * 上传 远程配置信息
     */
    private fun uploadConfig()
    {
        ApiNetManager
                .updatePersonalConfig(remoteConfig!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle(this))
                .subscribe({
                    // Runs on the main thread after a successful upload, caching the same values
                    // that were sent.
                    KVCacheManager.encode("key_general_setting", remoteConfig!!)
                },{
                    // On failure the cache keeps its old value, while remoteConfig in memory keeps
                    // the new flag.
                    throwable->
                    LogUtils.e("更新用户设置失败==>${throwable.message}")
                })
    }

    override fun getLayoutId() = R.layout.fragment_message_notification
}
