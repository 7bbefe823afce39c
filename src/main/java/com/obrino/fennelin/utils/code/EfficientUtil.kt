/*
 * Gathers media and UI helpers: dp conversion, countdown labels for time-limited items, copying
 * content URIs into files, video thumbnails and durations, image and video dimensions corrected
 * for EXIF rotation, and routing scanned QR text. The thumbnail helpers hand frames to the private
 * saveBitmap overloads, which return a file path or an empty string. getWidthandHeight calls
 * regulatePictureDegreeAfter, which reads the angle through readPictureDegree. The URI copies are
 * RxJava streams that work on the io scheduler and deliver on the main thread.
 */
package com.obrino.fennelin.utils.code

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.AppConstants
import com.fennelin.sdk.utils.upload.FileManager
import com.fennelin.sdk.utils.upload.UriUtils
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.circle.Circle
import com.obrino.fennelin.ui.activity.BrowserActivity
import com.obrino.fennelin.ui.activity.DeepLinkActivity

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object EfficientUtil {

    fun dp2px(dp: Float): Int {
        // The +0.5f makes the truncating toInt round positive values to the nearest pixel, e.g.
        // density 2.75 and 10dp give 27.5 + 0.5 = 28.0, so 28.
        return (Utils.getApp().getResources().getDisplayMetrics().density * dp + 0.5f).toInt()
    }


    /**
     * 获取倒计时
     */
     fun getCountdown(context: Context?, circle: Circle): String? {
        // Elapsed milliseconds since the circle was created. The branches below divide this with
        // integer division, so partial units are dropped before subtracting from 3.
        val countDownWhen = TimeUtils.getNowMills() - circle.createTime
        // availableTime is in hours: 3, 72 (3 days) and 504 (3 weeks) each count down three units
        // of hours, days or weeks. Any other value returns null.
        when (circle.availableTime) {
            3 -> {
                // 3h
                val temp = (3 - countDownWhen / 3600000)
                if (temp > 0 && context != null) {
                    return context!!.getString(
                            R.string.str_countdown,
                            temp,
                            if (temp > 1) "hours" else "hour"
                    )
                }
            }
            72 -> {
                // 3d
                val temp = (3 - countDownWhen / (24L * 3600000L))
                // Example: 30 hours elapsed gives 30 / 24 = 1, so temp = 2 and the plural "days"
                // is used. At 72 hours or more, temp is 0 or less and the method falls through to
                // null.
                if (temp > 0 && context != null) {
                    return context!!.getString(
                            R.string.str_countdown,
                            temp,
                            if (temp > 1) "days" else "day"
                    )
                }
            }
            504 -> {
                // 3w
                val temp = (3 - countDownWhen / (24L * 3600000L * 7))
                if (temp > 0 && context != null) {
                    return context!!.getString(
                            R.string.str_countdown,
                            temp,
                            if (temp > 1) "weeks" else "week"
                    )
                }
            }
        }
        // Reached when the period has run out, the context is null, or availableTime is not one of
        // the three handled values.
        return null
    }


    /**
     * 获取倒计时
     */
    fun getCountdown(context: Context?, time: Long, availableTime: Int): String? {
        val countDownWhen = TimeUtils.getNowMills() - time
        when (availableTime) {
            3 -> {
                val temp = (3 - countDownWhen / 3600000)
                if (temp > 0 && context != null) {
                    return context!!.getString(
                            R.string.str_countdown,
                            temp,
                            if (temp > 1) "hours" else "hour"
                    )
                }
            }
            72 -> {
                val temp = (3 - countDownWhen / (24L * 3600000L))
                if (temp > 0 && context != null) {
                    return context!!.getString(
                            R.string.str_countdown,
                            temp,
                            if (temp > 1) "days" else "day"
                    )
                }
            }
            504 -> {
                val temp = (3 - countDownWhen / (24L * 3600000L * 7))
                if (temp > 0 && context != null) {
                    return context!!.getString(
                            R.string.str_countdown,
                            temp,
                            if (temp > 1) "weeks" else "week"
                    )
                }
            }
        }
        return null
    }

    fun getVideoByAndroid10(uri: Uri): Observable<File> {
        // If getFileFromUri returns null, the stream ends with an error. The copy
        // runs on the io scheduler and results arrive on the main thread.
        return Observable.create(ObservableOnSubscribe<File> { emitter ->
            UriUtils.getFileFromUri(
                    uri,
                    Utils.getApp(),
                    "${System.currentTimeMillis()}.mp4"
            )?.let {
                emitter.onNext(it)
                emitter.onComplete()
            } ?: emitter.onError(IOException("Cannot copy uri: $uri"))
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * The target name is the MD5 of the URI string plus ".png", so the same URI always maps to the
     * same file name. If the copy returns null, the stream ends with an IOException instead of a
     * value.
     */
    fun getImageByAndroid10(uri: Uri): Observable<File> {
        return Observable.create(ObservableOnSubscribe<File> { emitter ->
            UriUtils.getFileFromUri(
                    uri,
                    Utils.getApp(),
                    generateFileName(uri.toString())
            )?.let {
                emitter.onNext(it)
                emitter.onComplete()
            } ?: emitter.onError(IOException("Cannot copy uri: $uri"))
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    private fun getVideoFileByUri(uri: Uri): String {
        val dir: String = AppConstants.EXTERNAL_PATH_COMMON_PICTURE
        val resolver: ContentResolver = Utils.getApp().contentResolver
        resolver.openFileDescriptor(uri, "r")
        val path = dir + System.currentTimeMillis() + ".mp4"
        try {
            val fos = FileOutputStream(path)
            val inputStream: InputStream? =
                    resolver.openInputStream(uri)
            if (inputStream != null) {
                val buff = ByteArray(1024)
                var len: Int
                while (-1 !== inputStream.read(buff).also { len = it }) {
                    fos.write(buff, 0, len)
                }
                inputStream.close()
                fos.flush()
                fos.close()
                return path
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }


    /**
     * 获取视频的第一帧
     * @param videoPath 视频的路径
     * @return 视频的第一帧的图片路径
     */
    fun getVideoThumbPath(videoPath: String): String {
        val media = MediaMetadataRetriever()
        try {
            media.setDataSource(videoPath) //设置视频的路径
            val bitmap =
                    media.getFrameAtTime(200) //获取第一帧的图片
            media.release()
            // A null frame makes the assertion throw a NullPointerException, which is a
            // RuntimeException, so it is caught below and the method returns an empty string.
            return saveBitmap(bitmap!!)
        } catch (ex: RuntimeException) {
            media.release()
            LogUtils.e("获取视频第一帧失败==>" + ex.message)
        }
        return ""
    }

    /**
     * 获取视频的第一帧
     * @param videoPath 视频的路径
     * @param saveFileName 指定保存的路径
     * @return 视频的第一帧的图片路径
     */
    fun getVideoThumbPath(
            videoPath: String,
            saveFileName: String
    ): String {
        val media = MediaMetadataRetriever()
        try {
            // Here the path is parsed as a Uri and read through the app context. It can therefore
            // be a content or file URI rather than only a plain file path.
            media.setDataSource(
                    Utils.getApp(),
                    Uri.parse(videoPath)
            ) //设置视频的路径
            val bitmap =
                    media.getFrameAtTime(100000) //获取第一帧的图片
            media.release()
            // Unlike the one-argument overload, the frame is saved under the common picture
            // directory with the caller's file name rather than a timestamp name in the thumb
            // directory.
            return saveBitmap(bitmap!!, saveFileName)
        } catch (ex: RuntimeException) {
            media.release()
            LogUtils.e("获取视频第一帧失败==>" + ex.message)
        }
        return ""
    }

    /**
     * 获取视频的第一帧
     * @param uri 视频的路径
     * @param saveFileName 指定保存的路径
     * @return 视频的第一帧的图片路径
     */
    fun getVideoThumbPath(uri: Uri, saveFileName: String): String {
        val media = MediaMetadataRetriever()
        try {
            media.setDataSource(
                    Utils.getApp(),
                    uri
            ) //设置视频的路径
            val bitmap =
                    media.getFrameAtTime(100000) //获取第一帧的图片
            media.release()
            // Same as the string overload, but it takes the Uri directly, so no parsing happens. A
            // null frame or a retriever failure also yields an empty string.
            return saveBitmap(bitmap!!, saveFileName)
        } catch (ex: RuntimeException) {
            media.release()
            LogUtils.e("获取视频第一帧失败==>" + ex.message)
        }
        return ""
    }

    //获取时长
    fun getDuration(
            videoPath: String
    ): Long {
        val media = MediaMetadataRetriever()
        try {
            media.setDataSource(videoPath)
        } catch (e: RuntimeException) {
            media.release()
            // The retriever is released before rethrowing so a bad source does not leave it open.
            throw e
        }
        val duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: ""
        media.release()
        // The duration metadata is in milliseconds.
        return duration.toLong()
    }

    //获取宽和高
    fun getWidthandHeight(
            path: String,
            isVideo: Boolean
    ): List<Int> {
        // 750 x 750 is the fallback size when neither decoding nor metadata gives dimensions.
        var width = 750
        var height = 750
        if (!isVideo) {
            // Decoding the full bitmap is tried first, and metadata is read only when decoding
            // returns null.
            val bitmap = ImageUtils.getBitmap(path)
            if (bitmap == null) {
                val media = MediaMetadataRetriever()
                try {
                    media.setDataSource(path)
                    val imageWidth = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_IMAGE_WIDTH)?.toInt() ?: 750
                    height = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_IMAGE_HEIGHT)?.toInt() ?: 750
                    media.release()
                    width = imageWidth
                } catch (ex: Exception) {
                    media.release()
                    // Width is assigned only after both reads succeed, so on failure width stays
                    // at its prior 750 and height is reset to 750.
                    height = 750
                }
            } else {
                width = bitmap.width
                height = bitmap.height
            }

            //check rotation
            val wh = regulatePictureDegreeAfter(path, width, height)
            width = wh[0]
            height = wh[1]
        } else {
            val media = MediaMetadataRetriever()
            try {
                media.setDataSource(path)
                // Missing video metadata makes the assertion throw, which the catch turns into the
                // 750 fallback. Video sizes are not swapped for rotation.
                val videoWidth = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                        .toInt()
                height = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                        .toInt()
                media.release()
                width = videoWidth
            } catch (ex: Exception) {
                media.release()
                height = 750
            }
        }
        val widthAndHeight: MutableList<Int> = ArrayList()
        widthAndHeight.add(width)
        widthAndHeight.add(height)
        return widthAndHeight
    }

    /**
     * 保存bitmap到SD卡
     * @param bitmap 图片源
     * @return 返回SD卡中图片路径
     */
    private fun saveBitmap(bitmap: Bitmap): String {
        val jpegName: String =
                FileManager.getThumbDir().toString() + File.separator + System.currentTimeMillis() + ".png"
        try {
            val fout =
                    FileOutputStream(jpegName)
            val bos = BufferedOutputStream(fout)
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            bos.flush()
            bos.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
        return jpegName
    }

    /**
     * 保存bitmap到SD卡
     * @param bitmap 图片源
     * @return 返回SD卡中图片路径
     */
    private fun saveBitmap(
            bitmap: Bitmap,
            savePath: String
    ): String {
        val dir: String = AppConstants.EXTERNAL_PATH_COMMON_PICTURE
        val dirFile = File(dir)
        if (!dirFile.exists()) {
            // mkdir creates only the last directory level, so the parent path must already exist.
            dirFile.mkdir()
        }
        // savePath is used as a file name inside the common picture directory, not as a full path.
        val jpegName: String = dir + File.separator + savePath
        try {
            val fout =
                    FileOutputStream(jpegName)
            val bos = BufferedOutputStream(fout)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            bos.flush()
            bos.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
        return jpegName
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    fun readPictureDegree(path: String): Int {
        var degree = 0
        try {
            val exifInterface =
                    ExifInterface(path)
            val orientation =
                    exifInterface.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL
                    )
            // Only the three pure rotations map to an angle. Mirrored or transposed orientations,
            // a missing tag, or an unreadable file all give 0.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                else -> {
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    /**
     * 按图片的旋转角度修正宽高
     *
     * @param filePath     图片的路径
     * @param originWidth  原宽
     * @param originHeight 原高
     * @return IntArray     修正后的宽和高
     */
    fun regulatePictureDegreeAfter(
            filePath: String,
            originWidth: Int,
            originHeight: Int
    ): IntArray {
        val wh = intArrayOf(0, 0)
        val defaultDegree = readPictureDegree(filePath)
        // This normalizes any angle into 0..359, e.g. -90 gives (-90 + 360) % 360 = 270. Since
        // readPictureDegree returns only 0, 90, 180 or 270, one of the branches below always
        // matches.
        val degree = (defaultDegree % 360 + 360) % 360
        when (degree) {
            0, 180 -> {
                wh[0] = originWidth
                wh[1] = originHeight
            }

            90, 270 -> {
                // A quarter turn swaps the axes, so the stored width becomes the displayed height.
                wh[0] = originHeight
                wh[1] = originWidth
            }
        }
        return wh
    }


    fun identificationQRCodeAfter(
            context: Context,
            s: String
    ) {
        // Empty or null-like empty text is ignored with no navigation.
        if (!TextUtils.isEmpty(s)) {
            // Text containing the app's own link prefix opens the deep-link screen with the text
            // as intent data. Any other text is opened in the in-app browser.
            if (s.contains("https://app.example")) {
                val intent = Intent(
                        context,
                        DeepLinkActivity::class.java
                )
                intent.data = Uri.parse(s)
                ActivityUtils.startActivity(intent)
            } else {
                BrowserActivity.startActivity(context, s)
            }
        }
    }

    fun generateFileName(name: String): String {
        // The name is deterministic: the same input string always gives the same hex digest and
        // file name.
        return "${EncryptUtils.encryptMD5ToString(name)}.png"
    }

}
