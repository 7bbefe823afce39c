/*
 * Detects a double tap on an image and hands two-finger moves to a listener. Each press is timed
 * against the previous one. A second press within 500 ms starts a timer that posts doubleClick to
 * the main thread 100 ms later, and more than five moves in that window cancel it. Once a gesture
 * reaches two pointers, its moves keep going to the listener until the finger lifts.
 */
package com.obrino.fennelin.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import java.util.Timer
import java.util.TimerTask

/**
 * 识别双击并把双指拖动事件交给监听器处理的图片
 */
class CircleDetailImageView : AppCompatImageView {
    /**
     * Time in ms of the last press, used to measure the gap to the next press.
     */
    private var touchRecord: Long = 0
    private var t: Timer? = null //延迟触发双击回调的定时器
    private var notifyFlag: Boolean = false
    private var dragFlag: Boolean = false
    private var offset = 5
    var listener: InterceptListener? = null

    constructor(context: Context) : super(context){
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            // Counts move events since the press, so the sixth move (offset 6 > 5) cancels any
            // pending double tap.
            offset = 0
            //按下
            val mCurTime = System.currentTimeMillis()
            if (mCurTime - touchRecord < 500) {
                //这个时间间隔，根据自己的需求调，间隔时间内，默认双击
                touchRecord = 0
                performDoubleClick()  //执行双击
            }
            touchRecord = mCurTime

            // notifyFlag lets startHandleEvent fire only once per gesture, and dragFlag keeps
            // moves going to the listener after one finger lifts.
            notifyFlag = true
            dragFlag = false
        } else if (event?.action == MotionEvent.ACTION_MOVE) {
            offset++

            if (offset > 5) {
                touchRecord = 0
                cancelDoubleClick()
            }
            if (event.pointerCount == 2) {
                if (notifyFlag) {
                    listener?.startHandleEvent()
                    notifyFlag = false
                    dragFlag = true
                }
                listener?.handleMotionEvent(event)
            } else if (dragFlag) {
                listener?.handleMotionEvent(event)
            }
        } else if (event?.action == MotionEvent.ACTION_UP) {
            listener?.finishHandleEvent()
        }

        // Returns true for every event, so the view keeps receiving the rest of the gesture.
        return true
    }
    private fun performDoubleClick() {
        cancelDoubleClick()
        //创建定时器
        t = Timer()
        // The local copy lets the task cancel its own Timer even if a later press replaces t.
        val timer = t
        //延迟100毫秒执行一次
        t!!.schedule(object : TimerTask() {
            override fun run() {
                //切换到主线程回调双击
                Handler(Looper.getMainLooper()).post { listener?.doubleClick() }
                timer?.cancel()
            }
        }, 100)
    }

    private fun cancelDoubleClick() {
        t?.cancel()
        //置空
        t = null
    }

    interface InterceptListener {
        fun startHandleEvent()

        fun handleMotionEvent(event: MotionEvent)

        fun finishHandleEvent()

        fun doubleClick()
    }

}
