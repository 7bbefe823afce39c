/*
 * Posts a notification and shows a toast view every fifteen seconds from an RxJava interval timer.
 * polling starts the timer, moves each tick onto the main thread and passes a message built from
 * the tick count to notificationToast. The single disposable field is shared by polling, dispose
 * and isSendingNotification, so calling polling again cancels the earlier timer before starting a
 * new one. sendNotification separately builds a notification with the default sound on its own
 * channel, registering that channel first on Oreo and later.
 */
package com.obrino.fennelin.utils.test

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.view.LayoutInflater
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.obrino.fennelin.R
import com.obrino.fennelin.utils.NotificationFactory
import com.obrino.fennelin.utils.NotificationToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

object PollingNotificationTest {

    private var disposable: Disposable? = null

    fun polling() {
        // Cancelling the earlier subscription keeps only one timer running; on the first call the
        // field is null and nothing happens.
        disposable?.dispose()
        // The first tick, value 0, fires at once, then 1, 2 and so on every 15 seconds, so the
        // number in the message goes up by one per notification.
        disposable = Observable.interval(0, 15, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                notificationToast("123===>" + it.toString())
            }, Consumer {
                LogUtils.e("ThreadAliveTest 错误==>${it.message}")
            })
    }

    fun dispose() {
        // The field stays non-null after disposal, so isDisposed, not null, tells whether polling
        // is still active.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }


    private fun sendNotification(messageBody: String, clazz: Class<*>) {
        val DEFAULT_NOTIFICATION_CHANNEL_ID = "test2"

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(Utils.getApp(), DEFAULT_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
        val notificationManager =
            Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                DEFAULT_NOTIFICATION_CHANNEL_ID,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Vibration is set before the channel is registered because the channel's settings
            // apply to every notification posted on it.
            channel.enableVibration(false)//让它不振动
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 makes each call replace the earlier notification instead of adding
        // another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }


    fun isSendingNotification(): Boolean {
        return (disposable != null && !disposable!!.isDisposed)
    }


    private fun notificationToast(messageBody: String) {
        val notificationManager =
            Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // One fixed id is reused on every tick, so each new notification replaces the last one.
        notificationManager.notify(
            4097, NotificationFactory.createNotification(
                "title",
                messageBody,
                messageBody,
                null
            )
        )

        // The toast gets the same id together with a freshly inflated layout that has no parent.
        NotificationToast.show(
            4097, LayoutInflater.from(Utils.getApp())
                .inflate(R.layout.view_notification_toast, null)
        )
    }
}
