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
import com.obrino.fennelin.ui.fragment.circle.CircleFollowFragment
import com.obrino.fennelin.ui.fragment.circle.LocalDraftsActivity
import com.obrino.fennelin.ui.fragment.circle.PublishCircleActivity
import fennelin.api.circle.v1.GetPostsRequest
import fennelin.server.LocalBackend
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
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/**
 * Keeping a draft and publishing it later: the drafts list (LocalDraftsActivity) shows the stored
 * drafts, opens one in the publish screen, and the publish screen hands it on to the main screen's
 * follow page, which uploads its picture and posts it.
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

    private val pictures = createTempDir("drafts").apply { deleteOnExit() }

    private fun draft(title: String, created: Long) =
        PublishEntity(mutableListOf(PhotoData(40, 30, File(pictures, "$title.jpg").path, tagList = null)), "", "", title, "$title text", created)

    @Test
    fun aKeptDraftIsReopenedAndPosted() {
        val alice = CircleTestBackend.member("Alice")
        CircleTestBackend.actAs(alice)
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

        // The main screen's follow page takes the hand-off.
        val follow = CircleFollowFragment()
        CircleTestBackend.screen().supportFragmentManager.beginTransaction().add(android.R.id.content, follow).commitNow()
        val posting = Posting()
        EventBus.getDefault().register(posting)
        try {
            val publish = Robolectric.buildActivity(PublishCircleActivity::class.java, open).setup().get()
            assertEquals("Notes", publish.findViewById<EditText>(R.id.title_et).text.toString())
            assertEquals("Notes text", publish.findViewById<EditText>(R.id.content_et).text.toString())
            // The pictures' files are written only now: this JVM's image decoder can't open files
            // for the screens' thumbnails.
            listOf("Trip", "Notes").forEach {
                ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", File(pictures, "$it.jpg"))
            }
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

            // The follow page uploads the picture and posts the draft, which then leaves the drafts.
            val posted = CircleTestBackend.await("posted draft") {
                CircleTestBackend.circle(alice.token) {
                    it.getPosts(GetPostsRequest.newBuilder().setType(GetPostsRequest.TypeEnum.TYPE_ENUM_USER_POSTS)
                        .setCircleUserId(alice.circleUserId).build())
                }.postsList.firstOrNull()
            }
            assertEquals("Notes text", posted.content)
            val stored = URL("http://127.0.0.1:${LocalBackend.httpPort()}/files/${posted.picture.id}").readBytes()
            assertTrue(stored.contentEquals(File(sent.picList[0].path!!).readBytes()))
            assertEquals(listOf("Trip"), CircleTestBackend.await("draft removed") {
                KVCacheManager.getPublishCircle()!!.picList.takeIf { it.size == 1 }
            }.map { it.title })
        } finally {
            EventBus.getDefault().unregister(posting)
            EventBus.getDefault().unregister(follow)
        }
    }
}
