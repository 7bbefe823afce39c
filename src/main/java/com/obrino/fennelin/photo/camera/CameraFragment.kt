/*
 * Shows a camera preview in a 3:4 holder and takes still photos, masking the preview to a square
 * by growing a top and a bottom cover view. initData sizes the holder and covers, and initView
 * wires the buttons and binds the camera; taps then drive scale, flash, lens and capture. One
 * shared ValueAnimator sets both covers to the same height for both the scale change and the
 * shutter effect, and onPause snaps any running animation to its end state. A saved photo is
 * decoded to read its size and is handed to the hosting PhotoPickerActivity with a flag for square
 * mode.
 */
package com.obrino.fennelin.photo.camera

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout.LayoutParams
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.CameraView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ScreenUtils
import com.luck.picture.lib.entity.LocalMedia
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.photo.CirclePhotoUtil
import com.obrino.fennelin.photo.picker.PhotoPickerActivity
import com.obrino.fennelin.utils.toast
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import kotlinx.android.synthetic.main.fragment_camera.*
import java.io.File

class CameraFragment :
    BaseMvpFragment<CameraContract.View, CameraContract.Presenter>(), CameraContract.View,
    View.OnClickListener {
    /**
     * Holder height for a 3:4 frame at full screen width, set in initData; for example, 1080 px
     * wide gives 1440.
     */
    private var propHeight: Int = 0
    /**
     * Height of each cover in square mode: (1440 - 1080) / 2 = 180, which leaves a 1080 x 1080
     * visible area.
     */
    private var coverHeight: Int = 0
    override var mPresenter: CameraContract.Presenter = CameraPresenter(this)
    /**
     * 0.75 means the full 3:4 frame (covers at 0) and 1.0 means square; the value changes only
     * when a scale animation reaches its end.
     */
    private var currentScale = 0.75
    private var screenWidth: Int = ScreenUtils.getScreenWidth()
    /**
     * Shared by the scale and shutter animations, so starting either one cancels the other.
     */
    private var va: ValueAnimator? = null
    private var photoFile: File? = null
    /**
     * Blocks repeat capture taps; onError and onResume clear it, but a successful save does not.
     */
    private var captureIng = false
    override fun initData() {
        // The cast requires holder to sit in a FrameLayout; otherwise it throws
        // ClassCastException.
        val params = holder.layoutParams as LayoutParams
        propHeight = (screenWidth / 0.75).toInt()
        params.height = propHeight;
        holder.layoutParams = params
        coverHeight = (propHeight - screenWidth) / 2
    }

    override fun getLayoutId(): Int = R.layout.fragment_camera

    override fun initView() {
        initClickListener()
        initCamera()
    }


    private fun initCamera() {
        // Ties the camera to this fragment's lifecycle, so it opens and closes with it.
        camera.bindToLifecycle(this)
        // Posted to run after the current message on the holder's queue, not during initView.
        holder.post {
            camera.enableTorch(false)
            camera.captureMode = CameraView.CaptureMode.IMAGE
        }
    }


    private fun capturePhoto() {
        performCaptureAnimation()
        // photoFile is read again inside the callback, so a second capture before this save would
        // redirect it; captureIng prevents that.
        photoFile = CirclePhotoUtil.generateOutputPath()
        camera.takePicture(photoFile!!, ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // If the file is missing nothing happens, and capture stays blocked until
                    // onResume.
                    if (photoFile!!.exists()) {
                        // The image is fully decoded only to read its width and height, and use
                        // closes the stream.
                        Observable.create(ObservableOnSubscribe<Bitmap> {
                            it.onNext(
                                requireContext().contentResolver
                                    .openInputStream(
                                        Uri.fromFile(photoFile)
                                    ).use { stream ->
                                        BitmapFactory.decodeStream(stream)
                                    }
                            )
                        }).compose(RxHelper.singleModeThread())
                            .`as`(bindToLifecycle(mContext as LifecycleOwner)).subscribe(
                                { bm: Bitmap ->
                                    val localMedia = LocalMedia().apply {
                                        realPath = Uri.fromFile(photoFile).toString()
                                        width = bm.width
                                        height = bm.height
                                    }
                                    (activity as PhotoPickerActivity).startFromCamera(
                                        arrayListOf(
                                            localMedia
                                        ), currentScale == 1.0
                                    )
                                })

                    }
                }

                override fun onError(exception: ImageCaptureException) {
                    // Lets the user try again after a failed capture.
                    captureIng = false
                }
            })

    }


    private fun initClickListener() {
        close_iv.setOnClickListener(this)
        scale_iv.setOnClickListener(this)
        light_iv.setOnClickListener(this)
        switch_iv.setOnClickListener(this)
        capture_iv.setOnClickListener(this)
    }

    private fun switchScale() {
        // Toggles based on currentScale, which an animation that was cancelled midway has not yet
        // changed.
        if (currentScale == 1.0) {
            setScale3To4()
        } else {
            setScale1To1()
        }
    }

    private fun setScale1To1() {
        performAnimation(false)
    }

    private fun setScale3To4() {
        performAnimation(true)
    }


    private fun performAnimation(is34: Boolean) {
        //判断存在
        if (va != null) {
            va?.cancel()
        }
        va = null

        // Starts from the top cover's current height, so reversing midway continues smoothly; the
        // bottom cover always takes the same value.
        val oldHeight = cover_top.layoutParams.height
        val end = if (is34) 0 else coverHeight
        va = ValueAnimator.ofInt(oldHeight, end)
        va?.interpolator = DecelerateInterpolator()
        va?.addUpdateListener {
            val value = it.animatedValue as Int
            val params = cover_top.layoutParams as LayoutParams
            params.height = value
            cover_top.layoutParams = params
            val bottomParams = cover_bottom.layoutParams as LayoutParams
            bottomParams.height = value
            cover_bottom.layoutParams = bottomParams
            // If this animation is cancelled before its last frame, currentScale keeps the old
            // value and the next tap aims at the same target again.
            if (value == end) {
                currentScale = if (end == 0) 0.75 else 1.0
                scale_iv.setImageResource(if (currentScale == 0.75) R.drawable.scale_34 else R.drawable.scale_11)
            }
        }
        va?.duration = 200
        va?.start()
    }

    private fun performCaptureAnimation() {
        if (va != null) {
            va?.cancel()
        }
        va = null
        // Keyframes close both covers to half the holder height (720 each for 1440), which hides
        // the preview, then reopen them to the current scale's height; currentScale is left as it
        // is.
        val middle = cover_top.layoutParams.height
        va = ValueAnimator.ofInt(
            middle,
            propHeight / 2,
            if (currentScale == 0.75) 0 else coverHeight
        )
        va?.addUpdateListener {
            val value = it.animatedValue as Int
            val params = cover_top.layoutParams as LayoutParams
            params.height = value
            cover_top.layoutParams = params
            val bottomParams = cover_bottom.layoutParams as LayoutParams
            bottomParams.height = value
            cover_bottom.layoutParams = bottomParams
        }
        va?.duration = 200
        va?.start()
    }


    override fun onPause() {
        // A cancelled animation never reaches its last frame, so the covers and icon are set here
        // to the state that currentScale describes.
        if (va?.isRunning == true) {
            va?.cancel()
            val end = if (currentScale == 0.75) 0 else coverHeight
            val params = cover_top.layoutParams as LayoutParams
            params.height = end
            cover_top.layoutParams = params
            val bottomParams = cover_bottom.layoutParams as LayoutParams
            bottomParams.height = end
            cover_bottom.layoutParams = bottomParams
            scale_iv.setImageResource(if (currentScale == 0.75) R.drawable.scale_34 else R.drawable.scale_11)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Enables capture again on return, including after a successful capture, which leaves the
        // flag set.
        captureIng = false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.scale_iv -> {
                switchScale()
            }
            R.id.capture_iv -> {
                // Capture is refused while the app reports an active call.
                if (App.getInstance().getIsCalling()) {
                    toast(getString(R.string.In_the_call), "hint")
                    return
                }
                if (captureIng) return
                captureIng = true
                capturePhoto()
            }
            R.id.light_iv -> {
                // Any flash mode other than OFF, such as auto, is switched to OFF.
                if (camera.flash == ImageCapture.FLASH_MODE_OFF) {
                    camera.flash = ImageCapture.FLASH_MODE_ON
                    light_iv.setImageResource(R.drawable.flash_off)
                } else {
                    camera.flash = ImageCapture.FLASH_MODE_OFF
                    light_iv.setImageResource(R.drawable.flash_on)
                }
            }
            R.id.switch_iv -> {
                camera.toggleCamera()
            }
            R.id.close_iv -> {
                requireActivity().finish()
            }
        }
    }


}
