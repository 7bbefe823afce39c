/*
 * Shows one image full-screen inside PreviewActivity, with drag and tap to close, a long-press
 * dialog and an optional full-size download that reports progress. getInstance packs the item and
 * display options into the arguments, and initView reads them back, wires the listeners, fades the
 * page in and then loads either a cached local file or the image through the loader. Load results
 * arrive in mySimpleTarget, which hides the spinner and records the image size for the long-press
 * dialog. Download progress goes to changeProgressStatus, which uses the pause icon's visibility
 * to decide whether an update still applies.
 */
package com.teltatro.imagepreview

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.EncryptUtils
import com.teltatro.imagepreview.enitity.IThumbViewInfo
import com.teltatro.imagepreview.loader.SimpleTarget
import com.teltatro.imagepreview.view.SmoothImageView

import java.io.File

import fennelin.api.file.v1.GetDownloadURLRequest

class BaseImageFragment : BaseFragment() {

    private var mInfo: DefaultThumbInfo? = null
    private var mRootAnim = false
    private var loadingFlag = false
    private var loadingComplete = false
    private var mFull = true
    private lateinit var fileType: GetDownloadURLRequest.FileType
    private lateinit var targetType: GetDownloadURLRequest.FileType
    /**
     * Shared load callback for both displayImage calls and the full download. Only an image result
     * sets loadingComplete and stores width and height, and the long-press handler needs both.
     */
    private val mySimpleTarget = object : SimpleTarget() {
        override fun onResourceImageReady(width: Int, height: Int) {
            loadingFlag = true
            requireView().findViewById<ProgressBar>(R.id.loading).visibility =
                View.GONE
            loadingComplete = true
           (activity as PreviewActivity).confirmDel(true)
            mWidth = width
            mHeight = height
        }

        override fun onResourceVideoReady(filePath: String) {
            loadingFlag = true
            requireView().findViewById<ProgressBar>(R.id.loading).visibility =
                View.GONE
        }

        override fun onLoadFailed() {
            loadingFlag = false
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView(view: View) {
        mInfo = arguments?.getParcelable(KEY_PATH)
        mRootAnim = arguments?.getBoolean(ROOT_ANIM, false) ?: false
        // arguments is force-unwrapped here, so the fragment must be built through getInstance,
        // which always stores the "type" key.
        fileType = GetDownloadURLRequest.FileType.forNumber(arguments!!.getInt("type"))
        // Only the profile-picture-original type is kept. Every other type, such as a thumbnail,
        // maps to the image-message-original type, which is what all loader calls below receive.
        targetType = fileType.takeIf { it == GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_ORIGINAL } ?: GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL
        rootView = view.findViewById(R.id.rootView)
        imageView = view.findViewById(R.id.photoView)
        rootView?.isDrawingCacheEnabled = false
        rootView?.setOnClickListener {
            requireView().findViewById<ProgressBar>(R.id.loading).visibility =
                View.GONE
            (activity as PreviewActivity).onBackPressed()
        }

        imageView?.isDrawingCacheEnabled = false
        if (imageView != null) {
            imageView?.setDrag(
                arguments!!.getBoolean(KEY_DRAG),
                arguments!!.getFloat(KEY_SEN)
            )
        }
        if (imageView != null) {
            imageView?.setThumbRect(mInfo!!.bounds)
        }
        // The button is disabled while a download runs so a second tap cannot start another. The
        // pause icon is shown before the download starts because changeProgressStatus drops any
        // update that arrives while that icon is hidden.
        requireView().findViewById<RelativeLayout>(R.id.fl_down_size)?.setOnClickListener { v ->
            v.isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_size)?.text ="0%"
            requireView().findViewById<ImageView>(R.id.iv_pause_down)?.visibility =View.VISIBLE
            ZoomMediaLoader.getInstance().loader.downImageFull( targetType, this, mInfo!!, imageView!!,mySimpleTarget) { status: Int, progress: Int, path: String ->
                changeProgressStatus(status, progress, path)
            }
        }
        // Pausing re-enables the download button and puts back the size label. Hiding the pause
        // icon also makes changeProgressStatus ignore any progress that arrives after the pause.
        requireView().findViewById<ImageView>(R.id.iv_pause_down)?.setOnClickListener {
            requireView().findViewById<RelativeLayout>(R.id.fl_down_size).isEnabled = true
            requireView().findViewById<ImageView>(R.id.iv_pause_down).visibility = View.GONE
            ZoomMediaLoader.getInstance().loader.pauseDownFull(this, mInfo!!)
            requireView().findViewById<TextView>(R.id.tv_size).text ="Full Image (${sizeConvert(mInfo?.fileSize?:0.0)})"
            requireView().findViewById<TextView>(R.id.tv_size)?.setTextColor(Color.parseColor("#ffffff"))
        }
        // The flag is cleared so the 200 ms fade from transparent to opaque runs only once. A
        // later initView then just shows the page fully opaque.
        if (mRootAnim) {
            mRootAnim = false
            rootView?.alpha = 0f
            rootView?.setBackgroundColor(Color.BLACK)
            val animator = ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f)
            animator.duration = 200
            animator.start()
        } else {
            rootView?.alpha = 1f
            rootView?.setBackgroundColor(Color.BLACK)
        }
        requireView().findViewById<ProgressBar>(R.id.loading).visibility =
            View.VISIBLE
        imageView?.setMinimumScale(0.7f)
        // A tap closes the preview only when checkMinScale reports true, so a tap on a zoomed
        // image does nothing.
        imageView?.setOnViewTapListener { _, _, _ ->
            if(imageView?.checkMinScale() == true){
                (activity as PreviewActivity).onBackPressed();
            }
        }
        val info = mInfo
        if (info != null && info.snap.not() ) {
            imageView?.setOnLongClickListener {
                // The dialog opens only after an image load has succeeded and the download panel
                // is hidden. The listener returns true in every case, so the long press is always
                // consumed.
                if (loadingComplete && requireView().findViewById<RelativeLayout>(R.id.fl_down_size).visibility ==
                    View.GONE
                ) {
                    (activity as PreviewActivity).showDialog(imageView, info, mWidth, mHeight)
                }
                true
            }
        }
        // The alpha value is divided by 255f, so 255 gives a factor of 1.0 and 0 gives 0.0 for the
        // black background as the image is dragged.
        imageView?.setAlphaChangeListener { alpha ->
            rootView?.setBackgroundColor(BaseFragment.getColorWithAlpha(alpha / 255f, Color.BLACK))
        }
        imageView?.setMoveChangeListener(object : SmoothImageView.OnMoveChangeListener {
            override fun onMoveChange(offsetX: Float, offsetY: Float, scaleXY: Float) {
            }

            override fun onMoveOutChange(offsetX: Float, offsetY: Float, scaleXY: Float) {
            }

            override fun onMoveOffset(offsetX: Float, offsetY: Float, scaleXY: Float) {
            }

            override fun moveToOldPosition() {
            }

            // mFull starts true, so changeWindowScreen is called only when the reported state
            // differs from the last one, not on every repeated report.
            override fun fullView(falg: Boolean) {
                if (mFull == falg) {
                    return
                }
                mFull = falg

                (activity as PreviewActivity).changeWindowScreen(mFull)

            }
        })
        val act = activity
        if (act != null && act is PreviewActivity) {
            imageView?.setTransformOutListener {
                act.transformOut()
            }
        }


        // A remote URL becomes an MD5 file name and a non-http URL is used as is, both under
        // externalCacheDir.
        if (mInfo != null) {

            // Remote images are cached under the MD5 of their URL
            val targetFile = "${requireActivity().externalCacheDir?.absolutePath}/${mInfo!!.url!!.takeIf { it.startsWith("http") }?.let { url ->
                EncryptUtils.encryptMD5ToString(url)} ?:  mInfo!!.url}"

