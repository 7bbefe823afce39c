/*
 * Hosts an image cropping screen built on uCrop's UCropView: the picture at the input Uri is shown
 * under a fixed-ratio crop frame, and the user chooses one of four ratios, zooms by gesture and
 * rotates with a scroll wheel. Confirming crops and writes a JPEG through the gesture view's
 * cropAndSaveImage. A large enough result is returned as the activity result with its size, and a
 * failed load closes the screen. initData must fill the Uri and size fields before initView runs,
 * because initView reads them and unset lateinit fields throw.
 */
package com.obrino.fennelin.photo.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fennelin.sdk.AppConstants
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.ReliableSizeUtil
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.toast
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.TransformImageView
import com.yalantis.ucrop.view.UCropView
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView

import java.text.DecimalFormat

/**
 * Also serves as the click listener for the back, confirm and four ratio buttons, dispatching on
 * view id in onClick.
 */
class PictureEditActivity : BaseActivity(), View.OnClickListener {
    /**
     * Source size from the intent; only its ratio is used, for the "original" choice and its
     * bounds check.
     */
    private var originWidth = 1
    private var originHeight = 2
    /**
     * Placeholder values; switchScale overwrites both during initView before any crop can happen.
     */
    private var aspectRatioX = 3F
    private var aspectRatioY = 4F
    /**
     * Caps both sides of the saved crop, applied in initGestureCropImageView.
     */
    private var maxSize = 2560
    private lateinit var inputUri: Uri
    private lateinit var outputUri: Uri
    private lateinit var mUCropView: UCropView
    private lateinit var mGestureCropImageView: GestureCropImageView
    private lateinit var mOverlayView: OverlayView
    private lateinit var mWheel: HorizontalProgressWheelView
    private var originScale = false
    override fun initData() {
        originWidth = intent.getIntExtra(AppConstants.WIDTH, 1)
        originHeight = intent.getIntExtra(AppConstants.HEIGHT, 2)
        inputUri = intent.getParcelableExtra<Uri>(AppConstants.URI_INPUT) ?: Uri.parse("")
        outputUri = intent.getParcelableExtra<Uri>(AppConstants.URI_OUTPUT) ?: Uri.parse("")
        // Chooses the starting ratio in initView: true selects the original ratio, false selects
        // 3:4.
        originScale = intent.getBooleanExtra(AppConstants.ORIGIN_SCALE, false)
    }

    /**
     * findView has to run before every later step here, since those read the lateinit view fields
     * it assigns.
     */
    override fun initView(savedInstanceState: Bundle?) {
        configurationStatusBarAndNavigationBar()
        initClickListener()
        findView()
        initGestureCropImageView()
        initGestureCropImageViewListener()
        initOverlayView()
        setImageData()
        initWheel()
        // This initial call goes straight to switchScale, so the 0.75 to 2.0 bound that onClick
        // checks for the original ratio is not applied here.
        switchScale(if (originScale) 0 else 1)
    }

    private fun initWheel() {
        findViewById<HorizontalProgressWheelView>(R.id.wheel).setScrollingListener(object : HorizontalProgressWheelView.ScrollingListener {
            override fun onScroll(delta: Float, totalDistance: Float) {
                // Divides the wheel delta by 48, so a delta of 96 rotates the image by 2 degrees;
                // with gesture rotation disabled below, this wheel is the only rotation input.
                mGestureCropImageView.postRotate(delta / ROTATE_SENSITIVITY)
            }

            override fun onScrollStart() {
                findViewById<LinearLayout>(R.id.angel_layout).visible()
                // Stops any running wrap animation so it does not move the image while the wheel
                // is rotating it.
                mGestureCropImageView.cancelAllAnimations()
            }

            override fun onScrollEnd() {
                findViewById<LinearLayout>(R.id.angel_layout).gone()
                // After rotating, animates the image back so it again covers the crop frame.
                mGestureCropImageView.setImageToWrapCropBounds()
            }
        })
    }

    private fun setImageData() {
        mGestureCropImageView.setImageUri(inputUri, outputUri)
    }

