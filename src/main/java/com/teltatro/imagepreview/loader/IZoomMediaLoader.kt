/*
 * Contract for a preview media loader that checks whether a source exists, shows an image by path
 * or by item, downloads the full file, and frees resources. Results come back through callbacks or
 * a SimpleTarget, not through return values.
 */
package com.teltatro.imagepreview.loader

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.teltatro.imagepreview.enitity.IThumbViewInfo
import fennelin.api.file.v1.GetDownloadURLRequest

interface IZoomMediaLoader {
    /**
     * The existence result reaches the caller only through action.
     */
    fun isSourceExist(
        type: GetDownloadURLRequest.FileType,
        fragment: Fragment,
        imageOrPath: String,
        action: (Boolean) -> Unit
    )

    /**
     * fileType has no default after onlyFUll, so a caller who skips onlyFUll must pass fileType by name.
     */
    fun displayImage(
        fragment: Fragment,
        path: String,
        imageView: ImageView,
        target: SimpleTarget?,
        onlyFUll: Boolean = false,
        fileType: GetDownloadURLRequest.FileType
    )

    /**
     * Takes the whole item instead of a path, so an implementation can read its other fields.
     */
    fun displayImage(
        fragment: Fragment,
        info: IThumbViewInfo,
        imageView: ImageView,
        target: SimpleTarget?,
        onlyFUll: Boolean = false,
        fileType: GetDownloadURLRequest.FileType
    )

    fun downImageFull(
        type: GetDownloadURLRequest.FileType,fragment: Fragment,
        info: IThumbViewInfo,
        imageView: ImageView,
        target: SimpleTarget?,
        action: (Int, Int, String) -> Unit
    )

    /**
     * Takes the same fragment and item pair that downImageFull receives.
     */
    fun pauseDownFull(fragment: Fragment,info: IThumbViewInfo)

    fun clearMemory(context: Context)

    fun onStop(fragment: Fragment)
}
