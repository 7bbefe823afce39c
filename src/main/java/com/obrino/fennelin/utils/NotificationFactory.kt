/*
 * Builds a grouped status notification without posting it, taking its sound setting from the
 * key-value cache. createNotification reads the config through getNotificationConfig and fills a
 * NotificationCompat builder. It then branches on API level: below O the sound goes on the
 * builder, while from O onward it goes on a channel that is registered before the builder is
 * pointed at it. The object fields cache the launcher icon id and its bitmap until clear() resets
 * them.
 */
package com.obrino.fennelin.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.profile.LocalNotificationConfigModel

object NotificationFactory {

    /**
     * Cached icon resource id: -1 means not read yet, and only values above zero are returned from
     * the cache.
     */
    private var mAppIcon = -1
    private var mAppBitmap: Bitmap? = null

    fun createNotification(
        title: String?,
        content: String?,
        group: String,
        intent: PendingIntent?,
        icon: Bitmap? = null
    ): Notification {
        Log.e("NotificationFactory", "createNotification: ")
        val app = Utils.getApp()
        val notificationConfig = getNotificationConfig()
        val context = app
        val compat = NotificationManagerCompat.from(context)
        // NotificationCompat ignores the channel id below O. setGroupSummary(true) with setGroup
        // makes every notification built here the summary of its group.
        val builder = NotificationCompat.Builder(context, "channel02")
            .setContentTitle(title)
            .setContentText(content)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(getAppIcon(context))
            .setTicker(title)
            .setAutoCancel(true)
            .setGroupSummary(true)
            .setGroup(group)
            .setShowWhen(true)
            .setCategory(Notification.CATEGORY_STATUS)
            .setContentIntent(intent)

        if (icon != null) {
            builder.setLargeIcon(icon)
        }

        // Below O the sound lives on the notification itself. DEFAULT_ALL and DEFAULT_SOUND.inv()
        // clears only the sound bit (-1 and -2 gives -2), so vibrate and lights stay on and the
        // default sound cannot replace the custom one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL and Notification.DEFAULT_SOUND.inv())
            if (notificationConfig.enableSound) {
                builder.setSound(
                    Uri.parse("android.resource://" + app?.packageName + "/" + R.raw.msg)
                )
            } else {
                //关闭声音
                builder.setSound(null)
            }
            builder
                .setDefaults(Notification.DEFAULT_ALL and Notification.DEFAULT_SOUND.inv())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id follows enableSound so each sound setting gets its own channel. The
            // channel's visible name is the package name.
            val channel =
                NotificationChannel(if (notificationConfig.enableSound) "channel_id_push1" else "channel_id_push2", app!!.packageName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.description = "FenneLin Notification"
            channel.enableVibration(false)
            if (notificationConfig.enableSound) {
                val rawUri = android.net.Uri.parse("android.resource://${app.packageName}/${R.raw.msg}")

                val audioAttributes =
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                channel.setSound(rawUri, audioAttributes)
            } else {
                //关闭声音
                Log.e("wolf", "关闭声音")
                channel.setSound(null, null)
            }
            // The channel has to exist before a notification posted to it can be shown.
            compat.createNotificationChannel(channel)
            // This overrides the "channel02" id given to the builder, so on API 26+ notifications
            // are posted to "channel_id_push1", or to "channel_id_push2" with the sound off: a
            // channel keeps the sound it was created with.
            builder.setChannelId(channel.id)
            builder.setSmallIcon(R.drawable.ic_notification_icon)
        }
        return builder.build()
    }

    /**
     * Returns the cached id if it is positive, otherwise reads and stores applicationInfo.icon, so
     * a stored 0 is read again on the next call. A null context throws inside the try and returns
     * ic_notification_icon without caching it.
     */
    private fun getAppIcon(context: Context?): Int {
        if (mAppIcon > 0) {
            return mAppIcon
        }
        try {
            mAppIcon = context!!.applicationInfo.icon
            return mAppIcon
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return R.drawable.ic_notification_icon
    }

    /**
     * Decodes the icon once and caches the bitmap. A context is required whenever the cache is
     * empty.
     */
    private fun getAppBitmap(context: Context?): Bitmap? {
        if (mAppBitmap != null) {
            return mAppBitmap
        }
        var icon: Int = getAppIcon(context)
        if (icon < 0) {
            icon = R.drawable.ic_notification_icon
        }
        val source = BitmapFactory.decodeResource(context!!.resources, icon)
        mAppBitmap = source
        return source
    }

    /**
     * Resets both caches so the next lookup reads the icon again.
     */
    fun clear() {
        mAppBitmap = null
        mAppIcon = -1
    }

    /**
     * Loads the model stored under "key_notification". When nothing is stored it returns one with
     * all four flags true, so sound is on by default.
     */
    fun getNotificationConfig() =
        KVCacheManager.decodeParcelable(
            "key_notification",
            LocalNotificationConfigModel::class.java
        ) ?: LocalNotificationConfigModel(
            true,
            true,
            true,
            true
        )

}