    private fun initOverlayView() {
        mOverlayView.setDimmedBorderColor(white)
        mOverlayView.setDimmedStrokeWidth(dp1)
        // With freestyle off, the frame keeps the target ratio set by switchScale instead of being
        // resized by hand.
        mOverlayView.isFreestyleCropEnabled = false
        mOverlayView.setDragFrame(true)
        mOverlayView.setDimmedColor(alphaBlack)
        mOverlayView.setCircleDimmedLayer(false)
        mOverlayView.setShowCropFrame(true)
        mOverlayView.setCropFrameColor(white)
        mOverlayView.setCropFrameStrokeWidth(dp1)
        mOverlayView.setShowCropGrid(true)
        // Two rows and two columns draw a 2x2 grid inside the frame.
        mOverlayView.setCropGridRowCount(2)
        mOverlayView.setCropGridColumnCount(2)
        mOverlayView.setCropGridColor(white)
        mOverlayView.setCropGridStrokeWidth(dp1)
    }

    private fun initGestureCropImageViewListener() {
        mGestureCropImageView.setTransformImageListener(object :
            TransformImageView.TransformImageListener {
            override fun onRotate(currentAngle: Float) {
                showAngel(currentAngle)
            }

            override fun onScale(currentScale: Float) {
            }

            // Fades the crop view to full opacity over 300 ms; ViewPropertyAnimator starts on its
            // own, so no start() call is needed.
            override fun onLoadComplete() {
                mUCropView.animate()
                    .alpha(1F)
                    .setDuration(300)
                    .interpolator = AccelerateInterpolator()
            }

            override fun onLoadFailure(e: Exception) {
                // Closes without calling setResult, so the caller gets the default cancelled
                // result.
                finish()
            }

        })
    }

    /**
     * Rounds to a whole number using the default HALF_EVEN mode: 12.6 shows as "13" and 12.5 as
     * "12".
     */
    val df = DecimalFormat("##0")
    private fun showAngel(angel: Float) {
        df.format(angel).let {
            findViewById<TextView>(R.id.angel_tv).apply {
                // Posts the text update to the label's message queue instead of setting it inside
                // the rotate callback.
                post(object : Runnable {
                    override fun run() {
                        this@PictureEditActivity.findViewById<TextView>(R.id.angel_tv).text = "$it°"
                    }
                })
            }
        }

    }

    private fun initGestureCropImageView() {

        mGestureCropImageView.setMaxBitmapSize(0)

        // Lets the user zoom up to ten times the view's minimum scale.
        mGestureCropImageView.setMaxScaleMultiplier(10F)

        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(500)

        // With maxSize 2560, neither side of the saved image exceeds 2560 pixels.
        mGestureCropImageView.setMaxResultImageSizeX(maxSize)

        mGestureCropImageView.setMaxResultImageSizeY(maxSize)

        // Turns off two-finger rotation; rotation comes only from the wheel.
        mGestureCropImageView.setRotateEnabled(false)

        mGestureCropImageView.setScaleEnabled(true)
    }

    private fun findView() {
        mUCropView = findViewById<UCropView>(R.id.ucrop)
        mGestureCropImageView = mUCropView.cropImageView
        mOverlayView = mUCropView.overlayView
        mWheel = findViewById<HorizontalProgressWheelView>(R.id.wheel)
        // Tints the angle icon with the same light grey as unselected ratio labels.
        findViewById<ImageView>(R.id.angel_iv).setColorFilter(Color.parseColor("#EFEFEF"))
    }

    private fun initClickListener() {
        findViewById<ImageView>(R.id.back_iv).setOnClickListener(this)
        findViewById<ImageView>(R.id.confirm_iv).setOnClickListener(this)
        findViewById<TextView>(R.id.scale_original).setOnClickListener(this)
        findViewById<TextView>(R.id.scale_3_4).setOnClickListener(this)
        findViewById<TextView>(R.id.scale_1_1).setOnClickListener(this)
        findViewById<TextView>(R.id.scale_4_3).setOnClickListener(this)
    }

    private fun configurationStatusBarAndNavigationBar() {
        StatusBarUtil.immersive(this)
        StatusBarUtil.darkMode(this, false)
        (findViewById<View>(R.id.status_bar_buffer).layoutParams as LinearLayout.LayoutParams).apply {
            height = ReliableSizeUtil.statusBarHeight
            findViewById<View>(R.id.status_bar_buffer).layoutParams = this
        }
        // Clearing the translucent flag lets the black navigation bar color take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_picture_edit
    }

