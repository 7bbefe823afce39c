/*
 * Pre-crops a batch of picked images one at a time, saves bitmaps as JPEG files and builds
 * GPUImage filter chains. preCrop or preCropSquare store the list, context and callback in
 * object-wide fields and start handleImage at index 0. For each item, handleImage reuses a cached
 * crop from KVCacheManager when its file still exists, otherwise picks a crop rectangle and runs
 * BitmapCropTask. Every finished item goes through moveToNext, which advances the shared index
 * until onSuccess fires. Because the batch state lives in this singleton, starting a new batch
 * replaces the state of one still running.
 */
package com.obrino.fennelin.photo

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore

import androidx.annotation.DrawableRes

import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.AppConstants
import com.fennelin.sdk.utils.KVCacheManager
import com.luck.picture.lib.entity.LocalMedia
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.model.CropParameters
import com.yalantis.ucrop.model.ExifInfo
import com.yalantis.ucrop.model.ImageState
import com.yalantis.ucrop.task.BitmapCropTask
import com.yalantis.ucrop.util.BitmapLoadUtils
import com.yalantis.ucrop.util.MimeType

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Executors

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

object CirclePhotoUtil {

    /**
     * Output format for every crop made by crop; the save methods below pass JPEG directly
     * instead.
     */
    private val defaultCompressFormat = Bitmap.CompressFormat.JPEG

    /**
     * Puts each crop result in a FenneLin folder under the app pictures path. File.mkdir creates
     * only that last folder, so the parent must already exist. A random UUID name keeps results
     * from overwriting each other.
     */
    fun generateOutputPath(): File {
        val dir = File(
            AppConstants.EXTERNAL_FILES_PICTURES_DIR_PATH,
            "FenneLin"
        )
        if (!dir.exists()) {
            dir.mkdir()
        }
        val fileName = UUID.randomUUID().toString() + ".jpg"
        return File(dir, fileName)
    }

    /**
     * data, index and context are set only by preCrop or preCropSquare; as lateinit fields,
     * reading them earlier (for example via getBitmapSize) throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: ArrayList<LocalMedia>
    private var index = 0
    private lateinit var context: Context

    /**
     * When true, handleImage centre-crops every item to a square instead of applying the ratio and
     * size limits.
     */
    private var targetSquare = false

    /**
     * onSuccess fires once, after the last item is done; onFailure fires when a crop fails, and
     * the batch then stops because moveToNext is not called.
     */
    interface CallBack {

        fun onSuccess()

        fun onFailure()
    }

    private var callback: CallBack? = null

    /**
     * Starts a batch with the ratio and size limits; an empty list makes data[0] in handleImage
     * throw IndexOutOfBoundsException.
     */
    fun preCrop(context: Context, data: ArrayList<LocalMedia>, callback: CallBack) {
        this.targetSquare = false
        this.data = data
        this.context = context
        this.callback = callback
        index = 0
        handleImage()
    }

    /**
     * Same as preCrop, but every item is cut to the largest centred square.
     */
    fun preCropSquare(context: Context, data: ArrayList<LocalMedia>, callback: CallBack) {
        this.targetSquare = true
        this.data = data
        this.context = context
        this.callback = callback
        index = 0
        handleImage()
    }

