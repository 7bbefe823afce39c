/*
 * Checks PublicCircleDetailAnimatorHelper.performPraiseAnimation on a bare ImageView. A first call
 * returns true and shows detail_like immediately. A call while that animation runs returns false.
 * After the looper advances, a call with a third argument of true is accepted and shows
 * like_bold3x.
 */
package com.obrino.fennelin.ui.circle.detail

import android.app.Application
import android.widget.ImageView
import com.obrino.fennelin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublicCircleDetailAnimatorHelperTest {
    @Test
    fun praiseShowsTheNewStateAndRefusesATapWhileAnimating() {
        val icon = ImageView(RuntimeEnvironment.getApplication())
        assertTrue(PublicCircleDetailAnimatorHelper.performPraiseAnimation(false, icon))
        assertEquals(R.drawable.detail_like, shadowOf(icon.drawable).createdFromResId)
        assertFalse(PublicCircleDetailAnimatorHelper.performPraiseAnimation(true, icon))

        // Running the main looper for one second lets the running animation end; the call after it
        // depends on that.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(PublicCircleDetailAnimatorHelper.performPraiseAnimation(true, icon, true))
        assertEquals(R.drawable.like_bold3x, shadowOf(icon.drawable).createdFromResId)
    }
}
