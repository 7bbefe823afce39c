/*
 * Draws a row of audio amplitude bars with a playhead that moves across them, and lets the user
 * drag that playhead to seek. setAudioSource turns a list of ratios into bar geometry, and
 * onMeasure sizes the view's width from the bar count. Playback callbacks from the base class
 * place the playhead at the played fraction of mCenterLineLastX, the x just past the last bar, and
 * then animate it linearly toward the end. Touch input pauses playback, moves the playhead and, on
 * release, resumes at the playhead's fraction of mCenterLineLastX. mCenterLineX, mCenterLineLastX
 * and mAnimator are shared by both paths.
 */
package com.obrino.fennelin.widget.audio.ui.histogram

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import com.obrino.fennelin.R
import com.obrino.fennelin.widget.audio.AudioPlayer
import com.obrino.fennelin.widget.audio.AudioResource
import com.obrino.fennelin.widget.audio.BaseAudioView
import com.obrino.fennelin.widget.audio.ext.isAudioPause
import com.obrino.fennelin.widget.audio.ext.isAudioPlaying
import com.fennelin.sdk.audio.DrawableHelper
import com.obrino.fennelin.widget.audio.ui.Utils

/**
 * 结合上下滑动滑动录音控件的带滑块功能录音
 *
 *  * [AudioResource] 数据资源
 */
class HistogramAudioView : BaseAudioView<AudioResource> {

    /**
     * Half-width in pixels of the grab zone around the playhead, tested on the first MOVE of a
     * gesture; with the playhead at 100 a touch at 61..139 counts as a drag.
     */
    private val mVerticalLineTouchHotSpot = 40

    //录音归并后的数据源
    private var audioSourceList: List<Float> = emptyList()
    /**
     * Bars per duration unit, kept count / duration from setAudioSource; startCenterLineAnimation
     * uses it to turn pixels into animation time.
     */
    private var audioSourceFrequency = 10f

    //中心线大小
    private var centerLineWidth = 4f

    /**
     * Also the playhead's rest x: drawVerticalTargetLine draws nothing while mCenterLineX is at or
     * below this, and doResumePlayByPosition maps such positions to 0.
     */
    private var mCircleRadius = 1

    //中心线
    private var mCenterLineX = mCircleRadius.toFloat()

    //中心线颜色
    private var mCenterLineColor = Color.RED

    //进度线的实际宽度和间隙
    private var mLineWidth = 8

    //音频样本的画笔
    private var mLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Applied to bars whose centre x is at or left of the playhead; unSwipeColor covers the rest.
     */
    private var swipedColor = Color.RED

    private var unSwipeColor = Color.DKGRAY

    /**
     * Gap between bars and also the left margin, so each bar slot is mLineWidth + mRectGap wide,
     * 12 px by default.
     */
    private var mRectGap = 4

    //滑块图片是否显示
    private var showScaleLine = true

    //滑块
    private var mCenterLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Null until the first MOVE of a gesture decides whether it drags the playhead;
     * onSerialTouchEventEnd resets it to null.
     */
    private var isCenterLineDragEvent: Boolean? = null

    /**
     * Top y of the playhead icon or circle, and it is subtracted from the bar area height.
     */
    private var circleMarginTop = 0

    private var rectMarginTop = 0

    /**
     * A value of -1 switches the playhead from a bitmap to a circle-and-line drawing.
     */
    private var swipeIconResId = R.drawable.nim_vh_audio_player_scale_blue

    /**
     * The animator and its listeners are kept in fields so stopCenterLineAnimation can detach them
     * and null them out.
     */
    private var mAnimator: ValueAnimator? = null
    private var mAnimatorUpdateListener: ValueAnimator.AnimatorUpdateListener? = null
    private var mAnimatorListener: AnimatorListenerAdapter? = null

    private var mTouchSlop = 0

    private var mDownX = 0f

    private var mInitDownX = 0f

    /**
     * Time of ACTION_DOWN in ms; MOVE and UP compare the elapsed time against 1500 ms to tell a
     * long press from a tap.
     */
    private var mLastDownTime = 0L

