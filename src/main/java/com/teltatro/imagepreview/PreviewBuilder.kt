/*
 * Collects the preview extras into one Intent. Each setter writes its extra at once and returns
 * the builder for chaining, so the setters can be called in any order. A repeated key keeps its
 * last value. start then fills in the target class, which defaults to PreviewActivity, and
 * launches it.
 */
package com.teltatro.imagepreview

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.teltatro.imagepreview.enitity.IThumbViewInfo

/**
 * Starts a preview activity (PreviewActivity or a subclass, chosen with to) over a list of
 * pictures and videos, at a start index; the extras are the ones PreviewActivity reads.
 */
class PreviewBuilder private constructor(private val activity: Activity) {
    private val intent = Intent()
    private var target: Class<*> = PreviewActivity::class.java

    fun setData(list: List<IThumbViewInfo>): PreviewBuilder {
        // The extra needs an ArrayList, so the given list is copied into one.
        intent.putParcelableArrayListExtra("imagePaths", ArrayList(list))
        return this
    }

    fun setCurrentIndex(index: Int): PreviewBuilder {
        intent.putExtra("position", index)
        return this
    }

    fun setMessageId(messageId: String?): PreviewBuilder {
        intent.putExtra("messageId", messageId)
        return this
    }

    fun setSingleFling(singleFling: Boolean): PreviewBuilder {
        intent.putExtra("isSingleFling", singleFling)
        return this
    }

    fun to(className: Class<*>): PreviewBuilder {
        target = className
        return this
    }

    fun start() {
        intent.setClass(activity, target)
        activity.startActivity(intent)
        // Passing 0 for both animations turns off the default activity transition.
        activity.overridePendingTransition(0, 0)
    }

    companion object {
        @JvmStatic
        fun from(activity: Activity): PreviewBuilder = PreviewBuilder(activity)

        @JvmStatic
        fun from(fragment: Fragment): PreviewBuilder = PreviewBuilder(fragment.requireActivity())
    }
}
