/*
 * Tests the topic and place screens against the local backend, which is started once for the
 * class. The presenter tests pass a recording screen to the presenter: SearchScreen or TopicScreen
 * implements the contract view, keeps the latest success reply in a nullable field and adds each
 * error to the inherited errors list. `await` then polls the field until it holds a value. The
 * activity tests build LocationListActivity or SearchTopicActivity with Robolectric, read names
 * straight from the adapter's data, and lay out the RecyclerView before they click a row or count
 * its children. Every test calls actAs to pick the acting member before any presenter or screen
 * reaches the backend.
 */
package com.obrino.fennelin.circle

import android.app.Application
import android.content.Intent
import android.location.Location
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.api.NimUIKit
import com.obrino.fennelin.App
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.circle.CircleTestBackend.actAs
import com.obrino.fennelin.circle.CircleTestBackend.await
import com.obrino.fennelin.circle.CircleTestBackend.loading
import com.obrino.fennelin.mvp.contract.SearchTopicContract
import com.obrino.fennelin.mvp.contract.TopicListContract
import com.obrino.fennelin.mvp.presenter.SearchTopicPresenter
import com.obrino.fennelin.mvp.presenter.TopicListPresenter
import com.obrino.fennelin.ui.LocationPresenter
import com.obrino.fennelin.ui.circle.LocationListActivity
import com.obrino.fennelin.ui.fragment.circle.SearchTopicActivity
import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.CreateNewPostRequest
import fennelin.api.circle.v1.CreateNewTopicResponse
import fennelin.api.circle.v1.GetRecommendedTopicsResponse
import fennelin.api.circle.v1.GetTopicPostsResponse
import fennelin.api.circle.v1.PostInfo
import fennelin.api.circle.v1.ReportNotInterestedResponse
import fennelin.api.circle.v1.ReportPostResponse
import fennelin.api.circle.v1.SearchTopicResponse
import fennelin.api.place.v1.Place
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Topics (SearchTopicActivity, TopicListActivity) and places (LocationListActivity, the landmark
 * post list) against the local backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CircleTopicsAndPlacesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = CircleTestBackend.start()
    }

    /**
     * Keeps only the last reply of each kind, so a later reply of the same kind overwrites an
     * earlier one. Topic creation has no error callback here, so a failed creation only leaves
     * `created` null.
     */
    private class SearchScreen(activity: FragmentActivity) : RecordingScreen(activity), SearchTopicContract.View {
        var recommended: GetRecommendedTopicsResponse? = null
        var found: SearchTopicResponse? = null
        var created: CreateNewTopicResponse? = null
        override fun getRecommendedTopicsSuccess(value: GetRecommendedTopicsResponse) { recommended = value }
        override fun getRecommendedTopicsResponseError(errorBean: ErrorBean) { errors.add(errorBean.toString()) }
        override fun searchTopicSuccess(value: SearchTopicResponse) { found = value }
        override fun searchTopicError(errorBean: ErrorBean) { errors.add(errorBean.toString()) }
        override fun createNewTopicSuccess(value: CreateNewTopicResponse) { created = value }
    }

    /**
     * Records topic-post replies only; the like, unlike and report callbacks do nothing because
     * these tests never trigger them.
     */
    private class TopicScreen(activity: FragmentActivity) : RecordingScreen(activity), TopicListContract.View {
        var posts: GetTopicPostsResponse? = null
        override fun getTopicPostsSuccess(value: GetTopicPostsResponse) { posts = value }
        override fun getTopicPostsError(errorBean: ErrorBean) { errors.add(errorBean.toString()) }
        override fun createNewLikeRequestSuccess(value: CreateNewLikeResponse) {}
        override fun createNewLikeRequestError(errorBean: ErrorBean) {}
        override fun cancelLikeSuccess(value: CancelLikeResponse) {}
        override fun reportPostSuccess(value: ReportPostResponse) {}
        override fun reportNotInterestedSuccess(value: ReportNotInterestedResponse) {}
    }

    @Test
    fun createSearchAndBrowseATopic() {
        val alice = CircleTestBackend.member("Alice")
        val bob = CircleTestBackend.member("Bob")

        actAs(alice)
        val search = SearchScreen(CircleTestBackend.screen())
        val presenter = SearchTopicPresenter(search)
        presenter.createNewTopic(search.activity, "hiking", loading(search.activity))
        // `await` returns the non-null reply, so `.topic` is read only after creation has been
        // answered.
        val topic = await("topic created") { search.created }.topic
        assertEquals("hiking", topic.topicName)
        presenter.searchTopic(search.activity, "hik", loading(search.activity))
        // The search hit is matched by topicId rather than by name, so another topic whose name
        // also starts with "hik" can't satisfy the check.
        assertTrue(await("search") { search.found }.topicsList.any { it.topicId == topic.topicId })

        // Bob's post is made directly on the backend with his token, not through a screen;
        // addTopicIds ties it to the new topic.
        CircleTestBackend.circle(bob.token) {
            it.createNewPost(CreateNewPostRequest.newBuilder().setTitle("Ridge").setContent("Up the ridge").addTopicIds(topic.topicId).build())
        }
        CircleTestBackend.post(bob, "Off topic")
        // Recommendations are asked for only after the tagged post exists, and the new topic must
        // be among them.
        presenter.getRecommendedTopics(search.activity)
        assertTrue(await("recommended") { search.recommended }.topicsList.any { it.topicId == topic.topicId })

        val list = TopicScreen(CircleTestBackend.screen())
        TopicListPresenter(list).getTopicPosts(list.activity, topic.topicId, 20, "", "")
        // Only "Ridge" is expected, because "Off topic" carries no topic id.
        assertEquals(listOf("Ridge"), await("topic posts") { list.posts }.postsList.map { it.title })
        // An error from either screen fails the test even when every success reply arrived.
        assertTrue(search.errors.isEmpty() && list.errors.isEmpty())
    }

    @Test
    fun landmarkPostsAndLocationsList() {
        val bob = CircleTestBackend.member("Bob")
        val alice = CircleTestBackend.member("Alice")
        // setPlaceId links "Reading" to pl-1, while "Elsewhere" has no place, so the place's post
        // list must be exactly ["Reading"].
        CircleTestBackend.circle(bob.token) {
            it.createNewPost(CreateNewPostRequest.newBuilder().setTitle("Reading").setContent("Quiet floor").setPlaceId("pl-1").build())
        }
        CircleTestBackend.post(bob, "Elsewhere")

        actAs(alice)
        // App.instance is a lateinit property; reading it unset throws
        // UninitializedPropertyAccessException, and only then is a bare App assigned, so later
        // tests reuse the same one.
        try { App.instance } catch (e: UninitializedPropertyAccessException) { App.instance = App() }
        // Entered through the launcher, as AppUnderTest has it: screens do not relaunch the app.
        NimUIKit.REBOOT_ENTER = true
        var posts: List<PostInfo>? = null
        // The success lambda stores the list for `await`, and any error reply is thrown as an
        // AssertionError.
        LocationPresenter(CircleTestBackend.screen()).getPostFromLocation("pl-1", { posts = it }, { throw AssertionError(it) })
        assertEquals(listOf("Reading"), await("landmark posts") { posts }.map { it.title })

        // The locations list near a point, then a search in it; a row picks that place.
        val here = Location("test").apply { latitude = 40.75; longitude = -73.98 }
        // The Location goes in under "data" and a session string under "data3"; the keys are
        // passed as they stand.
        val open = Intent(RuntimeEnvironment.getApplication(), LocationListActivity::class.java)
            .putExtra("data", here).putExtra("data3", "session-1")
        // setup() takes the activity through create, start and resume, so its first load has begun
        // when `get()` returns.
        val screen = Robolectric.buildActivity(LocationListActivity::class.java, open).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.list)
        // Re-reads the adapter's data on every call, so each poll by `await` sees the latest rows;
        // every item is cast to Place.
        fun names() = (rows.adapter as SimpleAdapter<*>).data.map { (it as Place).name }
        // `takeIf` yields null until "Central Library" appears, which keeps `await` waiting.
        await("recommended places") { names().takeIf { "Central Library" in it } }
        // The first non-empty name is checked, so rows without a name may sit before it.
        assertEquals("Central Library", names().first { it.isNotEmpty() })

        screen.findViewById<EditText>(R.id.input_et).setText("harbor")
        // Typing "harbor" replaces the list, and the wait lasts until it is exactly ["Harbor
        // Market"].
        await("search result") { names().takeIf { it == listOf("Harbor Market") } }
        // Without a measure and layout pass the RecyclerView has no view holders, so
        // findViewHolderForAdapterPosition would return null and `!!` would throw.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // resultIntent is the Intent the activity handed to setResult; its ID and NAME extras name
        // the tapped place, and the activity is finishing.
        val picked = shadowOf(screen).resultIntent
        assertEquals("pl-5", picked.getStringExtra("ID"))
        assertEquals("Harbor Market", picked.getStringExtra("NAME"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aSearchReplyWithoutPagingLeavesNoStaleTopicRows() {
        actAs(CircleTestBackend.member("Dana"))
        try { App.instance } catch (e: UninitializedPropertyAccessException) { App.instance = App() }
        NimUIKit.REBOOT_ENTER = true
        val screen = Robolectric.buildActivity(SearchTopicActivity::class.java).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // The wait lasts until the adapter has at least one item, the row shown before any search.
        await("the no-topic row") { rows.adapter!!.itemCount.takeIf { it > 0 } }
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        assertTrue(rows.childCount > 0)
        // A reply with no paging part clears the rows shown before it.
        screen.searchTopicSuccess(SearchTopicResponse.getDefaultInstance())
        // A second layout pass is needed so that childCount reflects the adapter's data after the
        // reply.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        assertEquals(0, rows.childCount)
    }

    @Test
    fun clearingAPlaceSearchListsTheNearbyPlacesAgain() {
        actAs(CircleTestBackend.member("Carol"))
        try { App.instance } catch (e: UninitializedPropertyAccessException) { App.instance = App() }
        NimUIKit.REBOOT_ENTER = true
        val here = Location("test").apply { latitude = 40.75; longitude = -73.98 }
        val open = Intent(RuntimeEnvironment.getApplication(), LocationListActivity::class.java)
            .putExtra("data", here).putExtra("data3", "session-2")
        val screen = Robolectric.buildActivity(LocationListActivity::class.java, open).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.list)
        fun names() = (rows.adapter as SimpleAdapter<*>).data.map { (it as Place).name }
        await("recommended places") { names().takeIf { "Central Library" in it } }
        val input = screen.findViewById<EditText>(R.id.input_et)
        input.setText("harbor")
        await("search result") { names().takeIf { it == listOf("Harbor Market") } }

        // Deleting the search text goes back to the places near by.
        input.setText("")
        // The nearby list is back once "Central Library" appears again after the search for
        // "harbor" had replaced it.
        await("recommended places again") { names().takeIf { "Central Library" in it } }
    }
}
