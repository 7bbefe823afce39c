/*
 * Saves images and videos either to an app-private file or into the shared media collection, and
 * returns each result as an Rx Observable that emits one Uri and then completes, or emits an
 * error. The public save methods choose a route by SDK level. From Android Q, bytes are streamed
 * into a new MediaStore row that stays pending until the copy finishes. On older devices the file
 * is copied into a public media directory under a name taken from the current time. The public
 * builders run on the io scheduler and deliver on the main thread, while the internal per-version
 * builders attach no schedulers, and all media access goes through provideContentResolver.
 */
package com.fennelin.sdk.utils.upload

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.TextUtils

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.AppConstants

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Holds no state; each member works only from its arguments, the SDK level, the clock and the app
 * context.
 */
object AndroidFileUtils {

    /**
     * Always returns a one-element array. From Q the Uri's own path component is used as is; below
     * Q the Uri is resolved to a File by UriUtils and its absolute path is taken. Either branch
     * yields an empty string when no path is available.
     */
    fun getMediaScannerPath(uri: Uri): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(uri.path ?: "")
        } else {
            val mediaUri = com.blankj.utilcode.util.UriUtils.uri2File(uri)
            val mediaPath = mediaUri?.absolutePath ?: ""
            if (TextUtils.isEmpty(mediaPath)) {
                arrayOf("")
            } else {
                arrayOf(mediaPath)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun saveImageToPrivateFileObservable(
        path: String,
        bitmap: Bitmap,
        compressQuality: Int,
        compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ): Observable<Uri> {
        return Observable.create<Uri> {
            val file = File(path)
            var fileOutputStream: FileOutputStream? = null
            try {
                val parent = file.parentFile
                // Missing parent directories are created first, since FileOutputStream cannot
                // create them; a failed mkdirs shows up as the stream's exception.
                if (parent?.exists() == false) {
                    parent.mkdirs()
                }
                fileOutputStream = FileOutputStream(file)
                // A false from compress is turned into an IOException, so the same catch emits
                // onError and no Uri follows.
                if (!bitmap.compress(compressFormat, compressQuality, fileOutputStream)) {
                    throw IOException("Bitmap could not be compressed.")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                it.onError(e)
                // Leaving the block here keeps onNext and onComplete from following onError; the
                // finally still closes the stream.
                return@create
            } finally {
                try {
                    fileOutputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.onNext(FileProvider.getUriForFile(Utils.getApp(), AppConstants.FILE_PROVIDER, file))
            } else {
                it.onNext(Uri.fromFile(file))
            }
            it.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun saveImageToStorageObservable(bitmap: Bitmap): Observable<Uri> {
        return Observable.create<Uri> {
            // The current time in milliseconds, as text, is used as both the title and the
            // description, e.g. "123456" for each.
            val timestamp = System.currentTimeMillis().toString()
            // insertImage writes the bitmap into the shared image collection and returns its Uri
            // as a string; an exception thrown inside this block reaches the subscriber as onError
            // through Observable.create.
            val imageInsertedUri = Uri.parse(
                MediaStore.Images.Media.insertImage(
                    provideContentResolver(),
                    bitmap,
                    timestamp,
                    timestamp
                )
            )
            it.onNext(imageInsertedUri)
            it.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun saveImageToStorageObservable(imageUri: Uri): Observable<Uri> {
        // Unlike the other save methods, this one opens and decodes the Uri on the calling thread
        // when it is called, not on subscription; only the insert of the decoded bitmap runs on
        // the io scheduler.
        val parcelFileDescriptor: ParcelFileDescriptor?
        try {
            parcelFileDescriptor = provideContentResolver().openFileDescriptor(imageUri, "r")
            val fileDescriptor: FileDescriptor = parcelFileDescriptor!!.fileDescriptor
            val decoded: Bitmap? = BitmapFactory.decodeFileDescriptor(fileDescriptor)
            // The descriptor is closed once decoding has read it; the decoded Bitmap does not
            // depend on it.
            parcelFileDescriptor.close()
            // A null from decodeFileDescriptor means the content could not be decoded as an image,
            // and it becomes an IOException error Observable.
            val image: Bitmap = decoded
                ?: return Observable.error(IOException("Uri content could not be decoded as an image."))
            return saveImageToStorageObservable(image)
        } catch (e: IOException) {
            e.printStackTrace()
            return Observable.error(e)
        }
    }


    @JvmStatic
    fun saveImageToStorageObservable(file: File): Observable<Uri> {
        // Neither per-version builder sets schedulers, so both branches get them here.
        val observable: Observable<Uri> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImageToStorageObservableAfterVersionQ(file)
        } else {
            saveImageToStorageObservableBeforeQ(file)
        }
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    internal fun saveImageToStorageObservableBeforeQ(file: File): Observable<Uri> {
        return Observable.create<Uri> {
            // The copy keeps the source's extension but takes a time-based name, as built by
            // transformLocalFile.
            val destinationFile = transformLocalFile(file)
            val copyResult = FileUtils.copy(file.absolutePath, destinationFile.path)
            // A false result from FileUtils.copy becomes onError instead of a Uri.
            if (copyResult) {
                it.onNext(Uri.fromFile(destinationFile))
                it.onComplete()
            } else {
                it.onError(IllegalArgumentException("saveVideoToStorageObservableBeforeVersionQ copy failure."))
            }
        }
    }

    @JvmStatic
    internal fun saveImageToStorageObservableAfterVersionQ(file: File): Observable<Uri> {
        return Observable.create<Uri> {
            var parcelFileDescriptor: ParcelFileDescriptor? = null
            var fileOutputStream: OutputStream? = null
            var fileInputStream: InputStream? = null

            val contentResolver = provideContentResolver()

            val filePath = file.path
            // The MIME type comes from the path text alone; the file content is not inspected.
            val mimeType = getImageMimeType(filePath)
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.TITLE, file.name)
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            contentValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
            contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            // Entry stays pending until the content has been written
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
            // insert creates the row and returns its Uri, which may be null; the !! below turns a
            // null into an exception that the catch emits as onError.
            val localImageUri = contentResolver.insert(
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                    contentValues
            )
            try {
                parcelFileDescriptor = contentResolver.openFileDescriptor(localImageUri!!, "w")
                fileOutputStream = FileOutputStream(parcelFileDescriptor!!.fileDescriptor)
                fileInputStream = FileInputStream(file)
                // Copies in 8192-byte chunks; read returns -1 at end of file, which ends the loop.
                val bytes = ByteArray(8192)
                var length = fileInputStream.read(bytes)
                while (length > 0) {
                    fileOutputStream.write(bytes, 0, length)
                    length = fileInputStream.read(bytes)
                }
            } catch (e: Exception) {
                LogUtils.e("saveVideoToStorageObservable() -> ERROR: $e")
                e.printStackTrace()
                it.onError(e)
                return@create
            } finally {
                // Both streams are closed before the descriptor they write through.
                fileOutputStream?.close()
                fileInputStream?.close()
                parcelFileDescriptor?.close()
            }

            // Clearing the values drops the earlier columns, so the update changes only
            // IS_PENDING; setting it to 0 makes the finished entry visible to other apps.
            contentValues.clear()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            contentResolver.update(localImageUri!!, contentValues, null, null)

            it.onNext(localImageUri)
            it.onComplete()
        }
    }

    @JvmStatic
    fun saveVideoToStorageObservable(localFile: File): Observable<Uri> {
        val observable =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveVideoToStorageObservableAfterVersionQ(localFile)
                } else {
                    saveVideoToStorageObservableBeforeVersionQ(localFile)
                }
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    internal fun saveVideoToStorageObservableBeforeVersionQ(file: File): Observable<Uri> {
        return Observable.create<Uri> {
            // Every copy gets an .mp4 extension, whatever the source's was, and is named by the
            // current millisecond; at 123 ms the path is EXTERNAL_PATH_PUBLIC_MEDIA + "123.mp4".
            val destinationFilePath =
                AppConstants.EXTERNAL_PATH_PUBLIC_MEDIA + System.currentTimeMillis() + ".mp4"
            val copyResult = FileUtils.copy(file.absolutePath, destinationFilePath)
            if (copyResult) {
                // Like the image copy below Q, the path is wrapped with Uri.fromFile.
                it.onNext(Uri.fromFile(File(destinationFilePath)))
                it.onComplete()
            } else {
                it.onError(IllegalArgumentException("saveVideoToStorageObservableBeforeVersionQ copy failure."))
            }
        }
    }

    @JvmStatic
    internal fun saveVideoToStorageObservableAfterVersionQ(file: File): Observable<Uri> {
        return Observable.create<Uri> {
            var parcelFileDescriptor: ParcelFileDescriptor? = null
            var fileOutputStream: OutputStream? = null
            var fileInputStream: InputStream? = null

            val contentResolver = provideContentResolver()

            val filePath = file.path
            // Follows the same steps as the image route: insert a pending row, stream the bytes,
            // then clear the pending flag, using the Video columns and collection.
            val mimeType = getVideoMimeType(filePath)
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Video.Media.TITLE, file.name)
            contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            contentValues.put(MediaStore.Video.Media.MIME_TYPE, mimeType)
            contentValues.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis())
            contentValues.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
            // Entry stays pending until the content has been written
            contentValues.put(MediaStore.Video.Media.IS_PENDING, 1)
            val localVideoUri = contentResolver.insert(
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                    contentValues
            )
            try {
                parcelFileDescriptor = contentResolver.openFileDescriptor(localVideoUri!!, "w")
                fileOutputStream = FileOutputStream(parcelFileDescriptor!!.fileDescriptor)
                fileInputStream = FileInputStream(file)
                val bytes = ByteArray(8192)
                var length = fileInputStream.read(bytes)
                while (length > 0) {
                    fileOutputStream.write(bytes, 0, length)
                    length = fileInputStream.read(bytes)
                }
            } catch (e: Exception) {
                LogUtils.e("saveVideoToStorageObservable() -> ERROR: $e")
                e.printStackTrace()
                it.onError(e)
                return@create
            } finally {
                fileOutputStream?.close()
                fileInputStream?.close()
                parcelFileDescriptor?.close()
            }

            contentValues.clear()
            contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
            contentResolver.update(localVideoUri!!, contentValues, null, null)

            it.onNext(localVideoUri)
            it.onComplete()
        }
    }

    /**
     * Matches by ending only: "mp4" and "mpeg4" give video/mp4, "3gp" gives video/3gp, and any
     * other ending falls back to video/mp4.
     */
    private fun getVideoMimeType(path: String): String {
        val mimeType: String
        val pathLowercase = path.toLowerCase()
        mimeType = when {
            pathLowercase.endsWith("mp4") -> {
                "video/mp4"
            }
            pathLowercase.endsWith("mpeg4") -> {
                "video/mp4"
            }
            pathLowercase.endsWith("3gp") -> {
                "video/3gp"
            }
            else -> {
                "video/mp4" // default for videos
            }
        }
        return mimeType
    }

    /**
     * Uses contains rather than endsWith on the lowercased path, testing png, gif, jpeg and jpg in
     * that order and taking the first hit. For example, "/a/Photo.JPG" gives image/jpeg. A path
     * containing none of these falls back to image/png.
     */
    private fun getImageMimeType(path: String): String {
        val mimeType: String
        val pathLowercase = path.toLowerCase()
        mimeType = when {
            pathLowercase.contains("png") -> {
                "image/png"
            }
            pathLowercase.contains("gif") -> {
                "image/gif"
            }
            pathLowercase.contains("jpeg") -> {
                "image/jpeg"
            }
            pathLowercase.contains("jpg") -> {
                "image/jpeg"
            }
            else -> {
                "image/png" // default for images
            }
        }
        return mimeType
    }

    /**
     * Takes the suffix from the last dot to the end, so "/a/cat.png" gives ".png", and appends it
     * to the public media path plus the current millisecond, e.g. EXTERNAL_PATH_PUBLIC_MEDIA +
     * "123.png". The path must contain a dot; otherwise lastIndexOf returns -1 and substring
     * throws.
     */
    private fun transformLocalFile(file: File): File {
        val filePath = file.path
        val suffix = filePath.substring(filePath.lastIndexOf("."), filePath.length)
        val destinationFilePath =
            AppConstants.EXTERNAL_PATH_PUBLIC_MEDIA + System.currentTimeMillis() + suffix
        return File(destinationFilePath)
    }

    /**
     * Returns the Application held by utilcode's Utils, so callers never pass a Context in.
     */
    internal fun provideContext(): Context {
        return Utils.getApp()
    }

    /**
     * Every ContentResolver call in this object gets its resolver here.
     */
    internal fun provideContentResolver(): ContentResolver {
        return provideContext().contentResolver
    }
}
