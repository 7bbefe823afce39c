/*
 * Shows a countdown to a deadline as HH:MM:SS that ticks once a second on the main thread.
 * startCountDown first cancels any running ticker through release and corrects the remaining time
 * with TrueTime.timeOffset. It then either ends at once or keeps a new interval subscription in
 * disposable. At zero, endCountdown posts an EventBus event and calls the listener.
 */
package com.obrino.fennelin.widget.text

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.TrueTime
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.NetConstants
import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class DiscoverCountdownTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Shared by release and the tick callback so either can stop the ticker; null until a
     * countdown first runs.
     */
    private var disposable: Disposable? = null

    private var listener: OnCountdownListener? = null

    fun startCountDown(deadline: Long) {

        if (!NetConstants.isReleaseVersion) {
            Log.e("wolf", "startCountDown -------------------------------------")
            Log.e("wolf", "deadline = $deadline")
            Log.e("wolf", "now time = ${System.currentTimeMillis()}")
            Log.e("wolf", "time offset = ${TrueTime.timeOffset}")
        }
        // Stops a previous ticker so that a restart never leaves two streams writing to this view.
        release()
        // Remaining milliseconds: a deadline 10000 ms ahead with offset 0 gives 10000.
        val initialDelay = (deadline - System.currentTimeMillis()) + TrueTime.timeOffset
        if (initialDelay <= 0) {
            this.setText("00:00:00")
            endCountdown()
            return
        }

        // Emits at once, then every second, and maps the tick index to remaining milliseconds, so
        // 10000 gives 10000, 9000 and so on; the cast throws if the context is not a
        // LifecycleOwner.
        disposable = Observable.intervalRange(0, initialDelay, 0, 1, TimeUnit.SECONDS)
                .map { initialDelay - it * 1000 }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`<ObservableSubscribeProxy<Long>>(bindToLifecycle<Long>(context as LifecycleOwner))
                .subscribe({
                    // Hit when the value drops to zero or below, e.g. 500 then -500; the ticker
                    // disposes itself so the end is signalled once.
                    if (it <= 0) {
                        this.setText("00:00:00")
                        endCountdown()
                        disposable?.dispose()
                    } else {
                        // For example, 3725000 ms splits into 1 h, 2 min and 5 s and shows as
                        // 01:02:05; hours are not capped at 24.
                        val hour = it.div(1000).div(60).div(60)
                        val minute = it.div(1000).div(60) % 60
                        val second = it.div(1000) % 60
                        this.setText("${formatTime(hour)}:${formatTime(minute)}:${formatTime(second)}")
                    }
                }, { })
        Log.e("wolf", "startCountDown end-------------------------------------")

    }

    private fun formatTime(time: Long): String {
        return if (time < 10) {
            "0$time"
        } else {
            "$time"
        }
    }

    fun release() {
        Log.e("wolf", "DiscoverCountdownTextView release()")
        // True both when nothing has started and when the ticker still runs; for null, the safe
        // call makes dispose a no-op.
        if (disposable?.isDisposed != true) {
            Log.e("wolf", " disposable success")
            disposable?.dispose()
        }
    }

    private fun endCountdown() {
        EventBus.getDefault().post(EventHelper.create(322))
        listener?.countdownEnd()
    }

    interface OnCountdownListener {
        fun countdownEnd()
    }

    fun setOnCountdownListener(listener: OnCountdownListener) {
        this.listener = listener
    }

    fun removeListener() {
        listener = null
    }
}
