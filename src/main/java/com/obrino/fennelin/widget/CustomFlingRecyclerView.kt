package com.obrino.fennelin.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView whose flings travel a set fraction of the normal speed, so a feed does not shoot
 * far past the posts.
 */
class CustomFlingRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    var flingScale = 0.7f

    override fun fling(velocityX: Int, velocityY: Int): Boolean =
        super.fling((velocityX * flingScale).toInt(), (velocityY * flingScale).toInt())
}
