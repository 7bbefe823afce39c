/*
 * Image view that plays a frame animation only while visible, and shows itself only for users that
 * UserRecentCirclePostCache reports as having a recent circle post. The constructor loads the
 * animation resource and stops it. After that, visibility changes either start the animation or
 * rewind and stop it.
 */
package com.netease.nim.uikit.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.netease.nim.uikit.R
import com.netease.nim.uikit.business.recent.UserRecentCirclePostCache

class CircleRecentPostImageView : AppCompatImageView {
    private val animationDrawable: AnimationDrawable

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setImageResource(R.drawable.animation_recent_circle_post)
        // The cast requires the resource to be an AnimationDrawable.
        animationDrawable = drawable as AnimationDrawable
        animationDrawable.stop()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (VISIBLE == visibility) {
            if (!animationDrawable.isRunning) {
                animationDrawable.start()
            }
        } else {
            if (animationDrawable.isRunning) {
                // Rewinding to frame 0 before stopping makes the next start begin from the first
                // frame.
                animationDrawable.selectDrawable(0)
                animationDrawable.stop()
            }
        }
    }

    fun setShowByUserId(userId: String) {
        // The animation follows this setting through onVisibilityChanged.
        visibility = if (UserRecentCirclePostCache.isRecentCirclePost(userId)) VISIBLE else GONE
    }
}