    private var mTouchable = true

    /**
     * Right edge of the last bar slot, mRectGap + n * 12 by default, e.g. 364 for 30 bars. It is
     * the playhead's right clamp and the denominator for every position ratio.
     */
    private var mCenterLineLastX = 0f

    /**
     * Keeps onLongClickedEventReceived to one call per gesture.
     */
    private var isLongClickEventConsumed = false

    //作为当前滑动控件的唯一标识,保证特指播放滑动效果
    var uniqueKey: String
        get() = tag.toString()
        set(value) {
            // The key lives in the View tag, so anything else that writes the tag also changes the
            // key compared in onAudioPlaying.
            tag = value
        }

    var mUniqueKey: String? = null
    /**
     * Bar geometry in left-to-right order, rebuilt by postCalcSampleLineList and read by onMeasure
     * and drawing.
     */
    private val mSampleLineList: MutableList<HistogramLineModel> = ArrayList()

    constructor(context: Context) : super(context) {
        init(context)
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs, defStyleAttr
    ) {
        init(context)
        initPaints()
    }

    /**
     * The bar stroke width equals mLineWidth, so each bar fills its slot's bar part. With a round
     * cap, each end of a bar also reaches half a stroke beyond its endpoint. The colour set here
     * is only the initial one, because drawSampleLine sets it again for every bar.
     */
    private fun initPaints() {
        mLinePaint.run {
            isAntiAlias = true
            color = unSwipeColor
            strokeWidth = mLineWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
        }

        mCenterLinePaint.run {
            isAntiAlias = true
            color = mCenterLineColor
            strokeWidth = centerLineWidth
        }
    }

