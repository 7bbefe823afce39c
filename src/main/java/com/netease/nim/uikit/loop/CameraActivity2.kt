/*
 * Opens a full-screen, portrait-locked camera screen and returns the captured photo or video to
 * the caller as an activity result. initView reads the launching intent's extras, configures the
 * CustomCameraView and registers its listeners. A photo goes straight to imageSuccess. An edit
 * request launches IMGEditActivity, and its result comes back through onActivityResult into the
 * camera view. A video goes through videoSuccess, which builds a thumbnail and reads the duration
 * inside an Rx chain before returning. When the snap flag is set, a banner slides in and then its
 * image shrinks horizontally.
 */
package com.netease.nim.uikit.loop

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.hbzhou.open.flowcamera.CustomCameraView
import com.hbzhou.open.flowcamera.listener.ClickListener
import com.hbzhou.open.flowcamera.listener.FlowCameraListener
import com.hbzhou.open.flowcamera.util.LogUtil
import com.fennelin.sdk.AppConstants
import com.netease.nim.uikit.R
import com.netease.nim.uikit.business.session.module.input.editimage.IMGEditActivity
import com.otaliastudios.cameraview.size.Size
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.RxHelper

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap

class CameraActivity2 : AppCompatActivity(){
    private var snapView: View? = null
    private var snapTextView: ImageView? = null
    /**
     * Width of the snap image, recorded on the first shrink run. Zero means it has not been
     * recorded yet, so later runs keep scaling from the original width rather than from an already
     * shrunk one.
     */
    private var snapTextViewInitWith = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_camera2)
        initView()
    }

    private fun initView() {
        // Both flags default to false when the extra is missing, so a bare intent gives the
        // non-photo-only capture mode and no snap banner. from may be null and is passed on
        // unchanged.
        val onlyPhoto = intent.getBooleanExtra("imageStatus", false)
        val snapFlag = intent.getBooleanExtra("sanpFlag", false)
        val from = intent.getStringExtra("from")
        snapView = findViewById(R.id.ll_sanp)
        snapTextView = findViewById(R.id.iv_sanp_text)
        with (findViewById<CustomCameraView>(R.id.flowCamera)) {
            setBindToLifecycle(this@CameraActivity2)
            setRecordVideoMaxTime(MAX_RECORD_TIME)
            if (onlyPhoto) {
                // 仅拍照
                setCaptureMode(257)
            } else {
                // 拍照和录像
                setCaptureMode(259)
            }
            setFrom(from)
            setSnapFlag(snapFlag)
            setFlowCameraListener(object : FlowCameraListener {
                override fun captureSuccess(file: File?, size: Size) {
                    // A null file is ignored, so the activity stays open without setting a result.
                    file?.let { imageSuccess(it, size) };
                }

                override fun onEditImage(file: File?, size: Size) {
                    file?.let {
                        // The captured file goes to the editor as a file Uri, with the app's
                        // external files directory as the save location. Request code 11 is
                        // matched again in onActivityResult.
                        val uri = Uri.fromFile(file)
                        val intent = Intent(this@CameraActivity2, IMGEditActivity::class.java)
                        intent.putExtra("IMAGE_URI", uri)
                        intent.putExtra("IMAGE_SAVE_PATH", Utils.getApp().getExternalFilesDir(null)!!.getPath())
                        startActivityForResult(intent, 11)
                    }

                }

                override fun recordSuccess(file: File?, size: Size, duration: Long) {
                    file?.let { videoSuccess(it, size) };
                }

                override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                    // Errors neither set a result nor finish, so the screen stays open for another
                    // attempt.
                    error(videoCaptureError, message, cause);
                }
            })
            setLeftClickListener(object: ClickListener {
                override fun onClick() {
                    // The left button closes without setResult, so the caller receives the default
                    // canceled result.
                    finish()
                }
            })
        }
        // This runs after the camera view is configured, and snapView and snapTextView were
        // already looked up above.
        showSnapView(snapFlag)
    }

    @SuppressLint("CheckResult")
    private fun videoSuccess(file: File, size: Size) {
        // Thumbnail extraction and PNG writing happen inside the observable. The thread switch
        // comes from RxHelper.singleModeThread, and the subscription is bound to this activity
        // through bindToLifecycle.
        Observable.create(object : ObservableOnSubscribe<Map<String, String>> {
            override fun subscribe(emitter: ObservableEmitter<Map<String, String>>) {
                emitter.onNext(getVideoThumbPath(file.absolutePath, System.currentTimeMillis().toString() + ".png"))
            }
        })
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle())
                .subscribe(object : Consumer<Map<String, String>> {
                    override fun accept(thumb: Map<String, String>) {
                        val data = Intent()
                        // path is null when thumbnail extraction threw, because the map then has
                        // no path entry.
                        data.putExtra("path", thumb[ "path"])
                        data.putExtra("url", file.absolutePath)
                        // The duration arrives as text in milliseconds. An empty or non-numeric
                        // value, for example after a failed extraction, becomes 0L. Width and
                        // height come from the camera's Size, not from the metadata map.
                        data.putExtra("duration", thumb[ "duration"]?.toLongOrNull() ?: 0L )
                        data.putExtra("width", size.width)
                        data.putExtra("height",size.height)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                })
    }

    @Throws(IOException::class)
    fun getVideoThumbPath(videoPath: String, saveFileName: String): Map<String, String> {
        val data = HashMap<String, String>()
        val media = MediaMetadataRetriever()
        try {
            val parse = Uri.parse(videoPath)
            media.setDataSource(Utils.getApp(), parse)
            data["duration"] = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: ""
            // Missing width or height falls back to the string 750. The caller in this file does
            // not read these two entries.
            data["width"] = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: "750"
            data["height"] = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: "750"
            //取0.1秒处之前最近的关键帧作为缩略图
            val bitmap = media.getFrameAtTime(1000 * 100, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC)
            data["path"] = saveBitmap(bitmap!!, saveFileName)
        } catch (e: RuntimeException) {
            LogUtils.e("获取视频第一帧失败==>${e.message}")
        } finally {
            //释放资源
            media.release()
        }
        return data
    }

    override fun onBackPressed() {
        // The camera view gets the back press first. The activity closes only when the view
        // reports it did not handle it.
        if (!findViewById<CustomCameraView>(R.id.flowCamera).onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Writes the bitmap as a quality-100 PNG into the common picture folder and returns the full
     * path, or an empty string if writing throws an IOException. For example, savePath 123.png
     * gives the folder path, a separator, then 123.png. mkdir creates only the last folder level,
     * so the parent must already exist.
     */
    private fun saveBitmap(b: Bitmap, savePath: String): String {
        val path: String = AppConstants.EXTERNAL_PATH_COMMON_PICTURE
        val folderFile = File(path)
        if (!folderFile.exists()) {
            folderFile.mkdir()
        }
        var filePath = path + File.separator + savePath
        try {
            // If opening the FileOutputStream throws, no stream exists to close, and the catch
            // clears filePath.
            val fos = FileOutputStream(filePath)
            val bos = BufferedOutputStream(fos)
            try {
                b.compress(Bitmap.CompressFormat.PNG, 100, bos)
                bos.flush()
            } finally {
                bos.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            filePath = ""
        }
        return filePath
    }

    /**
     * 拍照成功回调
     */
    private fun imageSuccess(file: File, size: Size) {
        val data = Intent()
        // fullImage is read from the camera view at the moment of success. It is returned with the
        // photo path and the camera's size.
        val fullImage = findViewById<CustomCameraView>(R.id.flowCamera).isFullImage
        data.putExtra("fullImage", fullImage)
        data.putExtra("path", file.absolutePath)
        data.putExtra("width", size.width)
        data.putExtra("height", size.height)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun error(videoCaptureError: Int, message: String, cause: Throwable?) {
        // A toast appears only when the audio permission is missing. Every error is logged either
        // way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this,  "No audio permission", Toast.LENGTH_SHORT).show()
        }
        LogUtil.e("""${videoCaptureError}----$message---$cause""")
    }

    /**
     * With the flag off nothing runs, and snapView keeps the visibility set by its layout.
     */
    private fun showSnapView(snapFlog: Boolean) {
        if (snapFlog) {
            // Posted with a 100 ms delay on a Handler for the current thread's looper. Over 500 ms
            // the banner slides in from two of its own widths to the left to its final place. The
            // end of the slide starts the shrink of the snap image.
            Handler().postDelayed(object: Runnable{
                override fun run() {
                    val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF,-2f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF,0F) //位移动画从左到右
                    animation.duration = 500
                    animation.setAnimationListener(object: Animation.AnimationListener {
                        override fun onAnimationEnd(animation: Animation?) {
                            scaleAnimation(snapTextView!!)
                        }
                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                        override fun onAnimationStart(animation: Animation?) {
                        }
                    })
                    // The animation is attached before the view becomes visible, so it plays when
                    // the view is next drawn.
                    snapView!!.animation = animation
                    snapView!!.visibility = View.VISIBLE
                }
            }, 100L)
        }
    }

    /**
     * After a 500 ms delay, the image is squeezed along X from full scale to zero over one second
     * at constant speed. The update listener also cuts the layout width by the same fraction. For
     * example, with a recorded width of 200 px, an animated value of 0.25 gives 50 px.
     */
    fun scaleAnimation(view: ImageView) {
        if (snapTextViewInitWith == 0) {
            snapTextViewInitWith = view.width
        }
        val objectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f)
        objectAnimator.duration = 1000
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.startDelay = 500
        objectAnimator.addUpdateListener { animation ->
            var params = view.layoutParams
            params.width = (snapTextViewInitWith * (animation!!.animatedValue as Float)).toInt()
            view.requestLayout()
        }
        objectAnimator.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the editor launched from onEditImage with code 11 is handled. The edited image
        // arrives as a Uri string under edited_image. It is turned into a File and replaces the
        // image shown in the camera view.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {
            data.extras?.let {
               val path= UriUtils.uri2File(Uri.parse(it.getString("edited_image")))
                findViewById<CustomCameraView>(R.id.flowCamera).changeImage(path)
            }
        }
    }

    /**
     * Both start overrides add the bottom push transition, so the editor launch in onEditImage
     * slides in the same way.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
    }

    /**
     * Every exit, including those after the results set in imageSuccess and videoSuccess, goes
     * through this override and plays the exit transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_bottom_out, R.anim.push_top_out)
    }

    companion object {
        /**
         * Passed to setRecordVideoMaxTime in initView.
         */
        const val MAX_RECORD_TIME = 301
    }

}
