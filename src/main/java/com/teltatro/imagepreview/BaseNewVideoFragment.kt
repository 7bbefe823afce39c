/*
 * Shows one video item in the preview pager. The media loader first fills a thumbnail view. When
 * it reports a local video path, the close bar and play button appear, and playback can start in a
 * StandardVideoView. initView reads the arguments set by getInstance and wires click, drag, alpha
 * and long-press listeners. The loader callbacks, setUserVisibleHint, the alpha listener and the
 * player state listener all toggle the same play button and close bar. They share loadingFlag,
 * loadingComplete, mFilePath and the item's autoPlay flag. preparePlay depends on mFilePath, which
 * only onResourceVideoReady sets.
 */
package com.teltatro.imagepreview

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.teltatro.imagepreview.enitity.IThumbViewInfo
import com.teltatro.imagepreview.loader.SimpleTarget
import com.teltatro.imagepreview.view.MyImageView
import com.teltatro.imagepreview.view.SmoothImageView
import com.teltatro.player.GoogleExoPlayer
import com.teltatro.player.base.PlayerConfig
import com.teltatro.player.listener.OnStateChangedListener
import com.teltatro.player.view.StandardVideoView
import com.teltatro.utils.StatusBarUtil
import fennelin.api.file.v1.GetDownloadURLRequest
import org.greenrobot.eventbus.EventBus

class BaseNewVideoFragment : BaseFragment() {
    /**
     * Item read from the arguments in initView and set to null in onDestroy, so any callback
     * arriving after that finds no item.
     */
    private var mInfo: DefaultThumbInfo? = null
    /**
     * True once the loader delivered an image or a video, false after a failed load; while it is
     * false a tap on the root closes the preview, and once true the tap does nothing.
     */
    private var loadingFlag = false
    /**
     * Built by the first initPlayerView call and reused afterwards, with only its aspect ratio
     * refreshed.
     */
    private var mPlayerConfig: PlayerConfig? = null
    /**
     * Local path of the downloaded video; while null or empty the alpha and visibility handlers
     * keep the play button hidden.
     */
    private var mFilePath: String? = null
    private val mySimpleTarget: SimpleTarget =
        object : SimpleTarget() {

            override fun onResourceImageReady(
                width: Int,
                height: Int
            ) {
                loadingFlag = true
                // These sizes feed the player aspect ratio and the long-press dialog; an image
                // 1080 wide and 1920 high gives a ratio of 1920 / 1080, about 1.78.
                mWidth = width
                mHeight = height
                imageView?.setBackgroundColor(Color.TRANSPARENT)
            }

            override fun onResourceVideoReady(filePath: String) {
                loadingFlag = true
                requireView().findViewById<ProgressBar>(R.id.loadingVideo)?.visibility = View.GONE
                mFilePath = filePath
                // Enables the long-press dialog, which checks this flag.
                loadingComplete = true
                if (mInfo != null) {
                    // autoPlay is used once: it is cleared before branching, so later calls or
                    // pages do not start playback again.
                    if (mInfo!!.autoPlay && !isDetached) {
                        (mInfo)?.autoPlay = false
                        // Starts playback only while this page is the visible one; otherwise it
                        // just shows the controls so the user can start it.
                        if (!isDetached && mIsVisibleToUser) {
                            preparePlay()
                            requireView().findViewById<FrameLayout>(R.id.fl_close)?.visibility = View.VISIBLE

                        } else {
                            requireView().findViewById<FrameLayout>(R.id.fl_close)?.visibility = View.VISIBLE

                            // A button already made GONE by changeBg or transformOut stays GONE;
                            // only an INVISIBLE or VISIBLE button is made VISIBLE.
                            if (requireView().findViewById<MyImageView>(R.id.btnVideo)?.visibility != View.GONE) {
                                requireView().findViewById<MyImageView>(R.id.btnVideo)?.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        requireView().findViewById<FrameLayout>(R.id.fl_close)?.visibility = View.VISIBLE

                        if (requireView().findViewById<MyImageView>(R.id.btnVideo)?.visibility != View.GONE) {
                            requireView().findViewById<MyImageView>(R.id.btnVideo)?.visibility = View.VISIBLE
                        }
                    }
                }else {
                    requireView().findViewById<FrameLayout>(R.id.fl_close)?.visibility = View.VISIBLE

                    if (requireView().findViewById<MyImageView>(R.id.btnVideo)?.visibility != View.GONE) {
                        requireView().findViewById<MyImageView>(R.id.btnVideo)?.visibility = View.VISIBLE
                    }
                }
            }

            override fun onLoadFailed() {
                // Keeps a root tap closing the preview, since nothing usable was loaded.
                loadingFlag = false
            }
        }

    companion object {
        /**
         * initView reads the item back as DefaultThumbInfo. type is stored as a FileType number.
         */
        fun getInstance(
            item: IThumbViewInfo,
            currentIndex: Boolean = true,
            isSingleFling: Boolean = true,
            isDrag: Boolean = true,
            sensitivity: Float = 0.7f,
            rootAnim: Boolean = false,
            fileType: Int
        ): BaseFragment {
            val videoFragment = BaseNewVideoFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_PATH, item)
            bundle.putBoolean(KEY_TRANS_PHOTO, currentIndex)
            bundle.putBoolean(KEY_SING_FILING, isSingleFling)
            bundle.putBoolean(KEY_DRAG, isDrag)
            bundle.putFloat(KEY_SEN, sensitivity)
            bundle.putBoolean(ROOT_ANIM, rootAnim)
            // initView reads this key back as a FileType number; fileType has no default, so every
            // caller must pass it.
            bundle.putInt("type", fileType)

            videoFragment.arguments = bundle
            return videoFragment
        }
    }

