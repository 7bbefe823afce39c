package com.obrino.fennelin.ui.circle.detail

import android.widget.ImageView
import com.obrino.fennelin.R
import java.util.WeakHashMap

/**
 * The like ("praise") animation of the circle screens. The icon shows the new state at once and
 * pulses; while it pulses a second tap on the same icon is refused (returns false), so callers
 * change their like state only when this returns true.
 */
object PublicCircleDetailAnimatorHelper {

    private const val PULSE_SCALE = 1.3f
    private const val PULSE_DURATION = 150L

    private val animating = WeakHashMap<ImageView, Boolean>()

    /**
     * isPraise is the state before the tap. bold picks the large icons of the detail screen's bottom
     * bar instead of the small ones of a comment row.
     */
    @JvmStatic
    @JvmOverloads
    fun performPraiseAnimation(isPraise: Boolean, view: ImageView?, bold: Boolean = false): Boolean {
        if (view == null || animating[view] == true) {
            return false
        }
        animating[view] = true
        view.setImageResource(
            if (!isPraise) {
                if (bold) R.drawable.like_red3x else R.drawable.detail_like
            } else {
                if (bold) R.drawable.like_bold3x else R.drawable.detail_dislike
            }
        )
        view.animate().scaleX(PULSE_SCALE).scaleY(PULSE_SCALE).setDuration(PULSE_DURATION).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(PULSE_DURATION).withEndAction {
                animating.remove(view)
            }.start()
        }.start()
        return true
    }
}
