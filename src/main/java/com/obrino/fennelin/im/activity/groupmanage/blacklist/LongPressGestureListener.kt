package com.obrino.fennelin.im.activity.groupmanage.blacklist

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * A gesture listener that overrides only the long press.
 */
class LongPressGestureListener : GestureDetector.SimpleOnGestureListener() {

    override fun onLongPress(e: MotionEvent) {
        super.onLongPress(e)
    }

}
