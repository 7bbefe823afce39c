package com.obrino.fennelin.im.activity.groupmanage.blacklist

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Not androidx's ItemTouchHelper: this is a gesture listener with the same name.
 */
class ItemTouchHelper : GestureDetector.SimpleOnGestureListener() {

    override fun onLongPress(e: MotionEvent) {
        super.onLongPress(e)
    }

}
