/*
 * Full-screen overlay that shows one-time guide panels and a confetti welcome over the screen that
 * hosts it, built from view_guide_main. Each show*Guide method checks its own flag in
 * KVCacheManager. When the flag is set, it shows this overlay and the guide panel, and wires
 * clicks that clear the flag, hide the panel and overlay, and post EventHelper.create(532) on the
 * default EventBus. The circle guide steps through rlGuideCircle1 and then rlGuideCircle3, while
 * the school and chat guides use one panel each. showCircleWelcome and dismissCircleWelcome toggle
 * a touch-blocking welcome panel with a confetti stream, and dismiss hides everything unless that
 * welcome panel is showing.
 */
package com.obrino.fennelin.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.cache.CircleCache
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import org.greenrobot.eventbus.EventBus

class GuideViewMain @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Inflates the layout with this view as parent, so every findViewById call below searches
        // the inflated children.
        inflate(context, R.layout.view_guide_main, this)
    }

    fun showCircleGuide() {
        // When the flag is false, nothing changes, so once the flag is cleared the circle guide
        // never shows again from here.
        if (KVCacheManager.decodeBoolean(CircleCache.showAfterRegisterGuideCircle())) {
            visibility = View.VISIBLE
            findViewById<View>(R.id.rlGuideCircle1).visibility = View.VISIBLE
            findViewById<View>(R.id.rlGuideCircle1).setOnClickListener {
                // The flag is cleared on the first step rather than the last, so leaving after
                // step one still counts the guide as seen.
                KVCacheManager.encode(CircleCache.showAfterRegisterGuideCircle(), false)

                findViewById<View>(R.id.rlGuideCircle1).visibility = View.GONE
                findViewById<View>(R.id.rlGuideCircle3).visibility = View.VISIBLE
            }
            // This listener is attached as soon as the guide shows, but the panel only becomes
            // visible after the first panel is clicked.
            findViewById<View>(R.id.rlGuideCircle3).setOnClickListener {
                findViewById<View>(R.id.rlGuideCircle3).visibility = View.GONE

                this.visibility = View.GONE
                // Posted only after the second step, so a subscriber to code 532 hears of the
                // circle guide only once both panels have been clicked.
                EventBus.getDefault().post(EventHelper.create(532))

            }
        }
    }

    fun showSchoolGuide() {
        if (KVCacheManager.decodeBoolean(CircleCache.showAfterRegisterGuideSchool())) {
            visibility = View.VISIBLE
            findViewById<View>(R.id.rlGuideSchool1).visibility = View.VISIBLE
            findViewById<View>(R.id.rlGuideSchool1).setOnClickListener {
                // With a single step, clearing the flag, hiding the panel and overlay, and posting
                // 532 all happen on one click.
                KVCacheManager.encode(CircleCache.showAfterRegisterGuideSchool(), false)
                findViewById<View>(R.id.rlGuideSchool1).visibility = View.GONE
                visibility = View.GONE
                EventBus.getDefault().post(EventHelper.create(532))
            }
        }
    }

    fun showChatsGuide() {
        // Follows the same one-step pattern as the school guide, keyed by the chats flag.
        if (KVCacheManager.decodeBoolean(CircleCache.showAfterRegisterGuideChats())) {
            visibility = View.VISIBLE
            findViewById<View>(R.id.rlGuideChat).visibility = View.VISIBLE
            findViewById<View>(R.id.rlGuideChat).setOnClickListener {
                KVCacheManager.encode(CircleCache.showAfterRegisterGuideChats(), false)
                findViewById<View>(R.id.rlGuideChat).visibility = View.GONE
                visibility = View.GONE
                EventBus.getDefault().post(EventHelper.create(532))
            }
        }
    }

    fun showCircleWelcome() {
        // Unlike the guides, the welcome is shown with no flag check, so each call shows it again
        // and starts a new confetti stream.
        visibility = View.VISIBLE
        findViewById<View>(R.id.circle_welcome).visibility = View.VISIBLE
        // Returning true consumes every touch on the welcome panel, so taps never reach the views
        // beneath it.
        findViewById<View>(R.id.circle_welcome).setOnTouchListener { _, _ ->
            true
        }

        val colors = listOf(
            Color.parseColor("#F8AD38"),
            Color.parseColor("#EB2E8A"),
            Color.parseColor("#DBDD28"),
            Color.parseColor("#32BAE0")
        )

        // Particles start in a band from 50 px left of the screen to 50 px past its width, 50 to
        // 200 px above the top edge, and move at angles of 89 to 91 degrees without gravity. They
        // emit at 30 per second for 180000 ms (three minutes), and each fades out within 5000 ms.
        // The !! on each drawable throws if any of the twenty resources fails to load.
        findViewById<KonfettiView>(R.id.viewKonfetti).build()
            .addColors(colors)
            .setDirection(89.0, 91.0)
            .setSpeed(4f)
            .setGravity(0f)
            .setRotationEnabled(true)
            .setAccelerationEnabled(false)
            .setFadeOutEnabled(true)
            .setTimeToLive(5000L)
            .addShapes(
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce0
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce1
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce2
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce3
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce4
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce5
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce6
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce7
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce8
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce9
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce10
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce11
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce12
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce13
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce14
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce15
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce16
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce17
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bouncec18
                    )!!, false
                ),
                Shape.DrawableShape(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bounce19
                    )!!, false
                )
            )
            .addSizes(Size(30))
            .setPosition(
                -50f,
                (ScreenUtils.getScreenWidth() + 50f),
                -200f,
                -50f
            )
            .streamFor(30, 180000L)
    }

    /**
     * Hides only the overlay and the welcome panel, and leaves the guide panels' own visibility as
     * it was.
     */
    fun dismissCircleWelcome() {
        visibility = View.GONE
        findViewById<View>(R.id.circle_welcome).visibility = View.GONE

    }

    fun dismiss() {
        // While the welcome panel is visible, dismiss does nothing, so only dismissCircleWelcome
        // can close it.
        if (findViewById<View>(R.id.circle_welcome).visibility == VISIBLE) {
            return
        }

        visibility = View.GONE
        // Hides every direct child, so the next show call starts with all panels hidden except the
        // one it turns on.
        for (index in 0 until childCount) {
            getChildAt(index).visibility = View.GONE
        }
    }
}