    private fun init(context: Context) {
        val configuration = ViewConfiguration.get(context.applicationContext)
        mTouchSlop = configuration.scaledTouchSlop
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        if (mSampleLineList.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // Width comes from the bar count and ignores the width spec: 30 bars give 12 * 30 + 4 =
        // 364 px.
        val measuredWidth = ((mLineWidth + mRectGap) * mSampleLineList.size) + mRectGap
        val measuredHeight = View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    fun setAudioSource(
        audioSourceList: List<Float>,
        duration: Long,
        currentDuration: Long = 0
    ) {
        // Keeps at most the first rectCount values, so a longer list is cut and a shorter one is
        // used whole.
        val rectCount = Utils.getRectCount(duration)
        var subList = audioSourceList
        if (audioSourceList.size >= rectCount) {
            subList = audioSourceList.subList(0, rectCount)
        }
        this.audioSourceList = subList
        // For example, 30 kept values over a duration of 3 give 10 bars per unit.
        this.audioSourceFrequency = subList.size * 1f / duration
        postCalcSampleLineList(this.audioSourceList)
        if (currentDuration > 0) {
            // Both values are multiplied by 1000, which leaves their ratio unchanged, so the
            // playhead lands at currentDuration / duration of the bar row.
            updateCenterLineByDuration(currentDuration * 1000, duration * 1000)
        }
    }

    /**
     * The geometry uses measuredHeight at call time, so a call made before measuring lays the bars
     * out against a height of 0. It ends with requestLayout so onMeasure picks up the new bar
     * count.
     */
    private fun postCalcSampleLineList(audioSourceList: List<Float>) {
        mSampleLineList.clear()

        var startX = mRectGap.toFloat()
        val availableHeight: Float = (measuredHeight - rectMarginTop * 2) - circleMarginTop.toFloat()
        // The baseline sits a third of the available height above the bottom margin; bars grow
        // upward from it.
        val startY = (measuredHeight - availableHeight / 3 - rectMarginTop)

        for (ratio in audioSourceList) {
            val sampleLine = HistogramLineModel()
            // shr 1 halves the line width, which centres the stroke in its slot: the first bar is
            // at x = 8 and the second at x = 20.
            val currentStartX = startX + (mLineWidth shr 1)

            sampleLine.startX = currentStartX
            sampleLine.stopX = currentStartX

            // With a height of 90 and zero margins, ratio 0.5 gives 22.5 px, so the bar runs from
            // y 60 up to 37.5; tiny or zero ratios still draw 2 px.
            val tempRectHeight = (ratio * (availableHeight / 2)).coerceAtLeast(2f)
            sampleLine.startY = startY
            sampleLine.stopY = startY - tempRectHeight

            startX += (mLineWidth + mRectGap).toFloat()

            mSampleLineList.add(sampleLine)
        }

        // startX has advanced past the last slot here, which gives the clamp and ratio base.
        mCenterLineLastX = startX
        requestLayout()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        //避免父控件拦截滑动
        parent.requestDisallowInterceptTouchEvent(true)
        //优先自身拦截
        return super.dispatchTouchEvent(event)
    }

    /**
     * Every action returns true while the view is touchable, so DOWN is consumed and the later
     * MOVE/UP events of the gesture arrive here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        if (!mTouchable) {//控件是否屏蔽触摸，默认可以
            return false
        }

        //此处一定要拦截，否则onLongClick()方法不会执行
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //初始化数据
                val x = event.x
                mDownX = x
                mInitDownX = x
                mLastDownTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                //判断是否是滑动中心线操作，暂停音频，并重置滑动效果
                val actionX = event.x

                val disTime = System.currentTimeMillis() - mLastDownTime

                mDownX = actionX

                // Decided once, against the playhead position at the first MOVE; later moves keep
                // that decision even if the finger leaves the grab zone.
                if (null == isCenterLineDragEvent) {
                    isCenterLineDragEvent =
                        actionX > mCenterLineX - mVerticalLineTouchHotSpot && actionX < mCenterLineX + mVerticalLineTouchHotSpot
                }

                //正常录音事件拦截,touch事件同click or longClick事件互斥
                if (disTime > 1500L && !isLongClickEventConsumed && isCenterLineDragEvent == false) {
                    // A long press is only noticed on a MOVE arriving after 1500 ms. The early
                    // return skips drag handling for that event.
                    isLongClickEventConsumed = true
                    onLongClickedEventReceived()
                    return true
                }

                Log.d(
                    "ACTION_EVENT",
                    "-------MOVE-------- isCenterLineDragEvent = $isCenterLineDragEvent, actionX = $actionX, lastX = $mCenterLineLastX"
                )
                if (isCenterLineDragEvent == true) {//touch事件同click or longClick事件互斥
                    // No left clamp is applied, so a drag past the left edge gives a negative x,
                    // which doResumePlayByPosition later maps to 0.
                    doPauseAudio()
                    onTouchCenterLineToPosition(actionX)
                }

            }
            MotionEvent.ACTION_UP -> {
                //保证该区间内的点击事件不走滑动效果
                if (mCenterLineX >= mCenterLineLastX) {
                    // Pins a playhead dragged past the end back to mCenterLineLastX before its
                    // ratio is taken.
                    onTouchCenterLineToPosition(mCenterLineLastX)
                }

                val disTime = System.currentTimeMillis() - mLastDownTime

                //过滤误操作
                when (disTime) {
                    in 0..1500L -> {
                        //同原单击事件一致
                        if (isCenterLineDragEvent == true) {//touch事件同click or longClick事件互斥
                            // A short drag resumes at the dropped position; a short tap outside
                            // the grab zone toggles pause/resume and reports a click instead.
                            doResumePlayByPosition(mCenterLineX)
                        } else {
                            //原暂停事件与交互事件可叠加,但是交互事件会失效
                            if (isAudioPlaying()) {
                                doPause()
                            } else if (isAudioPause()) {
                                doResume()
                            }

                            //点击事件以自身为基准
                            onClickedEventReceived()

                        }
                    }
                    else -> {//同原长按事件一致
                        // Past 1500 ms, release always seeks to the playhead, whether or not the
                        // gesture was a drag.
                        doResumePlayByPosition(mCenterLineX)
                    }
                }
                onSerialTouchEventEnd()
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancel only clears gesture state; audio paused by a drag stays paused.
                onSerialTouchEventEnd()
            }
        }
        return true
    }

    private fun onSerialTouchEventEnd() {
        mDownX = 0f
        mInitDownX = 0f
        mLastDownTime = 0L
        isCenterLineDragEvent = null
        isLongClickEventConsumed = false
    }

    private fun doPauseAudio() {
        if (isAudioPlaying()) {
            // The animation stops first so the playhead does not keep advancing under the finger.
            stopCenterLineAnimation()
            doPause() //暂停音频
        }
    }

    override fun onDraw(canvas: Canvas) {

        // Bars are drawn first so the playhead is painted on top of them.
        drawSampleLine(canvas)
        drawVerticalTargetLine(canvas)
    }

    fun drawSampleLine(canvas: Canvas) {
        val needDrawRects = getDrawAudioSample(canvas) ?: return

        if (needDrawRects.isEmpty()) {
            return
        }

        needDrawRects.forEach {

            // The shared paint's colour is switched per bar, so each drawLine call uses the colour
            // chosen just before it.
            if (mCenterLineX >= it.startX) {
                mLinePaint.color = swipedColor
            } else {
                mLinePaint.color = unSwipeColor
            }
            canvas.drawLine(
                it.startX, it.startY,
                it.stopX, it.stopY, mLinePaint
            )
        }
    }

    //根据scrollX和canvas的宽确定实际显示的蒙板
    fun getDrawAudioSample(canvas: Canvas): List<HistogramLineModel>? {

        if (mSampleLineList.size == 0) {
            return null
        }

        val result = ArrayList<HistogramLineModel>()

        val coordinateGap = mLineWidth + mRectGap
        // The first candidate index comes from the scroll offset: scrollX 120 with 12 px slots
        // starts at bar 10. It is clamped into the list so an out-of-range scroll still yields a
        // valid index.
        var startIndex = scrollX / coordinateGap

        //边距控制
        if (startIndex < 0) {
            startIndex = 0
        } else if (startIndex >= mSampleLineList.size) {
            startIndex = mSampleLineList.size - 1
        }

        // The window reaches one slot past each side of the visible canvas width; canvas is only
        // read for its width.
        val leftX = scrollX - coordinateGap.toFloat()
        val rightX = scrollX + canvas.width + coordinateGap.toFloat()

        for (i in startIndex until mSampleLineList.size) {
            val item = mSampleLineList[i]

            // A bar is kept when its centre is at or right of leftX and its centre plus half a
            // stroke is at or left of rightX.
            if (item.startX >= leftX && (item.startX + (mLineWidth shr 1)) <= rightX) {
                //这里生成绘制区域
                result.add(item)
            }

            // Bars are sorted by x, so the first one past the window ends the scan.
            if (item.startX > rightX) {
                break
            }
        }
        return result
    }

    private fun drawVerticalTargetLine(canvas: Canvas) {
        if (mCenterLineX <= mCircleRadius) {
            return
        }

        //默认单位为像素
        val startXValue = mCenterLineX
        val startYValue = circleMarginTop.toFloat()

        // The bitmap's left edge, not its centre, is placed at mCenterLineX.
        if (swipeIconResId != -1) {//bitmap优先
            if (showScaleLine) {
                val bitmap = createBitmap(swipeIconResId)
                canvas.drawBitmap(bitmap, mCenterLineX, startYValue, mCenterLinePaint)
            }
        } else {
            //画图圆
            if (showScaleLine) {
                canvas.drawCircle(
                    startXValue,
                    startYValue, mCircleRadius.toFloat(), mCenterLinePaint
                )
                // A circle at the top, a line down the full height and a circle inset by the
                // radius at the bottom make the fallback playhead.
                canvas.drawLine(
                    mCenterLineX, startYValue, mCenterLineX,
                    measuredHeight.toFloat(), mCenterLinePaint
                )
                canvas.drawCircle(
                    mCenterLineX,
                    measuredHeight.toFloat() - mCircleRadius, mCircleRadius.toFloat(), mCenterLinePaint
                )
            }

        }
    }

    private fun createBitmap(id: Int): Bitmap {
        val startYValue = circleMarginTop.toFloat()
        val bitmap = DrawableHelper.getBitmap(context, id)
        val bmpHeight = bitmap.height
        val marginTop = measuredHeight - startYValue
        // The bitmap is scaled uniformly so its height matches measuredHeight - circleMarginTop: a
        // 40 px icon in a 120 px view with margin 0 scales by 3 in both axes.
        val ratio = (marginTop.toInt().times(1f)) / bmpHeight

        val matrix = Matrix()
        matrix.setScale(ratio, ratio)
        val resizeBitmap = Bitmap.createBitmap(
            bitmap, 0, 0,
            bitmap.width, bmpHeight, matrix, true
        )

        return resizeBitmap
    }

    private fun doResumePlayByPosition(currCenterLineX: Float) {
        // The position is mapped to a fraction: 182 of 364 gives 0.5, at or below the radius gives
        // 0, beyond the end gives 1.
        val ratio: Float = if (currCenterLineX <= mCircleRadius) {//左边界
            0f
        } else if (currCenterLineX > mCenterLineLastX) {//右边界
            1f
        } else {//内边界
            val tmp = currCenterLineX / mCenterLineLastX
            tmp
        }
        doResumeByPercent(ratio)
    }

    fun prepare() {
        // doPrepare runs later from the view's message queue rather than inside this call.
        post {
            doPrepare()
        }
    }

    fun resetViews(centerLineMoveToStart: Boolean = false) {
        // Returning to the radius puts the playhead at its hidden rest position.
        if (centerLineMoveToStart) {
            mCenterLineX = mCircleRadius.toFloat()
        }

        postInvalidateOnAnimation()
    }

    private inner class InnerAnimatorUpdateListener : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator?) {
            (animation?.animatedValue as? Float)?.let {
                // Animation frames go through the same right clamp as drags.
                onTouchCenterLineToPosition(it)
            }
        }
    }

    private inner class InnerAnimatorListenerAdapter : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            // Clearing the fields lets the next startCenterLineAnimation build a fresh animator.
            stopCenterLineAnimation()
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            stopCenterLineAnimation()
        }

    }

    private fun onTouchCenterLineToPosition(positionX: Float) {
        mCenterLineX = positionX
        if (mCenterLineX >= mCenterLineLastX) {//保证该区间内的点击事件不走滑动效果
            mCenterLineX = mCenterLineLastX
        }
        postInvalidateOnAnimation()
    }

    override fun onAudioStart(currPosition: Long, duration: Long) {
        super.onAudioStart(currPosition, duration)
        updateCenterLineByDuration(currPosition, duration)
        startCenterLineAnimation()
    }

    override fun onAudioResume(currPosition: Long, duration: Long) {
        super.onAudioResume(currPosition, duration)
        updateCenterLineByDuration(currPosition, duration)
        startCenterLineAnimation()
    }

    override fun onAudioPlaying(currPosition: Long, duration: Long) {
        super.onAudioPlaying(currPosition, duration)
        // While an animator is running, startCenterLineAnimation returns early, so these ticks
        // only jump the playhead and the running animation's next frame overrides the jump.
        if (this.uniqueKey == AudioPlayer.mAudioUniqueKey) { //回归单例模式同一个对象
            updateCenterLineByDuration(currPosition, duration)
            startCenterLineAnimation()
        }
    }

    override fun onAudioPause(currPosition: Long, duration: Long) {
        super.onAudioPause(currPosition, duration)
        stopCenterLineAnimation()
    }

    override fun onAudioComplete(duration: Long) {
        super.onAudioComplete(duration)
        stopCenterLineAnimation()
        // On completion the playhead stays at the end, so every bar keeps the swiped colour.
        mCenterLineX = mCenterLineLastX
        resetViews()
    }

    override fun onAudioStop(currPosition: Long, duration: Long) {
        super.onAudioStop(currPosition, duration)
        // Stop, interrupt, error and replay all return the playhead to its hidden start.
        stopCenterLineAnimation()
        resetViews(true)
    }

    override fun onAudioInterrupt(currentDuration: Long, duration: Long, isAudioPrepared: Boolean) {
        super.onAudioInterrupt(currentDuration, duration, isAudioPrepared)

        stopCenterLineAnimation()
        resetViews(true)
    }

    override fun onAudioError(errorMessage: String) {
        super.onAudioError(errorMessage)
        stopCenterLineAnimation()
        resetViews(true)
    }

    override fun onAudioReplay(duration: Long) {
        super.onAudioReplay(duration)
        stopCenterLineAnimation()
        resetViews(true)
    }

    fun updateCenterLineByDuration(currPosition: Long, duration: Long) {
        val positionRate = currPosition * 1f / duration
        // For example, 1500 of 3000 with an end of 364 puts the playhead at 182; only matching
        // units matter.
        val lineX = mCenterLineLastX * positionRate
        onTouchCenterLineToPosition(lineX)
    }

    fun startCenterLineAnimation() {
        if (mAnimator?.isRunning == true) {
            return
        }

        // A negative playhead is moved to 0 before the animation starts from it.
        if (mCenterLineX < 0) onTouchCenterLineToPosition(0f)

        // The target is capped at the view's width, so the animation ends at the visible edge when
        // the bars are wider.
        val nextScrollToX = if (mCenterLineLastX > width) width else mCenterLineLastX.toInt()
        //计算动画时长
        val gapPixs = (nextScrollToX - mCenterLineX)
        // This is the remaining distance divided by pixels per duration unit. At 10 bars per unit
        // and 12 px per bar, 364 px gives 3.03. It is scaled by 1000 before toLong, so 3033 ms.
        val scrollRatio =
            gapPixs / (audioSourceFrequency * (mLineWidth + mRectGap))

        val duration = (scrollRatio * 1000).toLong()
        // Any earlier animator is cleared before the new one replaces it.
        stopCenterLineAnimation()

        mAnimator = ValueAnimator.ofFloat(mCenterLineX, nextScrollToX.toFloat()).apply {

            mAnimatorUpdateListener = InnerAnimatorUpdateListener()
            mAnimatorListener = InnerAnimatorListenerAdapter()
            interpolator = LinearInterpolator()
            // A playhead already past the target gives a negative time, which is clamped to 0.
            setDuration(if (duration < 0) 0 else duration)
            addUpdateListener(mAnimatorUpdateListener)
            addListener(mAnimatorListener)
            start()
        }
    }

    fun stopCenterLineAnimation() {
        mAnimator?.run {
            // Listeners are removed before cancel(), so the cancel callback does not call back
            // into this method; nulling mAnimator lets the running check see no animator.
            removeAllUpdateListeners()
            removeAllListeners()
            pause()
            cancel()
            mAnimatorListener = null
            mAnimatorUpdateListener = null
            mAnimator = null
        }
    }

    /**
     * Colour and icon setters take effect on the next draw.
     */
    fun setSwipeColor(color: Int) {
        swipedColor = color
    }

    fun setUnSwipeColor(color: Int) {
        unSwipeColor = color
    }

    fun setSwipeIconId(swipeIconResId: Int) {
        this.swipeIconResId = swipeIconResId
    }

    fun setTouchable(touchable: Boolean) {
        mTouchable = touchable
    }

    @Deprecated(
        "Use observeAudioEvent() instead.",
        ReplaceWith("this.observeAudioEvent()"),
        DeprecationLevel.ERROR
    )
    /**
     * At DeprecationLevel.ERROR, Kotlin callers cannot compile calls to these empty overrides;
     * clicks and long presses reach the base class only through the touch handling above.
     */
    override fun setOnClickListener(l: OnClickListener?) {
    }

    @Deprecated(
        "Use observeAudioEvent() instead.",
        ReplaceWith("this.observeAudioEvent()"),
        DeprecationLevel.ERROR
    )
    override fun setOnLongClickListener(l: OnLongClickListener?) {
    }
}