            // If the file exists it is shown from disk. Otherwise the loader result is passed with
            // an empty path, and checkImageExist then always takes its loader branch whatever the
            // result is.
            if(File(
                    targetFile
                ).exists()) {
            checkImageExist(true,targetFile)
            } else{
            ZoomMediaLoader.getInstance().loader.isSourceExist(targetType, this, mInfo?.url?:"") {
                checkImageExist(it,"")
            }
            }
        }
    }


    public fun changeProgressStatus(status: Int, progress: Int, path: String) {
        // The hidden pause icon means the download was paused or has finished, so a late callback
        // returns here without changing the label.
        if(requireView().findViewById<ImageView>(R.id.iv_pause_down)?.visibility ==View.GONE){
            return
        }
        if (  (requireView().findViewById<TextView>(R.id.tv_size)==null)) {
            return
        }
        // 1 and 2 report progress, 6 means finished, anything else is a failure
        when (status) {
            1, 2 -> {
                requireView().findViewById<TextView>(R.id.tv_size)?.text = "$progress%"
                requireView().findViewById<TextView>(R.id.tv_size)?.setTextColor(Color.parseColor("#ffffff"))
            }
            6 -> {
                requireView().findViewById<ImageView>(R.id.iv_pause_down)?.visibility= View.GONE
                requireView().findViewById<TextView>(R.id.tv_size)?.text = "Done"
                // "Done" stays visible for 200 ms before the whole download panel is hidden.
                requireView().findViewById<TextView>(R.id.tv_size)?.postDelayed({
                    requireView().findViewById<RelativeLayout>(R.id.fl_down_size)?.visibility =View.GONE
                }, 200)
                requireView().findViewById<TextView>(R.id.tv_size)?.setTextColor(Color.parseColor("#ffffff"))
            }
            else -> {
                requireView().findViewById<TextView>(R.id.tv_size)?.text = "Download failed"
                requireView().findViewById<TextView>(R.id.tv_size)?.setTextColor(
                    Color.parseColor("#FF294d")
                )
            }
        }
    }

    private fun checkImageExist(exist: Boolean,path:String) {

        // Both the exist flag and a non-empty path are required. The call from the loader check
        // always passes an empty path, so only a found cache file reaches the first branch.
        if (exist&&path.length>0 ) {
            requireView().findViewById<RelativeLayout>(R.id.fl_down_size).visibility=View.GONE
            requireView().findViewById<TextView>(R.id.tv_size).text = ""
            ZoomMediaLoader.getInstance().loader.displayImage(this, path, imageView!!, mySimpleTarget, true,targetType )
        } else {
            ZoomMediaLoader.getInstance().loader.displayImage(this, mInfo!!, imageView!!, mySimpleTarget, false,targetType )
            // fileSize is compared with 500*1024 = 512000.
            if(mInfo!!.fileSize>500*1024) {
                requireView().findViewById<ImageView>(R.id.iv_pause_down).visibility= View.GONE
                requireView().findViewById<RelativeLayout>(R.id.fl_down_size).visibility=View.GONE
                requireView().findViewById<RelativeLayout>(R.id.fl_down_size).isEnabled = true
                requireView().findViewById<TextView>(R.id.tv_size).text = "Full Image (${sizeConvert(mInfo?.fileSize ?: 0.0)})"
                requireView().findViewById<TextView>(R.id.tv_size)?.setTextColor(Color.parseColor("#ffffff"))
            }else{
                requireView().findViewById<TextView>(R.id.tv_size).text = ""
                requireView().findViewById<RelativeLayout>(R.id.fl_down_size).visibility=View.GONE
            }

        }
    }
    /**
     * Values above 512 KB are shown in MB with two decimals, otherwise in KB. For example, 1048576
     * gives 1024 KB, which is above 512, so the result is "1.00MB". 2048 gives "2.00KB". 4 gives
     * "0.00KB", which is returned as an empty string.
     */
    protected fun sizeConvert(size: Double):String{
        val sizeText:String = if((size/1024.toDouble())>512){
            String.format("%.2f",(size/1024.toDouble())/1024.toDouble())+"MB"
        }else{
            String.format("%.2f",size/1024.toDouble())+"KB"
        }
        return if(sizeText.startsWith("0.00"))  "" else sizeText
    }


    /**
     * The bg argument is ignored and the root is always made transparent.
     */
    override fun changeBg(bg: Int) {
        rootView?.setBackgroundResource(R.color.transparent)
    }


    companion object {
        /**
         * fileType is the FileType number that initView reads back with forNumber.
         */
        fun getInstance(
            item: IThumbViewInfo,
            currentIndex: Boolean = true,
            isSingleFling: Boolean = true,
            isDrag: Boolean = true,
            sensitivity: Float = 0.7f,
            rootAnim: Boolean = false,
            fileType:Int,
        ): BaseFragment {
            // Each value goes into the argument bundle under the key that initView reads back. The
            // file type is stored under the plain key "type".
            val fragment = BaseImageFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_PATH, item)
            bundle.putBoolean(KEY_TRANS_PHOTO, currentIndex)
            bundle.putBoolean(KEY_SING_FILING, isSingleFling)
            bundle.putBoolean(KEY_DRAG, isDrag)
            bundle.putFloat(KEY_SEN, sensitivity)
            bundle.putBoolean(ROOT_ANIM, rootAnim)
            bundle.putInt("type",fileType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
