/*
 * Drives StickerView with real measure, layout and touch calls under Robolectric, using a
 * fixed-size sticker so that its mapped bound can be checked in exact pixels. Each test builds a
 * view, lays it out at 400 by 300 before adding a sticker, then feeds single MotionEvents through
 * the touch helper. It then reads the sticker's mappedBound or the view's sticker list.
 */
package com.obrino.fennelin.circle.view.sticker

import android.app.Application
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickerViewTest {

    /**
     * Sticker with a set size that draws nothing. setAlpha is ignored, and setDrawable only stores
     * the drawable that getDrawable returns, which starts as a ColorDrawable so it is never null.
     */
    private class BoxSticker(private val w: Int, private val h: Int) : Sticker() {
        private var drawable: Drawable = ColorDrawable(0)
        override fun draw(canvas: Canvas) {}
        override fun getWidth() = w
        override fun getHeight() = h
        override fun setDrawable(drawable: Drawable): Sticker = apply { this.drawable = drawable }
        override fun getDrawable(): Drawable = drawable
        override fun setAlpha(alpha: Int): Sticker = this
    }

    /**
     * Measures and lays out at exactly 400 by 300, the size that every centring number in these
     * tests is worked from.
     */
    private fun layout(view: StickerView) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 300)
    }

    /**
     * Calls onTouchEvent directly with a one-pointer event whose down time and event time are
     * equal, then recycles it. Each call is one event, so a gesture is a sequence of calls.
     */
    private fun touch(view: StickerView, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.onTouchEvent(event)
        event.recycle()
    }

    @Test
    fun addedStickerIsCentredSelectedAndDraggable() {
        val view = StickerView(RuntimeEnvironment.getApplication())
        layout(view)
        val sticker = BoxSticker(100, 50)
        view.addSticker(sticker)
        // Adding a sticker makes it the current sticker.
        assertSame(sticker, view.currentSticker)
        // Centred: left = (400 - 100) / 2 = 150 and top = (300 - 50) / 2 = 125.
        assertEquals(150f, sticker.mappedBound.left, 0.01f)
        assertEquals(125f, sticker.mappedBound.top, 0.01f)

        var dragged: Sticker? = null
        view.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {}
            override fun onStickerClicked(sticker: Sticker) {}
            override fun onStickerDeleted(sticker: Sticker) {}
            override fun onStickerDragFinished(sticker: Sticker) { dragged = sticker }
            override fun onStickerTouchedDown(sticker: Sticker) {}
            override fun onStickerZoomFinished(sticker: Sticker) {}
            override fun onStickerFlipped(sticker: Sticker) {}
            override fun onStickerDoubleTapped(sticker: Sticker) {}
            override fun onStickerLostFocus() {}
        })
        // Down at the sticker's centre (150 + 50, 125 + 25), then a move by (30, 20).
        touch(view, MotionEvent.ACTION_DOWN, 200f, 150f)
        touch(view, MotionEvent.ACTION_MOVE, 230f, 170f)
        touch(view, MotionEvent.ACTION_UP, 230f, 170f)
        // The drag-finished callback has already received this sticker by the time the up event
        // returns.
        assertSame(sticker, dragged)
        // Shifted by the move: 150 + 30 = 180 and 125 + 20 = 145.
        assertEquals(180f, sticker.mappedBound.left, 0.01f)
        assertEquals(145f, sticker.mappedBound.top, 0.01f)
    }

    @Test
    fun lockedViewIgnoresTouchAndRemoveBesideTopicKeepsNothingElse() {
        val view = StickerView(RuntimeEnvironment.getApplication())
        layout(view)
        val sticker = BoxSticker(100, 50)
        view.addSticker(sticker)
        // While the view is locked, a 60-pixel drag that starts on the sticker leaves its left
        // edge at 150.
        view.setLocked(true)
        touch(view, MotionEvent.ACTION_DOWN, 200f, 150f)
        touch(view, MotionEvent.ACTION_MOVE, 260f, 150f)
        assertEquals(150f, sticker.mappedBound.left, 0.01f)

        // With only this one sticker added, removing everything beside the topic empties the list
        // and also clears the current sticker.
        assertTrue(view.hasStickerBesideTopicSticker())
        view.removeAllStickersBesideTopic()
        assertFalse(view.hasStickerBesideTopicSticker())
        assertTrue(view.stickers.isEmpty())
        assertNull(view.currentSticker)
    }

    @Test
    fun deleteIconRemovesTheSelectedSticker() {
        val view = StickerView(RuntimeEnvironment.getApplication())
        layout(view)
        val sticker = BoxSticker(100, 50)
        view.addSticker(sticker)
        // The delete icon sits on the top-left corner of the selected sticker.
        touch(view, MotionEvent.ACTION_DOWN, 150f, 125f)
        touch(view, MotionEvent.ACTION_UP, 150f, 125f)
        assertTrue(view.stickers.isEmpty())
    }
}