    fun getPathFromUri(contentResolver: ContentResolver, uri: Uri): String? {
        var path: String? = null

        // content:// uris are resolved through the media "_data" column
        if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, true)) {
            try {
                val cursor: Cursor? = contentResolver.query(
                    uri,
                    arrayOf(MediaStore.Images.Media.DATA),
                    null,
                    null,
                    null
                )
                cursor?.use {
                    if (it.moveToFirst()) {
                        path = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    }
                }
            } catch (e: Exception) {
                return null
            }
        } else if (ContentResolver.SCHEME_FILE.equals(uri.scheme, true)) {
            path = uri.path
        }
        return path
    }

    /**
     * Decodes the whole image just to read its size; a missing stream or failed decode (the null
     * bitmap fails at .width) ends in the catch and yields [0, 0].
     */
    fun getBitmapSize(uri: Uri): IntArray = try {
        val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        val width = bitmap.width
        val height = bitmap.height
        bitmap.recycle()
        intArrayOf(width, height)
    } catch (e: Exception) {
        intArrayOf(0, 0)
    }

    /**
     * Handles only data[index]; the step after it, whether cached, unchanged or cropped, always
     * ends in moveToNext, which calls back here for the next item.
     */
    fun handleImage() {

        // Runs over the whole list on every call, so sizes are filled before any item is measured;
        // an item whose decode fails keeps 0 x 0.
        for (media in data) {
            if (media.width == 0 || media.height == 0) {
                val uri = Uri.parse(media.realPath)
                val size = getBitmapSize(uri)
                media.width = size[0]
                media.height = size[1]
            }
        }

        val media = data[index]
        val realPath = media.realPath
        var fileName = KVCacheManager.getPreCrop(realPath)
        if (!fileName.isNullOrEmpty()) {
            val file = if (fileName.startsWith("file://")) File(Uri.parse(fileName).path ?: fileName) else File(fileName)
            if (file.exists()) {
                media.preCropPath = fileName
                media.height = KVCacheManager.getPreHeight(media.realPath)
                media.width = KVCacheManager.getPreWidth(media.realPath)
                moveToNext()
                return
            }
        }

        val uri = Uri.parse(media.realPath)


        var filePath = generateOutputPath()
        val exifInfo = BitmapLoadUtils.getExifOrientation(
            context,
            uri
        )
        // For 90 or 270 degrees width and height are swapped so the rectangles below use the
        // rotated dimensions.
        val exifRotation = BitmapLoadUtils.exifToDegrees(exifInfo)
        if (exifRotation == 90 || exifRotation == 270) {
            val temp = media.width
            media.width = media.height
            media.height = temp
        }

        val ratio = media.width * 1.0f / media.height

        if (targetSquare) {
            val imageInputRect = RectF()
            imageInputRect.set(0f, 0f, media.width * 1.0F, media.height * 1.0F)
            val cropRect = RectF()
            // Integer half of the height and width difference; 1000x1500 gives 250, keeping rows
            // 250 to 1250 at full width, while 1500x1000 gives -250, keeping columns 250 to 1250
            // at full height.
            val left = (media.height - media.width) / 2
            if (left >= 0) {
                cropRect.set(
                    0F,
                    left * 1.0F,
                    media.width.toFloat(),
                    (media.height - left) * 1.0F
                )
            } else {
                cropRect.set(
                    -left * 1.0F,
                    0F,
                    (media.width + left) * 1.0F,
                    media.height.toFloat()
                )
            }
            crop(cropRect, imageInputRect, media, filePath, uri)
            return
        }

        // Crops when the ratio is outside 0.76 to 1.99 or either side is outside 100 to 2560;
        // otherwise the original file is used as is.
        if (ratio < 0.76f || ratio > 1.99f //
            || (media.width < 100 || media.width > 2560) //
            || (media.height < 100 || media.height > 2560)
        ) {

            val imageInputRect = RectF()
            imageInputRect.set(0f, 0f, media.width * 1.0F, media.height * 1.0F)
            val cropRect = RectF()
            when {
                // Too tall: top is the height allowed at ratio 0.76, and left is the offset that
                // centres it vertically. For 760x2000, top = 1000 and left = 500, giving rows 500
                // to 1500 and a 760x1000 result.
                ratio < 0.76f -> {
                    val top = media.width / 0.76f
                    val left = (media.height - top) / 2
                    cropRect.set(
                        0F,
                        left * 1.0F,
                        media.width.toFloat(),
                        (media.height - left) * 1.0F
                    )
                }
                // Too wide: top is the width allowed at ratio 1.99. For 4000x1000, top = 1990 and
                // left = 1005, giving columns 1005 to 2995.
                ratio > 1.99f -> {
                    val top = media.height * 1.99f
                    val left = (media.width - top) / 2
                    cropRect.set(
                        left * 1.0F,
                        0F,
                        (media.width - left) * 1.0F,
                        media.height.toFloat()
                    )
                }
                else -> {
                    // Ratio is in range but a side is out of range, so the whole image is passed
                    // and only the 2560 limits set in crop act on it.
                    cropRect.set(imageInputRect)
                }
            }
            crop(cropRect, imageInputRect, media, filePath, uri)

        } else {
            // Unchanged items cache their own realPath, so the check above finds the original file
            // next time and skips them.
            media.preCropPath = media.realPath
            KVCacheManager.setPreCrop(media.realPath, media.preCropPath)
            KVCacheManager.setPreWidth(media.realPath, media.width)
            KVCacheManager.setPreHeight(media.realPath, media.height)
            moveToNext()
        }
    }

    /**
     * Runs asynchronously: the caller returns at once, and the batch continues from the callback.
     */
    private fun crop(targetRect: RectF, originRect: RectF, localMedia: LocalMedia, outPutFile: File, inputUri: Uri) {
        // A scale of 1 and angle of 0 keep targetRect in the image's own pixel coordinates.
        val imageState = ImageState(
            targetRect,
            originRect,
            1f,
            0F
        )
        // Content URIs are passed on as the stored realPath string; other URIs pass their path
        // component.
        val inputUriString = if (MimeType.isContent(inputUri.toString())) localMedia.realPath else inputUri.getPath()
        // Output is limited to 2560 on each side, written as JPEG at quality 100 to outPutFile.
        val cropParameters = CropParameters(
            2560,
            2560,
            defaultCompressFormat,
            100,
            inputUriString,
            outPutFile.absolutePath,
            ExifInfo(
                0,
                -1,
                1
            )
        )
        // A new cached thread pool is created for each crop task.
        BitmapCropTask(
            context, inputUri,
            imageState, cropParameters,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int
                ) {
                    // The result URI string, together with the size of the cropped image, is
                    // cached under realPath so a later batch can reuse it.
                    localMedia.preCropPath = resultUri.toString()
                    localMedia.width = imageWidth
                    localMedia.height = imageHeight


                    KVCacheManager.setPreCrop(
                        localMedia.realPath,
                        localMedia.preCropPath
                    )
                    KVCacheManager.setPreWidth(
                        localMedia.realPath,
                        localMedia.width
                    )
                    KVCacheManager.setPreHeight(
                        localMedia.realPath,
                        localMedia.height
                    )

                    moveToNext()
                }

                override fun onCropFailure(t: Throwable) {
                    callback?.onFailure()
                }
            }).executeOnExecutor(
            Executors.newCachedThreadPool()
        )
    }

    /**
     * Items that are cached or left unchanged recurse straight back into handleImage, so a long
     * run of them deepens the call stack; cropped items continue from the crop callback.
     */
    internal fun moveToNext() {
        index++
        if (index == data.size) {
            callback?.onSuccess()
        } else {
            handleImage()
        }
    }

    /**
     * A non-empty oldPath is overwritten in place. Otherwise savePublic picks a
     * millisecond-timestamp name in the FenneLin folder and false picks a UUID name from
     * generateOutputPath. Returns the written path, or null on a file error, and broadcasts a
     * media scan for the file.
     */
    fun saveImageToDir(bmp: Bitmap, context: Context, oldPath: String?=null, savePublic:Boolean=false): String? {
        val file: File
        if (oldPath.isNullOrEmpty()){
            if(savePublic){
                val dir = File(
                    AppConstants.EXTERNAL_FILES_PICTURES_DIR_PATH,
                    "FenneLin"
                )
                if (!dir.exists()) {
                    dir.mkdir()
                }

                val fileName = System.currentTimeMillis().toString() + ".jpg"
                file = File(dir, fileName)
            } else{
                file = generateOutputPath()
            }
        }else{
            file = File(oldPath)
        }
        try {
            val fos =
                FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            //更新图库
            context.sendBroadcast(
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(
                    Uri.fromFile(
                        file
                    )
                )
            )
            return file.path
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Same as the savePublic branch above, but it scans through MediaScannerConnection using the
     * app from Utils and returns an empty string on a file error instead of null.
     */
    fun saveImageToExternalStorage(bmp:Bitmap): String {
        val dir = File(
            AppConstants.EXTERNAL_FILES_PICTURES_DIR_PATH,
            "FenneLin"
        )
        if (!dir.exists()) {
            dir.mkdir()
        }

        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(dir, fileName)
        try {
            val fos =
                FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            //更新图库
            MediaScannerConnection.scanFile(
                Utils.getApp(),
                arrayOf<String>(file.path),
                null,
                null
            )
            return file.path
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * The lookup filter goes first so the LUT colour mapping applies before the brightness,
     * contrast, white balance (tint fixed at 0) and saturation steps; the LUT bitmap is decoded
     * from resources on every call.
     */
    private fun generateDefaultLutGroupFilter(
        // lookup
        intensity:Float,
        // brightness
        bright:Float,
        // contrast
        contrast:Float,
        // white balance
        whitebalance:Float,
        // saturation
        saturation:Float,
        @DrawableRes lutRes: Int
    ): GPUImageFilterGroup {
        return GPUImageFilterGroup(
            listOf(
                GPUImageLookupFilter(intensity)
                    .apply {
                        this.bitmap = BitmapFactory.decodeResource(
                            App.instance.resources,
                            lutRes
                        )
                    },
                GPUImageBrightnessFilter(bright),
                GPUImageContrastFilter(contrast),
                GPUImageWhiteBalanceFilter(whitebalance, 0f),
                GPUImageSaturationFilter(saturation)
            )
        )
    }

    /**
     * Positions 1 to 11 each map to one LUT resource; any other position, including 0 and
     * negatives, gives the same chain without a lookup step. The defaults (0 brightness, 1
     * contrast, 5000 temperature, 1 saturation) leave those steps at their neutral settings.
     */
    fun getFilterByPosition(context: Context, position: Int,
                            intensity:Float = 1f,
                            bright:Float = 0f,
                            contrast:Float = 1f,
                            whitebalance:Float = 5000f,
                            saturation:Float = 1f): GPUImageFilter {
        val filter = when (position) {
            1 -> {
                generateDefaultLutGroupFilter(intensity,bright,contrast,whitebalance,saturation,R.drawable.lut2)
            }
            2 -> {
                generateDefaultLutGroupFilter(intensity,bright,contrast,whitebalance,saturation,R.drawable.lut4)
            }
            3 -> {
                generateDefaultLutGroupFilter(intensity,bright,contrast,whitebalance,saturation,R.drawable.lut5)
            }
            4 -> {
                generateDefaultLutGroupFilter(intensity,bright,contrast,whitebalance,saturation,R.drawable.lut7)
            }
            5 -> {
                generateDefaultLutGroupFilter(intensity,bright,contrast,whitebalance,saturation,R.drawable.lut8)
            }
            6 -> {
                generateDefaultLutGroupFilter(intensity,bright,contrast,whitebalance,saturation,R.drawable.lut11)
            }
            7 -> {
                generateDefaultLutGroupFilter(intensity,bright,contrast,whitebalance,saturation,R.drawable.lut12)
            }
            8 -> {
                generateDefaultLutGroupFilter(intensity,bright,contrast,whitebalance,saturation,R.drawable.lut13)
            }
            9 -> {
                generateDefaultLutGroupFilter(intensity,bright,contrast,whitebalance,saturation,R.drawable.lut14)
            }
            10 -> {
                generateDefaultLutGroupFilter(intensity,bright,contrast,whitebalance,saturation,R.drawable.lut9)
            }
            11 -> {
                generateDefaultLutGroupFilter(intensity,bright,contrast,whitebalance,saturation,R.drawable.lut10)
            }
            else -> {
                GPUImageFilterGroup(
                    listOf(
                        GPUImageBrightnessFilter(bright),
                        GPUImageContrastFilter(contrast),
                        GPUImageWhiteBalanceFilter(whitebalance, 0f),
                        GPUImageSaturationFilter(saturation)
                    )
                )
            }
        }
        return filter
    }
}