    override fun onClick(v: View?) {
        // A null view matches no branch and the click is ignored.
        when (v?.id) {
            R.id.back_iv -> {
                finish()
            }
            R.id.confirm_iv -> {
                saveImage()
            }
            R.id.scale_original -> {
                // Accepts the original ratio only between 0.75 and 2.0: 600x1000 gives 0.6 and
                // only shows the toast, while 1920x1080 gives about 1.78 and is selected.
                if (1.0f * originWidth / originHeight < 0.75f || 1.0f * originWidth / originHeight > 2.0f) {
                    com.obrino.fennelin.utils.toast(
                        this@PictureEditActivity,
                        "The minimum aspect ratio supported is 3:4",
                        "hint"
                    )
                } else {
                    switchScale(0)
                }
            }
            R.id.scale_3_4 -> {
                switchScale(1)
            }
            R.id.scale_1_1 -> {
                switchScale(2)
            }
            R.id.scale_4_3 -> {
                switchScale(3)
            }
        }
    }

    private fun saveImage() {
        // Saves as JPEG at quality 90.
        val compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
        val compressQuality = 90
        mGestureCropImageView.cropAndSaveImage(
            compressFormat,
            compressQuality,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    offsetX: Int,
                    offsetY: Int,
                    imageWidth: Int,
                    imageHeight: Int
                ) {
                    Log.e(
                        "PictureEditActivity",
                        "onBitmapCropped: imageWidth[$imageWidth] imageHeight[$imageHeight]"
                    )

                    // A result under 100 pixels on either side only shows a toast; the screen
                    // stays open so the user can crop again.
                    if (imageWidth < 100 || imageHeight < 100) {
                        toast(
                            this@PictureEditActivity,
                            "The minimum size is only supported to 100 x 100",
                            "hint"
                        )
                    } else {
                        // Returns the result Uri under "data", plus the cropped width and height
                        // under the same keys used for the incoming size.
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("data", resultUri)
                                .putExtra(AppConstants.WIDTH, imageWidth)
                                .putExtra(AppConstants.HEIGHT, imageHeight)
                        )
                        finish()
                    }
                }

                // On failure the screen stays open after the toast so the user can retry.
                override fun onCropFailure(t: Throwable) {
                    Log.e("PictureEditActivity", "onCropFailure", t)
                    toast(
                        this@PictureEditActivity,
                        "The image could not be saved, please try again",
                        "hint"
                    )
                }

            })
    }

    /**
     * The position indexes both the label list and the ratio branches: 0 original, 1 3:4, 2 1:1,
     * and any other value 4:3.
     */
    private fun switchScale(position: Int) {
        val scaleList = listOf<TextView>(
            findViewById(R.id.scale_original),
            findViewById(R.id.scale_3_4),
            findViewById(R.id.scale_1_1),
            findViewById(R.id.scale_4_3)
        )
        // Highlights only the selected label and resets the other three.
        for (index in scaleList.indices) {
            val item = scaleList[index]
            if (position == index) {
                item.setTextColor(selectedColor)
                item.background = selectedBg
            } else {
                item.setTextColor(unselectedColor)
                item.background = unselectedBg
            }
        }
        when (position) {
            0 -> {
                // Uses the source size, so 1080x1440 gives a ratio of 0.75.
                aspectRatioX = 1.0F * originWidth
                aspectRatioY = 1.0F * originHeight
            }
            1 -> {
                // 304/400 gives 0.76, not exactly 0.75.
                aspectRatioX = 304F
                aspectRatioY = 400F
            }
            2 -> {
                aspectRatioX = 1F
                aspectRatioY = 1F
            }
            else -> {
                aspectRatioX = 4F
                aspectRatioY = 3F
            }
        }
        // The two values are passed as one float, so 4F and 3F give about 1.333.
        setCropScale(aspectRatioX / aspectRatioY)
    }

    private val white: Int by lazy {
        ContextCompat.getColor(this, R.color.white)
    }
    private val alphaBlack: Int by lazy {
        Color.parseColor("#8c000000")
    }
    /**
     * Divisor applied to wheel deltas in initWheel; a larger value makes the wheel rotate the
     * image more slowly.
     */
    private val ROTATE_SENSITIVITY = 48.0F

    private fun setCropScale(targetAspectRatio: Float) {
        mGestureCropImageView.setTargetAspectRatio(targetAspectRatio)
    }

    private val dp1: Int by lazy {
        getDp(1)
    }
    /**
     * Its type is Nothing?, so assigning it to an unselected label removes that label's
     * background.
     */
    private var unselectedBg = null
    private val unselectedColor: Int by lazy {
        Color.parseColor("#EFEFEF")
    }
    private val selectedColor: Int by lazy {
        Color.parseColor("#0A84FE")
    }
    /**
     * Rounded dark background for the selected label, loaded on first use.
     */
    private val selectedBg by lazy {
        ContextCompat.getDrawable(this, R.drawable.radius_black_2c2c2e)
    }
}