    /**
     * Set only when the video file is ready; until then a long press opens no dialog.
     */
    private var loadingComplete = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_video_layout, container, false)
    }

    private var mRootAnim = false
    override fun initView(view: View) {
        // The parcelable under KEY_PATH must be a DefaultThumbInfo or the cast throws; later code
        // dereferences mInfo with !!, so a missing item fails in this method.
        mInfo = if (arguments != null) arguments!!.getParcelable(KEY_PATH) as DefaultThumbInfo? else null
        mRootAnim = if (arguments == null) false else arguments!!.getBoolean(ROOT_ANIM, false)
        // requireArguments throws without arguments, and getInt gives 0 when the key is absent;
        // this is the only assignment of the lateinit fileType.
        fileType = GetDownloadURLRequest.FileType.forNumber(requireArguments().getInt("type"))

        rootView = view.findViewById(R.id.rootView)
        // Lets the user back out by tapping while the media is still loading.
        rootView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!loadingFlag) {
                    requireView().findViewById<ProgressBar>(R.id.loadingVideo)?.visibility = View.GONE
                    (activity as PreviewActivity).onBackPressed()
                }
            }
        })

        imageView = view.findViewById(R.id.photoView)
        imageView?.setThumbRect(mInfo!!.bounds)
        // Pins the minimum, medium and maximum scale all to 1, so the thumbnail keeps a single
        // zoom level.
        imageView?.setMinimumScale(1f)
        imageView?.setMaximumScale(1f)
        imageView?.setMediumScale(1f)

        requireView().findViewById<MyImageView>(R.id.btnVideo)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Playback is refused while the voice-room flag or the calling flag is set: the
                // first posts a string event on EventBus, the second shows a toast, and neither
                // touches the button or the player.
                if (KVCacheManager.decodeBoolean("inVoiceRoom")) {
                    EventBus.getDefault().post("You have a call in progress")
                    return
                }
                if (KVCacheManager.getIsCalling()) {
                    ToastUtils.showShortNormal(0,"In the call","hint")
                    return
                }
                // INVISIBLE rather than GONE, because the pause and completion handlers only
                // restore a button that is INVISIBLE.
                requireView().findViewById<MyImageView>(R.id.btnVideo)?.visibility = View.INVISIBLE

                preparePlay()

            }

        })
        val close = requireView().findViewById<ImageView>(R.id.iv_close)
        if (close != null) {
            close.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    requireView().findViewById<FrameLayout>(R.id.fl_close)?.visibility = View.INVISIBLE
                    (activity as PreviewActivity).onBackPressed()
                }
            })
            // The close icon's parent must be a FrameLayout for this cast to hold.
            val layoutParams = close.layoutParams as FrameLayout.LayoutParams
            var statusHeight = StatusBarUtil.getStatusBarHeight(context)
            // The exact model string here, or any model containing the prefix below, gets a fixed
            // 36dp top margin. Every other device, including one reporting no model, uses the
            // status bar height in pixels, so a 72 px status bar gives a margin of 72.
            if ("SM-G975U1" == DeviceUtils.getModel()) {
                layoutParams.topMargin = SizeUtils.dp2px(36f)
            } else {
                if (DeviceUtils.getModel() != null) {
                    val model = DeviceUtils.getModel()
                    if (model.contains("SM-G98")) {
                        layoutParams.topMargin = SizeUtils.dp2px(36f)
                    } else {
                        layoutParams.topMargin = statusHeight
                    }
                } else {
                    layoutParams.topMargin = statusHeight
                }
            }
            close.layoutParams = layoutParams
        }

        imageView?.setAlphaChangeListener(object : SmoothImageView.OnAlphaChangeListener {
            override fun onAlphaChange(alpha: Int) {
                // 255 means fully opaque, the resting state; any lower value means a drag is in
                // progress, so the controls hide.
                if (alpha == 255) {
                    // The play button returns only when a video file exists and the player is not
                    // already playing.
                    if (mFilePath != null && mFilePath!!.isNotEmpty()) {
                        if (requireView().findViewById<StandardVideoView>(R.id.videoView) != null && !requireView().findViewById<StandardVideoView>(R.id.videoView)?.isPlaying!!) {
                            requireView().findViewById<MyImageView>(R.id.btnVideo).visibility = View.VISIBLE

                        }
                    }
                    requireView().findViewById<FrameLayout>(R.id.fl_close)?.visibility = View.VISIBLE

                } else {
                    if (requireView().findViewById<MyImageView>(R.id.btnVideo) != null) {
                        requireView().findViewById<MyImageView>(R.id.btnVideo)?.visibility = View.INVISIBLE
                    }
                    requireView().findViewById<FrameLayout>(R.id.fl_close)?.visibility = View.INVISIBLE

                }
                // The black backdrop follows the image alpha; an alpha of 128 gives a background
                // about half transparent.
                rootView?.setBackgroundColor(getColorWithAlpha(alpha / 255f, Color.BLACK))
            }
        })

        if (mRootAnim) {
            // Cleared so the 200 ms fade from transparent to opaque runs only on this first setup.
            mRootAnim = false
            rootView?.alpha = 0f
            rootView?.setBackgroundColor(Color.BLACK)
            val anim: ObjectAnimator = ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f)
            anim.setDuration(200).start()
        } else {
            rootView?.alpha = 1f
            rootView?.setBackgroundColor(Color.BLACK)
        }
        imageView?.setMoveChangeListener(object : SmoothImageView.OnMoveChangeListener {
            override fun onMoveOffset(offsetX: Float, offsetY: Float, scaleXY: Float) {
                // Any drag hides the video surface so the thumbnail is what moves; onMoveChange
                // also pauses the player.
                if (requireView().findViewById<StandardVideoView>(R.id.videoView) != null) {
                    requireView().findViewById<StandardVideoView>(R.id.videoView)!!.visibility = View.GONE
                }
            }

            override fun onMoveChange(offsetX: Float, offsetY: Float, scaleXY: Float) {
                if(requireView().findViewById<StandardVideoView>(R.id.videoView)!=null) {
                    requireView().findViewById<StandardVideoView>(R.id.videoView)!!.visibility = View.GONE
                    requireView().findViewById<StandardVideoView>(R.id.videoView)!!.player?.pause()
                }
            }

            override fun moveToOldPosition() {}
            override fun fullView(full: Boolean) {
                // Only changes are forwarded to the activity; mFull starts true, so a first call
                // with true does nothing.
                if (mFull == full) {
                    return
                }
                mFull = full
                (activity as PreviewActivity).changeWindowScreen(mFull)
            }

            override fun onMoveOutChange(offsetX: Float, offsetY: Float, scaleXY: Float) {
                if (requireView().findViewById<StandardVideoView>(R.id.videoView) != null) {
                    requireView().findViewById<StandardVideoView>(R.id.videoView)!!.visibility = View.GONE
                }
            }
        })
        // A long press is wired only for items whose snap is false. It opens the dialog only once
        // the video is ready, and it returns true so the press is consumed either way.
        if (mInfo != null && !mInfo!!.snap) {
            imageView?.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    if (loadingComplete) {
                        (activity as PreviewActivity).showDialog(imageView, mInfo,mWidth,mHeight)
                    }
                    return true
                }
            })
        }
        imageView?.setTransformOutListener(object : SmoothImageView.OnTransformOutListener {
            override fun onTransformOut() {
                (activity as PreviewActivity).transformOut()
            }
        })
        // Always asks for the original image-message file type, whatever fileType holds; results
        // arrive in mySimpleTarget.
        ZoomMediaLoader.getInstance().getLoader().displayImage(this, mInfo!!, imageView!!, mySimpleTarget, fileType = GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL)
    }
    /**
     * Mirrors the last setUserVisibleHint value and decides whether a ready video may auto-start.
     */
    private var mIsVisibleToUser = false
    private fun initPlayerView() {
        if (mPlayerConfig == null) {
            // The ratio is height over width. If no image size was reported, mWidth is 0 and the
            // float division gives Infinity, or NaN when mHeight is also 0.
            mPlayerConfig = PlayerConfig.Builder()
                .fullScreenMode(1) //全屏模式
                .renderType(0)
                .aspectRatio(mHeight / mWidth.toFloat())
                .player(GoogleExoPlayer(Utils.getApp())) //google exo 播放器
                .build()
        } else {
            mPlayerConfig?.aspectRatio = mHeight / mWidth.toFloat()
        }

        val currentConfig = requireView().findViewById<StandardVideoView>(R.id.videoView)?.playerConfig
        if (currentConfig != null) {
            val videoRatio: Float = currentConfig.aspectRatio
            val fileRatio:Float = mHeight / mWidth.toFloat()
            if (videoRatio<fileRatio) {

            } else if (videoRatio==fileRatio) {

            } else{

            }
        }
        val videoView: StandardVideoView? = requireView().findViewById<StandardVideoView>(R.id.videoView)
        if (videoView != null) {
            // Volume, brightness, seek, lock and sensor-rotation gestures are all turned off on
            // the player view.
            videoView.setPlayerConfig(mPlayerConfig)
            videoView.setSupportVolume(false) //不支持调节音量
            videoView.setSupportBrightness(false) //不支持调节亮度
            videoView.setSupportSeek(false) //不支持拖拽
            videoView.setSupportLock(false) //禁止屏幕锁
            videoView.setSupportSensorRotate(false)
            videoView.setRotateWithSystem(false)


            videoView.setOnStateChangedListener(OnStateChangedListener { state ->
                when (state) {
                    // Playing hides the play button while the player is in that state.
                    GoogleExoPlayer.STATE_PLAYING -> {
                        requireView().findViewById<MyImageView>(R.id.btnVideo)?.visibility = View.INVISIBLE
                    }
                    GoogleExoPlayer.STATE_PAUSED -> {
                        // After 400 ms the button comes back only if it is still INVISIBLE, so a
                        // GONE set in the meantime remains.
                        videoView.postDelayed(object : Runnable {
                            override fun run() {
                                if (view?.findViewById<MyImageView>(R.id.btnVideo)?.visibility == View.INVISIBLE) {
                                    requireView().findViewById<MyImageView>(R.id.btnVideo)?.visibility = View.VISIBLE
                                }
                            }
                        }, 400)
                    }
                    // playback completed
                    GoogleExoPlayer.STATE_COMPLETED -> {
                        // 250 ms after completion, the surface is hidden so the thumbnail shows
                        // again, the button is restored and the seek bar is reset for the next
                        // play.
                        videoView.postDelayed(object : Runnable {
                            override fun run() {
                                requireView().findViewById<StandardVideoView>(R.id.videoView)?.visibility = View.GONE
                                if (requireView().findViewById<MyImageView>(R.id.btnVideo)?.visibility == View.INVISIBLE) {
                                    requireView().findViewById<MyImageView>(R.id.btnVideo)?.visibility = View.VISIBLE
                                }
                                requireView().findViewById<StandardVideoView>(R.id.videoView)?.resetSeekBarProgress()
                            }
                        }, 250)
                    }
                    else -> {}
                }
            })
        }
    }

    override fun onPause() {
        // Pauses and clears autoPlay so returning to this page does not start playback by itself.
        requireView().findViewById<StandardVideoView>(R.id.videoView)?.pause()
        if (mInfo != null) {
            mInfo!!.autoPlay = false
        }
        super.onPause()
    }

    /**
     * Last full-view state sent to the activity by the move listener.
     */
    private var mFull = true
    private fun preparePlay() {
        initPlayerView()

        // The surface becomes visible 300 ms after start is requested; the view? lookup tolerates
        // the view being gone by then.
        requireView().findViewById<StandardVideoView>(R.id.videoView)?.postDelayed(object : Runnable {
            override fun run() {
                view?.findViewById<StandardVideoView>(R.id.videoView)?.visibility = View.VISIBLE
            }
        }, 300)
        // mFilePath is used as given after the file scheme prefix; it must already be set by
        // onResourceVideoReady.
        requireView().findViewById<StandardVideoView>(R.id.videoView)?.setVideoUrlPath("file:///$mFilePath")
        // restart from the beginning once playback has completed
        if (requireView().findViewById<StandardVideoView>(R.id.videoView)?.player != null && requireView().findViewById<StandardVideoView>(R.id.videoView)?.player!!.currentState == GoogleExoPlayer.STATE_COMPLETED) {
            // A finished player is rewound to 0 so start replays from the beginning instead of
            // staying at the end.
            requireView().findViewById<StandardVideoView>(R.id.videoView)?.player?.seekTo(0)
        }
        requireView().findViewById<StandardVideoView>(R.id.videoView)?.start()
    }

    private lateinit var fileType: GetDownloadURLRequest.FileType

    override fun changeBg(data: Int) {
        // GONE here survives most later handlers, since they only turn an INVISIBLE button back to
        // VISIBLE.
        requireView().findViewById<MyImageView>(R.id.btnVideo)?.visibility = View.GONE
        rootView?.setBackgroundResource(data)
    }

    override fun onDetach() {
        super.onDetach()
        // Clears autoPlay so a video-ready callback after detaching does not start playback.
        if (mInfo != null) {
            mInfo!!.autoPlay = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mInfo = null
    }

    /**
     * Leaving the page clears autoPlay and pauses a playing video. Entering it posts a step that
     * runs after pending layout: the close bar is shown, and an INVISIBLE play button returns if a
     * video is loaded and not playing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
        if (!isVisibleToUser) {
            if (mInfo != null) {
                mInfo!!.autoPlay = false
            }
            if (view?.findViewById<StandardVideoView>(R.id.videoView)?.isPlaying == true) {
                requireView().findViewById<StandardVideoView>(R.id.videoView)?.player?.pause()
            }
        } else {
            if (mFilePath != null && mFilePath!!.isNotEmpty()) {
                requireView().findViewById<FrameLayout>(R.id.fl_close)?.post(object : Runnable {
                    override fun run() {
                        requireView().findViewById<FrameLayout>(R.id.fl_close)?.visibility = View.VISIBLE
                        if (requireView().findViewById<StandardVideoView>(R.id.videoView) != null && !requireView().findViewById<StandardVideoView>(R.id.videoView)?.isPlaying!!) {
                            if (requireView().findViewById<MyImageView>(R.id.btnVideo) != null && requireView().findViewById<MyImageView>(R.id.btnVideo)?.visibility == View.INVISIBLE) {
                                requireView().findViewById<MyImageView>(R.id.btnVideo)?.visibility = View.VISIBLE
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<StandardVideoView>(R.id.videoView)?.destroy()
    }

    override fun transformOut(listener: SmoothImageView.onTransformListener?) {
        // Hidden before the exit transition so the button does not float over the shrinking
        // thumbnail.
        requireView().findViewById<MyImageView>(R.id.btnVideo)?.visibility = View.GONE

        super.transformOut(listener)
    }
}
