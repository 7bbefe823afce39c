/*
 * Turns a TagAdapter's items into child views of a wrapping layout, and rebuilds them whenever the
 * adapter is replaced or calls notifyDataChanged. The adapter setter takes the change listener off
 * the old adapter and puts it on the new one, so a replaced adapter no longer triggers rebuilds.
 */
package com.obrino.fennelin.school.view.flowlayout

import android.content.Context
import android.util.AttributeSet

/**
 * A [FlowLayout] whose children are the tag views of a [TagAdapter]; a click on a tag is
 * handed to the [OnTagClickListener].
 */
class TagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    interface OnTagClickListener {
        fun onTagClick(view: android.view.View?, position: Int, parent: FlowLayout?): Boolean
    }

    private var onTagClickListener: OnTagClickListener? = null

    var adapter: TagAdapter<*>? = null
        set(value) {
            field?.onDataChangedListener = null
            field = value
            value?.onDataChangedListener = { rebuildTags() }
            rebuildTags()
        }

    fun setOnTagClickListener(listener: OnTagClickListener?) {
        onTagClickListener = listener
    }

    private fun rebuildTags() {
        // Old tags are removed first, so a null adapter leaves the layout empty.
        removeAllViews()
        val tagAdapter = adapter ?: return
        @Suppress("UNCHECKED_CAST")
        val typed = tagAdapter as TagAdapter<Any?>
        for (i in 0 until typed.count) {
            val tagView = typed.getView(this, i, typed.getItem(i))
            // Each listener captures its own index i and passes it on as the position. The Boolean
            // that onTagClick returns is ignored.
            tagView.setOnClickListener { v -> onTagClickListener?.onTagClick(v, i, this) }
            addView(tagView)
        }
    }
}
