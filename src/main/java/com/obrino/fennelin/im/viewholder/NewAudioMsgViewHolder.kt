/*
 * Shows an audio chat message as a waveform bubble with a play switch, and handles the download
 * and playback of its file. bindContentView styles the bubble and cancels the previous bind's
 * work. It then runs fetchFileByMessageObservable, which either uses a stored local path or
 * resolves a URL and downloads the file; the path becomes mAudioResourceFactory. Waveform samples
 * decoded from the file reach updateUI through WaveHandler, and a placeholder waveform is shown
 * until then. A click marks the message read, then either pauses or resumes the shared AudioPlayer
 * or builds a new event pipeline in bindingAudioAdapter, and the host lifecycle stops playback on
 * pause and unbinds on destroy.
 */
package com.obrino.fennelin.im.viewholder

import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.fennelin.sdk.decode.FileDecodeHelper
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.business.session.attachment.AudioMessageAttachment
import com.netease.nim.uikit.business.session.viewholder.MsgAudioViewHolderBase
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.customize.manager.MsgSendManger
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.model.other.WrapUrlModel
import com.obrino.fennelin.utils.ToastUtil
import com.obrino.fennelin.widget.audio.AudioConfig
import com.obrino.fennelin.widget.audio.AudioController
import com.obrino.fennelin.widget.audio.AudioEventObservable
import com.obrino.fennelin.widget.audio.AudioLifecycle
import com.obrino.fennelin.widget.audio.AudioPlayer
import com.obrino.fennelin.widget.audio.AudioResource
import com.obrino.fennelin.widget.audio.AudioVoiceController
import com.obrino.fennelin.widget.audio.BaseAudioView
import com.obrino.fennelin.widget.audio.SimpleAudioEventBuilder
import com.obrino.fennelin.widget.audio.datasource.AudioMessageAudioResource
import com.obrino.fennelin.widget.audio.event.AudioPlayerEvent
import com.obrino.fennelin.widget.audio.ui.Utils
import com.obrino.fennelin.widget.audio.ui.histogram.HistogramAudioView
import com.zero.cdownload.listener.CDownloadListener
import com.fennelin.sdk.utils.upload.DownloadHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.lang.ref.WeakReference
import java.text.MessageFormat
import java.util.Random

/**
 * 音频消息
 */
class NewAudioMsgViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>?) :
        MsgAudioViewHolderBase(adapter), LifecycleObserver {

    private lateinit var mSwitchButton: ImageView
    private lateinit var mBgContainerView: View

    private lateinit var mAudioView: HistogramAudioView

    private lateinit var mTvDuration: TextView
    private lateinit var mUnreadIndicator: View

    /**
     * Set from the message in bindContentView; most methods below dereference it with !!, so they
     * must only run after a bind.
     */
    internal var mAudioMsgAttachment: AudioMessageAttachment? = null

    /**
     * Replaced on every bind, so WaveHandler can tell that a result came from a handler belonging
     * to an earlier bind and drop it.
     */
    internal lateinit var waveHandler: WaveHandler

    /**
     * Event pipeline from bindingAudioAdapter; disposed and cleared together with both controllers
     * in unbindAudioResourceBefore.
     */
    private var mAudioViewEventObservable: AudioEventObservable? = null

    /**
     * Stays null until the file path is known; while it is null, a click only logs and
     * bindingAudioAdapter returns early.
     */
    private var mAudioResourceFactory: AudioResource.Factory? = null

    private var mAudioController: AudioController? = null
    private var mAudioVoiceController: AudioVoiceController? = null

    /**
     * Subscription for the pending file fetch; onAudioViewClicked starts a new fetch only when
     * this is null or disposed.
     */
    private var mDisposable: Disposable? = null

    override fun forceSetBackground(): Boolean {
        return true
    }

    override fun getContentResId(): Int {
        return R.layout.nim_message_item_audio
    }

    override fun inflateContentView() {
        mSwitchButton = findViewById(R.id.message_item_audio_playing_animation)
        mAudioView = findViewById(R.id.mAudioView)
        mTvDuration = findViewById(R.id.message_item_audio_duration)
        mBgContainerView = findViewById(R.id.message_item_audio_container)
        mUnreadIndicator = findViewById(R.id.message_item_audio_unread_indicator)
        waveHandler = WaveHandler(this)
        // A click is refused with a posted event when the voice-room flag is set, and with a toast
        // while a call is active; in multi-check mode it does nothing.
        mSwitchButton.setOnClickListener {
            if (KVCacheManager.decodeBoolean("inVoiceRoom")) {
                EventBus.getDefault().post("You have a call in progress")
            } else if (!App.getInstance().getIsCalling()) {
                if (!isMultiCheckMode) {
                    onSwitchButtonClicked()
                }
            } else {
                ToastUtil.showInBottom(context, context.getString(R.string.In_the_call))
            }
        }
        mBgContainerView.setOnLongClickListener {
            onAudioViewLongClicked()
            true
        }

        (context as LifecycleOwner).lifecycle.addObserver(this)
    }

    /**
     * Playback starts only from the switch button or from the audio view's click events, never
     * from a click on the item.
     */
    override fun onItemClick() {

    }

    override fun getDisplayAnimationView(): View {
        return mBgContainerView
    }

    /**
     * The bubble drawable is set on mBgContainerView in layoutByDirection instead.
     */
    override fun leftBackground(): Int {
        return 0
    }

    override fun rightBackground(): Int {
        return 0
    }

    override fun bindContentView() {

        // The audio view accepts touches only while this message's audio is playing and
        // multi-check mode is off.
        val isAudioPlaying = AudioPlayer.isPlaying(message.uuid)

        mSwitchButton.isSelected = isAudioPlaying

        if (isAudioPlaying) {
            mAudioView.setTouchable(!isMultiCheckMode)
        } else if (!isAudioPlaying) {
            mAudioView.setTouchable(false)
        }

        // A message left in sending state that is not in the send queue, and whose local extension
        // lacks attach = "1", is marked failed and saved.
        if (message.status == MsgStatusEnum.sending) {
            // 这里查看正在发送的队列里面有没有这条消息
            if (!MsgSendManger.checkMsgInQueue(message.uuid)) {
                val localExt = message.localExtension
                if ("1" != localExt?.get("attach")) {
                    message.status = MsgStatusEnum.fail
                    (NIMClient.getService(MsgService::class.java)).updateIMMessage(message)
                }
            }
        }

        mAudioMsgAttachment = message.attachment as AudioMessageAttachment

        // Shifting left by 2 multiplies by 4, so if getRectCount returns 10 the width is
        // dp2px(48f): 40 plus 8 dp.
        val pixels = (Utils.getRectCount(mAudioMsgAttachment!!.duration / 1000) shl 2)
        val bgViewWidth = SizeUtils.dp2px(pixels.toFloat() + 8f)
        val old = mAudioView.layoutParams
        old.width = bgViewWidth
        mAudioView.layoutParams = old
        // A recycled holder drops the factory built for another message's file;
        // tryDownloadAudioResource below builds a new one.
        if (mAudioView.tag != message.uuid) {
            mAudioResourceFactory = null
        }
        val lastLoseFocusUniqueKey = unbindAudioResourceBefore()
        layoutByDirection()
        refreshStatus()

        // Must be created before tryDownloadAudioResource, which passes waveHandler to the
        // waveform decoder.
        waveHandler = WaveHandler(this)
        tryDownloadAudioResource()

        val uuid = message.uuid
        mAudioView.uniqueKey = uuid

        if (lastLoseFocusUniqueKey == uuid) {
            // Reattaches to audio that is already playing at the player's current position,
            // skipping prepare so playback does not restart.
            bindingAudioAdapter(AudioPlayer.mCurrentDuration, false)
        }

    }


    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(source: LifecycleOwner) {

    }

    /**
     * Stops playback when the host pauses, using the controller from the last bindingAudioAdapter
     * call.
     */
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(source: LifecycleOwner) {
        if (mAudioController != null) {
            mAudioController!!.doStopAudio()
        }
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(source: LifecycleOwner) {
        unbindAudioResourceBefore()
    }


    /**
     * Cancels the pending fetch, resets the waveform view and drops the event pipeline and
     * controllers. The returned key is read before disposal, so it still names the audio the
     * player held before this teardown.
     */
    private fun unbindAudioResourceBefore(): String? {
        if (mDisposable != null) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
                mDisposable = null
            }
        }
        mAudioView.stopCenterLineAnimation()
        mAudioView.resetViews(true)
        val mAudioUniqueKey = AudioPlayer.mAudioUniqueKey
        if (mAudioViewEventObservable != null) {
            mAudioViewEventObservable!!.dispose()
            mAudioViewEventObservable = null
            mAudioController = null
            mAudioVoiceController = null
        }

        return mAudioUniqueKey
    }

    /**
     * Runs the fetch and delivers its result on the main thread. A path becomes a factory keyed by
     * the message uuid. An error marks the attachment failed in memory only; nothing is saved
     * here.
     */
    private fun tryDownloadAudioResource() {
        mDisposable = fetchFileByMessageObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mAudioResourceFactory = AudioMessageAudioResource
                            .obtainFactory(it, message.uuid)
                }, {
                    message.attachStatus = AttachStatusEnum.fail
                    it.printStackTrace()
                })
    }

    /**
     * Sets the unread dot and chooses the file source. With a local extension, a missing "read"
     * counts as 0, so a received message shows the dot until read = 1. A stored path to an
     * existing file is used directly; a missing, empty or stale path goes to the network fetch.
     */
    private fun fetchFileByMessageObservable(): Observable<String> {
        val ext = message.localExtension
        return if (null != message.localExtension) {
            val read = if (ext!!.containsKey("read")) ext["read"] as Int else 0
            if (1 != read) {
                if (isReceivedMessage) {
                    mUnreadIndicator.visibility = View.VISIBLE
                } else {
                    mUnreadIndicator.visibility = View.GONE
                }
            } else {
                mUnreadIndicator.visibility = View.GONE
            }

            // cached is true when no local path is stored, and that case goes straight to the
            // network fetch.
            val cached = !ext.containsKey(KEY_LOCAL_AUDIO_PATH)
            when {
                cached -> {
                    return fetchAudioResourceObservable(mAudioMsgAttachment!!.fileId)
                }
                !cached -> {
                    // This local message holds the stored path and shadows the property; the IM
                    // message is reached as this.message below.
                    val message = ext[KEY_LOCAL_AUDIO_PATH].toString()
                    val cachedEmpty = TextUtils.isEmpty(message)
                    when {
                        cachedEmpty -> {
                            this.message.attachStatus = AttachStatusEnum.transferring
                            return fetchAudioResourceObservable(mAudioMsgAttachment!!.fileId)
                        }
                        !cachedEmpty -> {
                            return if (!File(message).exists()) {
                                this.message.attachStatus = AttachStatusEnum.transferring
                                fetchAudioResourceObservable(mAudioMsgAttachment!!.fileId)
                            } else {
                                // The file exists, so no network is used: waveform decoding starts
                                // and the path is emitted at once through Observable.just.
                                this.mAudioMsgAttachment!!.filePath = message
                                FileDecodeHelper.getWaveformData(message, waveHandler, mAudioMsgAttachment!!.duration / 1000)
                                this.message.attachStatus = AttachStatusEnum.transferred

                                val audioObservable = Observable.just(message)
                                val playSeconds = mAudioMsgAttachment!!.duration / 1000
                                val needSetProgress = this.message.uuid == AudioPlayer.mAudioUniqueKey
                                // Resumes the progress only if the shared player holds this
                                // message; for example, 12500 ms becomes 12 s, because integer
                                // division drops the remainder.
                                val startPositionSeconds = when {
                                    needSetProgress -> AudioPlayer.mCurrentDuration / 1000
                                    !needSetProgress -> 0
                                    else -> 0L
                                }

                                // Posted to the view's queue, so the random placeholder is set
                                // after this method returns; updateUI later replaces it with
                                // decoded samples.
                                mAudioView.post {
                                    val list = mockAudioResource(playSeconds, true)
                                    this.mAudioView.setAudioSource(list,
                                            playSeconds,
                                            startPositionSeconds)
                                }

                                audioObservable
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            // With no local extension, a received message always shows the unread dot and a sent
            // one never does.
            if (isReceivedMessage) {
                if (null != ext) {
                    val read = if (ext.containsKey("read")) ext["read"] as Int else 1
                    if (1 == read) {
                        mUnreadIndicator.visibility = View.VISIBLE
                    } else {
                        mUnreadIndicator.visibility = View.GONE
                    }
                } else {
                    mUnreadIndicator.visibility = View.VISIBLE
                }
            } else {
                mUnreadIndicator.visibility = View.GONE
            }
            fetchAudioResourceObservable(this.mAudioMsgAttachment!!.fileId)
        }
    }

    /**
     * First shows a flat placeholder, where every bar is 0.1. It then resolves the file id to a
     * URL on the io scheduler and downloads it. A failed URL request becomes an error, which
     * tryDownloadAudioResource turns into a failed attachment.
     */
    private fun fetchAudioResourceObservable(it: String): Observable<String> {
        val playSeconds = mAudioMsgAttachment!!.duration / 1000
        val needSetProgress = message.uuid == AudioPlayer.mAudioUniqueKey
        val startPositionSeconds = when {
            needSetProgress -> AudioPlayer.mCurrentDuration / 1000
            !needSetProgress -> 0
            else -> 0L
        }
        mAudioView.post {
            val list = mockAudioResource(playSeconds)
            this.mAudioView.setAudioSource(list, playSeconds, startPositionSeconds)
        }
        return ApiNetManager.getFileUrl(it)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    when {
                        it.isRequestSuccess -> {
                            // The third component of the response is cast to WrapUrlModel; its URL
                            // is stored on the attachment before the download starts.
                            val fileUrlResp = it.component3() as WrapUrlModel
                            val fileUrl = fileUrlResp.url
                            this.mAudioMsgAttachment?.fileUrl = fileUrl
                            fetchDownloadObservable(fileUrl)
                        }
                        !it.isRequestSuccess -> {
                            Observable.error<String>(IllegalStateException("fetch File Url Failure, message = $message"))
                        }
                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Wraps the callback-based DownloadHelper in an Observable that emits the local path once and
     * then completes. A cancel or an error becomes onError.
     */
    private fun fetchDownloadObservable(it: String): Observable<String> {
        return Observable.create<String> { emitter ->
            DownloadHelper.addDownloadTask(it, "/audio", object : CDownloadListener {
                override fun onPreStart() {
                }

                override fun onCancel() {
                    emitter.onError(IllegalStateException("onCancel"))
                }

                override fun onComplete(localFilePath: String) {
                    // A disposed emitter means the holder was rebound or torn down, so the
                    // download result is not applied to this message.
                    if (emitter.isDisposed) {
                        return
                    }
                    mAudioMsgAttachment!!.filePath = localFilePath
                    FileDecodeHelper.getWaveformData(localFilePath, waveHandler, mAudioMsgAttachment!!.duration / 1000)

                    // Replaces the whole local extension with a map that holds only the path key,
                    // and saves the message marked as transferred.
                    val hashMap = HashMap<String, Any>()
                    hashMap[KEY_LOCAL_AUDIO_PATH] = localFilePath

                    message.localExtension = hashMap
                    message.attachStatus = AttachStatusEnum.transferred

                   (NIMClient.getService(MsgService::class.java)).updateIMMessage(message)

                    emitter.onNext(localFilePath)
                    emitter.onComplete()
                }

                override fun onProgress(maxSIze: Long, currentSize: Long) {
                }

                override fun onError(errorMessage: String) {
                    emitter.onError(IllegalStateException("errorMessage"))
                }
            })
        }
    }

    private fun onSwitchButtonClicked() {
        onAudioViewClicked()
    }

    /**
     * Marks the message read, saves it, then either toggles the audio the shared player already
     * holds or starts this message from a computed position.
     */
    private fun onAudioViewClicked() {
        if (isMultiCheckMode) {
            return
        }
        // A received message is not played until its file is transferred. A click retries only
        // from fail or def with no fetch pending; otherwise it does nothing. Either way it returns before the
        // message is marked read.
        if (message.direct == MsgDirectionEnum.In) {
            if (message.attachStatus !== AttachStatusEnum.transferred) {
                if ((message.attachStatus === AttachStatusEnum.fail || message.attachStatus === AttachStatusEnum.def)
                        && (mDisposable == null || mDisposable!!.isDisposed)) {
                    (NIMClient.getService(MsgService::class.java)).downloadAttachment(message, false)
                    tryDownloadAudioResource()
                }
                return
            }
        }

        mUnreadIndicator.visibility = View.GONE

        // A message with no local extension gets a new map, so the read flag is always stored.
        val lm = message.localExtension ?: HashMap(6)
        lm["read"] = 1
        message.localExtension = lm

        (NIMClient.getService(MsgService::class.java)).updateIMMessage(message)

        // isPlaying is true only while this uuid is playing; the key check below also matches when
        // the player holds this message paused.
        val isCurrentPressedPlayerEqAudioViewUniqueKey = AudioPlayer.isPlaying(message.uuid)

        val isAudioViewHasUniqueKey =
                AudioPlayer.mAudioUniqueKey != null && AudioPlayer.mAudioUniqueKey == message.uuid

        // When the view is neither idle nor stopped and the player holds this message, the click
        // toggles that playback instead of building a new pipeline.
        when {
            mAudioView.peekCurrentLifecycle() != AudioLifecycle.ON_IDLE &&
                    mAudioView.peekCurrentLifecycle() != AudioLifecycle.ON_STOP &&
                    isAudioViewHasUniqueKey -> {
                // Pauses only when the switch shows playing and the player is playing; any other
                // state resumes.
                if (mSwitchButton.isSelected && isCurrentPressedPlayerEqAudioViewUniqueKey) {
                    mAudioController?.doPauseAudio()
                } else {
                    mAudioController?.doResumeAudio()
                }
            }
            else -> {
                if (mAudioResourceFactory == null) {
                    LogUtils.w("Try play Audio but it is not prepared and it is downloading...")
                } else {
                    val position = if (isAudioViewHasUniqueKey) {
                        // Near the end, playback restarts from 0. For example, 55500 of 60000 ms
                        // is 0.925, which is at least 0.92, so it starts at 0; 30000 of 60000
                        // resumes at 30000.
                        val percent = AudioPlayer.mCurrentDuration.toFloat() / AudioPlayer.mDuration
                        when {
                            percent >= 0.92f -> {
                                0L
                            }
                            else -> {
                                AudioPlayer.mCurrentDuration
                            }
                        }
                    } else 0L
                    bindingAudioAdapter(position, true)
                }
            }
        }
    }

    private fun onAudioViewLongClicked() {
        contentContainer.performLongClick()
    }

    /**
     * Builds a new controller, a voice controller with the speaker on for the first play, and an
     * autoplay, non-looping config that starts at startPositionMillisecond. Keeping references
     * lets onPause stop and unbind dispose them. needPrepare is false when reattaching to audio
     * already playing.
     */
    private fun bindingAudioAdapter(startPositionMillisecond: Long = 0L, needPrepare: Boolean = true) {
        if (mAudioResourceFactory == null) {
            return
        }
        val audioController = AudioController.Factory
                .obtain()
        val audioVoiceController = AudioVoiceController.Builder().isSpeakerOnWhenFirstPlay(true).build()
        val observable = SimpleAudioEventBuilder(
                mAudioView as BaseAudioView<AudioResource>,
                mAudioResourceFactory!!,
                AudioConfig.Builder()
                        .setAutoPlay(true)
                        .setLooping(false)
                        .setStartPositionMillisecond(startPositionMillisecond)
                        .setAudioVoiceController(audioVoiceController)
                        .addAudioController(audioController)
                        .build()
        ).build()

        mAudioViewEventObservable = observable
        mAudioController = audioController
        mAudioVoiceController = audioVoiceController

        // Maps player events to the switch's selected state and the bar colors; click and
        // long-click events from the view go back through this holder's handlers.
        mAudioViewEventObservable?.observe {
            when (it) {
                is AudioPlayerEvent.OnPrepareEvent -> {
                }
                is AudioPlayerEvent.OnClickEvent -> {
                    onAudioViewClicked()
                }
                is AudioPlayerEvent.OnLongClickEvent -> {
                    onAudioViewLongClicked()
                }
                is AudioPlayerEvent.OnStartEvent -> {
                    mAudioView.setTouchable(!isMultiCheckMode)
                    refreshAudioViewSwipeColor(true)
                }
                is AudioPlayerEvent.OnPlayingEvent -> {
                    // The switch is selected only while the view still shows the message the
                    // shared player holds.
                    if (mAudioView.uniqueKey == AudioPlayer.mAudioUniqueKey) {
                        mSwitchButton.isSelected = true
                    }
                }
                is AudioPlayerEvent.OnResumeEvent -> {
                    mAudioView.setTouchable(!isMultiCheckMode)
                    mSwitchButton.isSelected = true
                }
                is AudioPlayerEvent.OnPauseEvent -> {
                    mSwitchButton.isSelected = false
                }
                is AudioPlayerEvent.OnCompleteEvent -> {
                    mSwitchButton.isSelected = false
                    refreshAudioViewSwipeColor(false)
                }
                is AudioPlayerEvent.OnErrorEvent -> {
                    mSwitchButton.isSelected = false
                    refreshAudioViewSwipeColor(false)
                }
                is AudioPlayerEvent.OnStopEvent -> {
                    mSwitchButton.isSelected = false
                    refreshAudioViewSwipeColor(false)
                }
                is AudioPlayerEvent.OnPlayingCancelEvent -> {
                    mSwitchButton.isSelected = false
                    refreshAudioViewSwipeColor(false)
                }
                is AudioPlayerEvent.OnReplayEvent -> {
                }
            }
        }
        if (needPrepare) {
            mAudioView.prepare()
        }
    }

    /**
     * Picks the switch icon, swipe icon, bubble background and text color from the direction and
     * the snap flag. It also sets the bar colors for whether the player holds this message, and
     * shows the duration as whole seconds.
     */
    private fun layoutByDirection() {

        val attachment = message.attachment as AudioMessageAttachment
        val isCurrentSnapMessage = attachment.isSnapMsg

        val isCurrentPressedPlayerEqAudioViewUniqueKey = AudioPlayer.isPlaying(message.uuid)

        val isAudioViewHasUniqueKey =
                AudioPlayer.mAudioUniqueKey != null && message.uuid == AudioPlayer.mAudioUniqueKey


        mSwitchButton.isSelected = isCurrentPressedPlayerEqAudioViewUniqueKey
        if (isReceivedMessage) {
            if (isCurrentSnapMessage) {
                mSwitchButton.setImageResource(R.drawable.nim_audio_player_gray_selecter)
                mAudioView.setSwipeIconId(R.drawable.nim_vh_audio_player_scale_white)
                mBgContainerView.setBackgroundResource(R.drawable.black_solid_12_radius_bg)
                mTvDuration.setTextColor(Color.WHITE)
            } else {
                mSwitchButton.setImageResource(R.drawable.nim_audio_player_blue_selecter)
                mAudioView.setSwipeIconId(R.drawable.nim_vh_audio_player_scale_blue)
                mTvDuration.setTextColor(ContextCompat.getColor(com.blankj.utilcode.util.Utils.getApp(), R.color.color_007aff))
                mBgContainerView.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground)
            }
        } else {
            mAudioView.setSwipeIconId(R.drawable.nim_vh_audio_player_scale_white)
            mUnreadIndicator.visibility = View.GONE
            if (isCurrentSnapMessage) {
                mBgContainerView.setBackgroundResource(R.drawable.snap_select_image_bg)
                mSwitchButton.setImageResource(R.drawable.nim_audio_player_yellow_selecter)
            } else {
                mSwitchButton.setImageResource(R.drawable.nim_audio_player_white_selecter)
                mBgContainerView.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground)
            }
            mTvDuration.setTextColor(Color.WHITE)
        }

        mBgContainerView.setPadding(ScreenUtil.dip2px(8f),
                ScreenUtil.dip2px(5f), ScreenUtil.dip2px(10f), ScreenUtil.dip2px(5f))

        refreshAudioViewSwipeColor(isAudioViewHasUniqueKey)

        val seconds = TimeUtil.getSecondsByMilliseconds(mAudioMsgAttachment!!.duration)
        // A negative duration shows empty text rather than a number.
        if (seconds >= 0) {
            mTvDuration.text = MessageFormat.format("{0}s", seconds)
        } else {
            mTvDuration.text = ""
        }
    }

    /**
     * Sets the played and unplayed bar colors. Only when the player holds this message do the two
     * differ, for example white and half-transparent white on sent bubbles; otherwise both are the
     * same color, so no progress shows.
     */
    private fun refreshAudioViewSwipeColor(isAudioViewHasUniqueKey: Boolean) {

        val attachment = message.attachment as AudioMessageAttachment
        val isCurrentSnapMessage = attachment.isSnapMsg

        if (isReceivedMessage) {
            if (isAudioViewHasUniqueKey) {
                if (isCurrentSnapMessage) {
                    this.mAudioView.setSwipeColor(ContextCompat.getColor(this.context, R.color.white))
                    this.mAudioView.setUnSwipeColor(ContextCompat.getColor(this.context, R.color.white_tran_50))
                } else {
                    this.mAudioView.setSwipeColor(ContextCompat.getColor(this.context, R.color.blue))
                    this.mAudioView.setUnSwipeColor(ContextCompat.getColor(this.context, R.color.official_account_color))
                }
            } else {
                if (isCurrentSnapMessage) {
                    mAudioView.setSwipeColor(ContextCompat.getColor(this.context, R.color.white))
                    mAudioView.setUnSwipeColor(ContextCompat.getColor(this.context, R.color.white))
                } else {
                    this.mAudioView.setUnSwipeColor(ContextCompat.getColor(this.context, R.color.blue))
                    this.mAudioView.setSwipeColor(ContextCompat.getColor(this.context, R.color.blue))
                }
            }
        } else {
            if (isAudioViewHasUniqueKey) {
                this.mAudioView.setSwipeColor(ContextCompat.getColor(this.context, R.color.white))
                this.mAudioView.setUnSwipeColor(ContextCompat.getColor(this.context, R.color.white_tran_50))
            } else {
                this.mAudioView.setSwipeColor(ContextCompat.getColor(this.context, R.color.white))
                this.mAudioView.setUnSwipeColor(ContextCompat.getColor(this.context, R.color.white))
            }
        }
        mAudioView.invalidate()
    }

    /**
     * The alert button is updated only while the attachment has no file path; otherwise it keeps
     * its previous visibility. The progress bar shows while sending or transferring.
     */
    private fun refreshStatus() {

        val attachment = message.attachment as AudioMessageAttachment
        val status = message.status
        val attachStatus = message.attachStatus
        if (TextUtils.isEmpty(attachment.filePath)) {
            if (attachStatus == AttachStatusEnum.fail || status == MsgStatusEnum.fail) {
                alertButton.visibility = View.VISIBLE
            } else {
                alertButton.visibility = View.GONE
            }
        }
        if (status == MsgStatusEnum.sending || attachStatus == AttachStatusEnum.transferring) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Multi-check mode is read from whether multiLayout is visible.
     */
    private val isMultiCheckMode: Boolean
        get() = multiLayout.visibility == View.VISIBLE


    /**
     * Holds the holder weakly, so pending messages do not keep it alive. Only messages with what
     * equal to 404 are passed on, and only when this handler is still the holder's current
     * waveHandler.
     */
    internal class WaveHandler(viewHolderAudioVH: NewAudioMsgViewHolder) : Handler() {
        private val reference: WeakReference<NewAudioMsgViewHolder> = WeakReference(viewHolderAudioVH)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 404) {
                if (reference.get()?.waveHandler === this) {
                    reference.get()?.updateUI(msg)
                }
            }
        }
    }


    /**
     * Posts the decoded samples to the view, skipping them if the view now shows another message.
     * A null, empty or non-list payload falls back to a random placeholder.
     */
    private fun updateUI(msg: Message) {
        val waveform = msg.obj as? List<Float>
        val playSeconds = this.mAudioMsgAttachment!!.duration / 1000
        val needSetProgress = message.uuid == AudioPlayer.mAudioUniqueKey
        val startPositionSeconds = when {
            needSetProgress -> AudioPlayer.mCurrentDuration / 1000
            !needSetProgress -> 0
            else -> 0L
        }
        mAudioView.post {
            val uniqueKey = mAudioView.uniqueKey
            if (uniqueKey == this.message.uuid) {
                if (waveform == null || waveform.isEmpty()) {
                    val list = mockAudioResource(playSeconds, true)
                    this.mAudioView.setAudioSource(list, playSeconds, startPositionSeconds)
                } else {
                    this.mAudioView.setAudioSource(waveform, playSeconds, startPositionSeconds)
                }
            }
        }
    }

    /**
     * The range 0..rectCount includes both ends, so the list has rectCount + 1 values; for
     * example, a rect count of 10 gives 11 bars. Random values fall in [0, 0.5); otherwise every
     * value is 0.1.
     */
    fun mockAudioResource(playSeconds: Long, needRandom: Boolean = false): MutableList<Float> {

        val rectCount = Utils.getRectCount(playSeconds)

        val random = Random()

        val list = mutableListOf<Float>()

        for (i in 0..rectCount) {

            if (needRandom) {
                list.add(random.nextFloat() / 2)
            } else {
                list.add(0.1f)
            }

        }

        return list

    }

    companion object {
        /**
         * Local-extension key for the downloaded file's path; written after a download completes
         * and read on the next bind to skip the network.
         */
        const val KEY_LOCAL_AUDIO_PATH = "path"
        private const val CLICK_TO_PLAY_AUDIO_DELAY = 500
    }


}
