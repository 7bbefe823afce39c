package com.obrino.fennelin.circle

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.loop.EventMessage
import com.netease.nim.uikit.api.NimUIKit
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.cache.CircleCache
import com.obrino.fennelin.netmodule.model.circle.PhotoData
import com.obrino.fennelin.netmodule.model.circle.PublishCircleEntity
import com.obrino.fennelin.netmodule.model.circle.PublishEntity
import com.obrino.fennelin.ui.fragment.circle.LocalDraftsActivity
import com.obrino.fennelin.ui.fragment.circle.PublishCircleActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Keeping a draft and publishing it later: the drafts list (LocalDraftsActivity) shows the stored
 * drafts, opens one in the publish screen, and the publish screen hands it on for posting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CircleDraftsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = CircleTestBackend.start()
    }

    /** Records the posting hand-off that the publish screen sends on the event bus. */
    class Posting {
        val events = mutableListOf<EventMessage>()
        @Subscribe
        fun onEvent(event: EventMessage) { events.add(event) }
    }

    private fun draft(title: String, created: Long) =
        PublishEntity(mutableListOf(PhotoData(400, 300, "/sdcard/$title.jpg", tagList = null)), "", "", title, "$title text", created)

    @Test
    fun aKeptDraftIsReopenedAndPosted() {
        CircleTestBackend.actAs(CircleTestBackend.member("Alice"))
        try { App.instance } catch (e: UninitializedPropertyAccessException) { App.instance = App() }
        // Entered through the launcher, as AppUnderTest has it: screens do not relaunch the app.
        NimUIKit.REBOOT_ENTER = true
        CircleCache.savePostDraft(PublishCircleEntity(mutableListOf(draft("Trip", 2000L), draft("Notes", 1000L))))

        val drafts = Robolectric.buildActivity(LocalDraftsActivity::class.java).setup().get()
        val list = drafts.findViewById<RecyclerView>(R.id.rv_local_drafts)
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Notes", second.findViewById<TextView>(R.id.tv_circle_des).text.toString())
        second.performClick()

        val open = shadowOf(drafts).nextStartedActivityForResult.intent
        assertEquals(PublishCircleActivity::class.java.name, open.component!!.className)
        assertEquals(1, open.getIntExtra("drafts_position", -1))

        val posting = Posting()
        EventBus.getDefault().register(posting)
        try {
            val publish = Robolectric.buildActivity(PublishCircleActivity::class.java, open).setup().get()
            assertEquals("Notes", publish.findViewById<EditText>(R.id.title_et).text.toString())
            assertEquals("Notes text", publish.findViewById<EditText>(R.id.content_et).text.toString())
            publish.findViewById<TextView>(R.id.tv_post).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()

            val handOff = posting.events.single { it.key == 400 }
            @Suppress("UNCHECKED_CAST")
            val sent = (handOff.value as Pair<PublishEntity, String>).first
            assertEquals("Notes", sent.title)
            assertEquals(1, handOff.flag)
            assertTrue(publish.isFinishing)
            // The drafts list closes once the draft is handed on.
            assertTrue(drafts.isFinishing)
        } finally {
            EventBus.getDefault().unregister(posting)
        }
        assertEquals(2, KVCacheManager.getPublishCircle()!!.picList.size)
    }
}
