/*
 * Drives the circle as a user does, from MainActivity through its screens, against
 * CircleTestBackend, with RoomTestBackend for a new sign-up. No activity the app starts is run by
 * itself: a test reads the started Intent from the shadow, builds that activity with `open`, and
 * hands its result back with `receiveResult`, in the reverse order of the starts. `frame` lays out
 * a window at 1080x1920 and draws it into the shared `screen` bitmap, and `centreColour`, `shot`
 * and the pixel checks read that bitmap, so a frame must be drawn after the last change they
 * should see. `newTap` clears both tap guards before a click that would come too soon after the
 * one before. The FilePictures shadow and the PictureStore provider supply the pictures the
 * screens load.
 */
package com.obrino.fennelin.circle

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.database.Cursor
import android.database.MatrixCursor
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.luck.picture.lib.tools.DoubleUtils
import com.netease.nim.uikit.api.NimUIKit
import com.obrino.fennelin.App
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.CircleTestBackend.await
import com.obrino.fennelin.circle.ui.PictureAddTopicActivity
import com.obrino.fennelin.circle.view.sticker.StickerView
import com.obrino.fennelin.me.CirclePostListFragment
import com.obrino.fennelin.photo.gallery.GalleryFragment
import com.obrino.fennelin.photo.picker.PhotoPickerActivity
import com.obrino.fennelin.photo.preview.SimplePreviewActivity
import com.obrino.fennelin.room.RoomTestBackend
import com.obrino.fennelin.ui.circle.LocationListActivity
import com.obrino.fennelin.ui.circle.detail.CommentDetailActivity
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailActivity
import com.obrino.fennelin.ui.fragment.circle.CircleNotificationActivity
import com.obrino.fennelin.ui.fragment.circle.FollowingActivity
import com.obrino.fennelin.ui.fragment.circle.LikesListActivity
import com.obrino.fennelin.ui.fragment.circle.LocalDraftsActivity
import com.obrino.fennelin.ui.fragment.circle.PublishCircleActivity
import com.obrino.fennelin.ui.fragment.circle.SearchTopicActivity
import com.obrino.fennelin.utils.ClickUtils
import fennelin.api.circle.v1.AccountFollowStatusRequest
import fennelin.api.circle.v1.CreateNewCommentRequest
import fennelin.api.circle.v1.CreateNewLikeRequest
import fennelin.api.circle.v1.CreatePostPictureTagRequest
import fennelin.api.circle.v1.PictureTag
import fennelin.api.circle.v1.FollowRequest
import fennelin.api.circle.v1.GetFollowPostsRequest
import fennelin.api.circle.v1.GetPostDetailRequest
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.PostInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowView
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.time.Duration

/**
 * The circle as a user reaches it from the main screen: a post of three pictures from the Me tab's
 * Post through the picture picker and preview to the feed and its card's detail, the explore page
 * of a new account, the circle tab's header, readable cards and notification rows, and the Me
 * tab's follow list, and a new follower followed back from the circle notifications.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [CircleUserPathsTest.FilePictures::class])
class CircleUserPathsTest {

    /** This host's image decoder can't open a picture file for an ImageView; BitmapFactory can. */
    @Implements(ImageView::class)
    class FilePictures : ShadowView() {
        /**
         * Robolectric injects the ImageView this shadow stands in for.
         */
        @RealObject
        private lateinit var image: ImageView

        /**
         * Replaces ImageView.setImageURI: the uri's path is decoded with BitmapFactory. A null
         * uri, a null path or an undecodable file sets a null bitmap instead of throwing.
         */
        @Implementation
        fun setImageURI(uri: Uri?) {
            image.setImageBitmap(uri?.path?.let { BitmapFactory.decodeFile(it) })
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = CircleTestBackend.start()
    }

    /**
     * Runs before each test: makes sure App.instance is set, marks the app as entered through the
     * launcher, and clears the tap guards so the first click counts.
     */
    @Before
    fun enteredThroughTheLauncher() {
        try { App.instance } catch (e: UninitializedPropertyAccessException) { App.instance = App() }
        NimUIKit.REBOOT_ENTER = true
        newTap()
    }

    /** Forgets the last tap of both tap guards: the next tap is a new one. */
    private fun newTap() {
        // Both guards keep their last tap in a private static field set here by reflection.
        // ClickUtils is a Kotlin object, so its instance is passed as the receiver, while
        // DoubleUtils takes null. Long.MIN_VALUE / 2 keeps `now - lastClickTime` from overflowing:
        // with a clock near 1.7e12 ms the difference is about 4.6e18, still positive and far
        // beyond any guard's interval, whereas Long.MIN_VALUE itself would wrap to a negative
        // number.
        ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(ClickUtils, Long.MIN_VALUE / 2)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    }

    /**
     * Advances the paused main looper's clock by `seconds`, running every task that falls due in
     * that time.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Builds activity A from the intent and runs setup (create, start, resume) before returning
     * it.
     */
    private inline fun <reified A : Activity> open(intent: Intent): A = Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** The main screen on [tab]; the tab's fragment. */
    private fun tab(main: MainActivity, tab: Int): Fragment {
        // Selecting the item runs the app's own tab switch; `idle` lets the fragment transaction
        // commit before the fragment is looked up by its "main_tab_<item id>" tag.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = tab
        idle()
        return main.supportFragmentManager.findFragmentByTag("main_tab_$tab")!!
    }

    /**
     * One bitmap the size of the frames, shared by every draw; each frame overwrites it.
     */
    private val screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)

    /** Draws a frame of the screen at a phone's size (a page's scroll moves on as frames are drawn). */
    private fun frame(activity: Activity): Activity {
        val root = activity.window.decorView
        // EXACTLY specs force the phone size whatever size Robolectric's display has.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // Filling with white first means pixels no view paints read as white, not as what was left
        // from the previous frame.
        Canvas(screen).apply { drawColor(Color.WHITE) }.also { root.draw(it) }
        return activity
    }

    /** Row [position] of [list], laid out at a phone's size. */
    private fun row(list: RecyclerView, position: Int): View {
        // The same phone-size layout pass as `frame`; without it the RecyclerView has no view
        // holder for the position and `!!` throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The shown TextViews under [root] that show some text. */
    private fun shownTexts(root: View): List<TextView> = when {
        !root.isShown -> emptyList()
        root is TextView -> if (root.text.isNullOrEmpty()) emptyList() else listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Needs the whole text to match exactly; the first match in tree order wins.
     */
    private fun shown(root: View, text: String): TextView? = shownTexts(root).firstOrNull { it.text.toString() == text }

    /** The text [text] where it lies on the screen (not on a page scrolled away). */
    private fun onScreen(root: View, text: String): TextView? = shownTexts(root).firstOrNull { v ->
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        // Only the view's top-left corner must lie inside the root's width and height; the rest of
        // the view may run past the edge.
        v.text.toString() == text && at[0] in 0 until root.width && at[1] in 0 until root.height
    }

    /** No two of the row's shown texts share a pixel on the screen. */
    private fun assertReadable(row: View) {
        // Each shown text is turned into its rectangle in screen coordinates, paired with its text
        // for the failure messages.
        val rects = shownTexts(row).map { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } to v.text }
        rects.forEachIndexed { i, (a, at) ->
            assertTrue("'$at' has no room", a.width() > 0 && a.height() > 0)
            // drop(i + 1) compares each pair once. Rect.intersects uses strict comparisons, so two
            // texts that merely share an edge pass.
            rects.drop(i + 1).forEach { (b, bt) -> assertFalse("'$at' over '$bt'", Rect.intersects(a, b)) }
        }
    }

    /** The device's media store, holding [pictures] (640x480 each). */
    class PictureStore : ContentProvider() {
        /**
         * Answers every query, whatever its uri, selection or sort, with one row per file in
         * `pictures`, the ids counting from 1. MatrixCursor.addRow throws if the array's length
         * differs from the projection's column count, so the values must match the columns the
         * picker asks for, in their order.
         */
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                pictures.forEachIndexed { i, f ->
                    addRow(arrayOf<Any?>(i + 1L, f.absolutePath, f.name, "image/jpeg", 640, 480, f.length(), null, 7L, "Camera",
                        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE))
                }
            }
        /**
         * The store takes no writes: inserts return null, and deletes and updates report 0 rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Kept in the companion so the provider instance made by setupContentProvider sees the
             * list the test sets; it must be set before the first query.
             */
            var pictures = listOf<File>()
        }
    }

    /** Writes the last frame drawn as target/screens/circle-NAME.png. */
    private fun shot(name: String) {
        // The directory comes from the fennelin.screens system property, with target/screens as
        // the default, and is created if missing.
        val screens = File(System.getProperty("fennelin.screens", "target/screens")).apply { mkdirs() }
        // PNG is lossless, so the quality argument of 100 has no effect.
        FileOutputStream(File(screens, "circle-$name.png")).use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The colour at the centre of [view] in the last frame drawn. */
    private fun centreColour(view: View): Int {
        // Uses the view's position on the screen, so it is only right if the view has not moved
        // since the last `frame`.
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return screen.getPixel(at[0] + view.width / 2, at[1] + view.height / 2)
    }

    /** The colour among [colours] that [colour] is, if any. */
    private fun which(colours: List<Int>, colour: Int): Int? =
        colours.firstOrNull { c -> listOf(16, 8, 0).all { Math.abs((c shr it and 255) - (colour shr it and 255)) < 40 } }

    /** [view] laid out with room and wholly on the screen of the last frame. */
    private fun assertOnScreen(what: String, view: View) {
        // Requires the view to be shown with a positive height, and its box to lie wholly inside
        // 1080x1920; a zero width still passes.
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        assertTrue("$what is ${view.width}x${view.height} at ${at.toList()}",
            view.isShown && view.height > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= 1080 && at[1] + view.height <= 1920)
    }

    /**
     * One post from start to end: three pictures are picked, one gets a tag, topic and place are
     * chosen, the post is saved as a draft, reopened and posted, and then checked on the backend
     * and on the feed's detail page. NATIVE graphics draw real pixels, which the colour checks
     * need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    // The screen the app lays its pages out on is the size of the frames drawn here (a tag placed on a picture stays on it).
    @Config(qualifiers = "w1080dp-h1920dp")
    fun aPostFromTheMeTabReachesTheFeed() {
        val bob = CircleTestBackend.member("Bob")
        CircleTestBackend.actAs(bob)
        val app = RuntimeEnvironment.getApplication()
        val colours = listOf(Color.rgb(40, 120, 200), Color.rgb(210, 40, 40), Color.rgb(40, 170, 60))
        // Three solid-colour 640x480 JPEGs, harbor0 to harbor2, are written to filesDir before the
        // provider exists, so its first query lists all three.
        PictureStore.pictures = colours.mapIndexed { i, colour ->
            File(app.filesDir, "harbor$i.jpg").also { f ->
                FileOutputStream(f).use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
        }
        // Registers PictureStore under MediaStore.AUTHORITY, so the picker's media queries reach
        // it.
        Robolectric.setupContentProvider(PictureStore::class.java, MediaStore.AUTHORITY)
        // Granting storage, camera and location up front means no permission prompt stops the
        // flow.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // The circle tab first, then the Me tab's Post on its empty post list; three pictures picked.
        val main = CircleTestBackend.main().get()
        tab(main, R.id.tab_circle)
        val me = tab(main, R.id.tab_me)
        // The Post button is clicked only once it is shown; main then starts the picker for a
        // result.
        await("the Post button") { me.requireView().findViewById<View>(R.id.tvPost)?.takeIf { it.isShown } }.performClick()
        // The Intent that started the picker is kept, because receiveResult later needs it to
        // route the picker's result back to main.
        val pick = shadowOf(main).nextStartedActivityForResult
        val picker = open<PhotoPickerActivity>(pick.intent)
        val gallery = await("gallery") { picker.supportFragmentManager.fragments.filterIsInstance<GalleryFragment>().firstOrNull() }
        val grid = gallery.requireView().findViewById<RecyclerView>(R.id.listv)
        // The wait lasts until the grid lists exactly the three pictures in the store, and then
        // each one is tapped.
        await("the pictures listed") { grid.adapter?.takeIf { it.itemCount == 3 } }
        (0 until 3).forEach { row(grid, it).performClick() }
        picker.findViewById<TextView>(R.id.next_tv).performClick()

        // The preview shows the first picture; Next saves all three.
        val toPreview = shadowOf(picker).nextStartedActivityForResult
        val preview = open<SimplePreviewActivity>(toPreview.intent)
        // The wait lasts until the preview's content has been laid out with a width.
        await("the page") { preview.findViewById<View>(R.id.content)?.takeIf { it.width > 0 } }
        // Ten seconds of looper time lets the preview's delayed tasks run before the first frame
        // is drawn.
        idle(10)
        frame(preview)

        // Its tag entry finds the backend's tags by what is typed; Garlic market goes on the first picture, once.
        val garlic = CircleTestBackend.circle(bob.token) { it.createPostPictureTag(CreatePostPictureTagRequest.newBuilder().setName("Garlic market").build()) }.tag
        preview.findViewById<View>(R.id.tag_tab).performClick()
        val toTag = shadowOf(preview).nextStartedActivityForResult
        val tags = open<PictureAddTopicActivity>(toTag.intent)
        val tagRows = tags.findViewById<RecyclerView>(R.id.rvSearch)
        fun found() = (tagRows.adapter as BaseQuickAdapter<*, *>).data.map { (it as PictureTag).name }
        tags.findViewById<EditText>(R.id.etSearch).setText("zzq")
        // No stored tag contains "zzq", so the only row is the typed text itself, offered as a new
        // tag.
        await("only a new tag for zzq") { found().takeIf { it == listOf("zzq") } }
        tags.findViewById<EditText>(R.id.etSearch).setText("gar")
        // `frame` runs inside the wait, so each poll lays out and draws the tag screen before
        // checking that the row lies on the screen.
        val garlicRow = await("Garlic market listed") { onScreen(frame(tags).window.decorView, "Garlic market") }
        shot("picture-tag-search")
        // Every row the search returned contains "gar", in any case.
        assertTrue(found().all { it.contains("gar", ignoreCase = true) })
        // Walks up from the text until it reaches the view whose parent is the RecyclerView, the
        // row itself, and clicks that row.
        generateSequence(garlicRow as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        // The tag screen's result is handed back to the preview, which places the tag on its
        // current picture.
        shadowOf(preview).receiveResult(toTag.intent, Activity.RESULT_OK, shadowOf(tags).resultIntent)
        // A ViewPager2's first child is its inner RecyclerView; position 0 is the first picture's
        // page.
        val page0 = (preview.findViewById<ViewPager2>(R.id.vp).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        val stickers = page0.findViewById<StickerView>(R.id.stickerView)
        // singleOrNull is null both while there is no tag and while there is more than one, so the
        // wait ends only on exactly one tag.
        val tag = await("the tag on the picture") { stickers.topicStickers.singleOrNull() }
        frame(preview)
        shot("picture-tag")
        // The label is drawn right of its point only: between the point and the label lies the bare picture.
        val at = IntArray(2).also { stickers.getLocationOnScreen(it) }
        // The point's coordinates are in the sticker view's pixels; adding the sticker view's
        // screen position gives the pixels of the frame.
        val (px, py) = tag.getPointLocationOnStickerView().map { it.toInt() }
        // A box from 4 px left of the point to 15 px right of it, and 6 px above to 6 px below,
        // must show only picture colours. Any label ink there fails the check.
        for (x in px - 4 until px + 16) for (y in py - 6..py + 6) assertTrue("ink at $x,$y", which(colours, screen.getPixel(at[0] + x, at[1] + y)) != null)
        // The tap guards are cleared because the next click comes right after the tag steps.
        newTap()
        preview.findViewById<TextView>(R.id.next_tv).performClick()
        await("pictures saved") { preview.takeIf { it.isFinishing } }
        // The results are passed back preview to picker, then picker to main, undoing the starts
        // in reverse order.
        shadowOf(picker).receiveResult(toPreview.intent, Activity.RESULT_OK, shadowOf(preview).resultIntent)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        // The post editor shows the three pictures as tiles a finger can use.
        val publish = open<PublishCircleActivity>(CircleTestBackend.started<PublishCircleActivity>(main))
        val tiles = publish.findViewById<RecyclerView>(R.id.rv_pic)
        // Each poll draws a frame, so the third tile (position 2) gets a view holder once the
        // tiles have loaded.
        await("the tiles") { frame(publish); tiles.findViewHolderForAdapterPosition(2) }
        shot("publish-pictures")
        val tileColours = (0 until 3).map { i ->
            val tile = tiles.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.riv_pic)
            assertOnScreen("tile $i", tile)
            // Each tile's shorter side must be at least 72dp, converted to pixels with the display
            // density.
            assertTrue("tile $i is ${tile.width}x${tile.height}", minOf(tile.width, tile.height) >= 72 * app.resources.displayMetrics.density)
            which(colours, centreColour(tile))
        }
        // Compared as sets: each picked colour is shown by some tile, in any order.
        assertEquals(colours.toSet(), tileColours.toSet())

        // Text, a new topic, a place near by, then kept as a draft.
        publish.findViewById<EditText>(R.id.title_et).setText("Harbor")
        publish.findViewById<EditText>(R.id.content_et).setText("Boats at dusk")
        publish.findViewById<View>(R.id.select_topic_layout).performClick()
        val toTopic = shadowOf(publish).nextStartedActivityForResult
        val topics = open<SearchTopicActivity>(toTopic.intent)
        val topicRows = topics.findViewById<RecyclerView>(R.id.recycler_view)
        await("recommended topics") { topicRows.adapter!!.itemCount.takeIf { it > 0 } }
        topics.findViewById<EditText>(R.id.et_search).setText("sunsets")
        // With "sunsets" typed, row 0 must show it; that row is the offer to create the topic.
        await("the new topic row") { shown(row(topicRows, 0), "sunsets") }
        row(topicRows, 0).findViewById<View>(R.id.tv_create_topic).performClick()
        // Creating the topic finishes the screen with the topic as its result.
        await("topic made") { topics.takeIf { it.isFinishing } }
        shadowOf(publish).receiveResult(toTopic.intent, Activity.RESULT_OK, shadowOf(topics).resultIntent)

        // The phone's position comes in, and the place row lists the places near by.
        val locations = shadowOf(publish.getSystemService(LocationManager::class.java))
        // Both the network and the GPS provider get the same position, so the app receives it
        // whichever one it listens to.
        for (provider in listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)) {
            locations.simulateLocation(Location(provider).apply { latitude = 40.75; longitude = -73.98 })
        }
        publish.findViewById<View>(R.id.add_location_layout).performClick()
        val toPlace = CircleTestBackend.started<LocationListActivity>(publish)
        val places = open<LocationListActivity>(toPlace)
        val placeRows = places.findViewById<RecyclerView>(R.id.list)
        // The wait lasts until more than two places are listed, so position 2 exists to be tapped.
        await("places near by") { placeRows.adapter!!.itemCount.takeIf { it > 2 } }
        row(placeRows, 2).performClick()
        shadowOf(publish).receiveResult(toPlace, Activity.RESULT_OK, shadowOf(places).resultIntent)
        // The picked place's name is taken from the NAME extra and compared with the editor's row
        // now and with the backend's place later.
        val place = shadowOf(places).resultIntent.getStringExtra("NAME")!!
        assertEquals("sunsets", publish.findViewById<TextView>(R.id.tv_topic).text.toString())
        assertEquals(place, publish.findViewById<TextView>(R.id.location_tv).text.toString())

        // Going back offers to keep the draft; after `idle`, "Save Draft" is looked for in the
        // most recently added fragment.
        publish.findViewById<View>(R.id.iv_back).performClick()
        idle()
        await("Save Draft") { shown(publish.supportFragmentManager.fragments.last().requireView(), "Save Draft") }.performClick()
        await("draft kept") { publish.takeIf { it.isFinishing } }

        // The draft, reopened from the Me tab's post list, is posted and reaches the follow feed.
        newTap()
        val posts = me.requireView().findViewById<RecyclerView>(R.id.rvPost)
        // The draft's card is the first row of the Me tab's post list, and tapping it opens the
        // local drafts.
        await("the draft card") { posts.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val drafts = open<LocalDraftsActivity>(CircleTestBackend.started<LocalDraftsActivity>(main))
        val draftRows = drafts.findViewById<RecyclerView>(R.id.rv_local_drafts)
        row(draftRows, 0).performClick()
        // The draft reopens in a new editor with its text restored.
        val again = open<PublishCircleActivity>(shadowOf(drafts).nextStartedActivityForResult.intent)
        assertEquals("Boats at dusk", again.findViewById<EditText>(R.id.content_et).text.toString())
        again.findViewById<View>(R.id.tv_post).performClick()

        // Polls Bob's follow feed on the backend until the posted draft shows up.
        val posted = await("posted") {
            CircleTestBackend.circle(bob.token) { it.getFollowPosts(GetFollowPostsRequest.getDefaultInstance()) }.postsList.firstOrNull()
        }
        assertEquals("Harbor", posted.title)
        val detail = CircleTestBackend.circle(bob.token) { it.getPostDetail(GetPostDetailRequest.newBuilder().setPostId(posted.postId).build()) }.post
        assertEquals(listOf("sunsets"), detail.topicsList.map { it.topicName })
        assertEquals(place, detail.place.name)
        // Each posted picture is one of the picked ones, at its size.
        val pictures = detail.picturesList.map { p -> URL(p.url).openStream().use { BitmapFactory.decodeStream(it) } }
        assertEquals(listOf("640x480", "640x480", "640x480"), pictures.map { "${it.width}x${it.height}" })
        // The centre pixel (320, 240) of each picture must match a distinct picked colour.
        assertEquals(colours.toSet(), pictures.map { which(colours, it.getPixel(320, 240)) }.toSet())
        // The first picture holds its tag, and shows its label right of the tag's point.
        assertEquals(listOf(detail.picturesList[0].id to garlic.id), detail.tagsList.flatMap { t -> t.tagsList.map { t.pictureId to it.tag.id } })
        // The tag's x and y are fractions of the picture and are scaled to 640x480 pixels; for
        // example, x = 0.25 gives column 160.
        val spot = detail.tagsList[0].tagsList[0].let { (it.x * 640).toInt() to (it.y * 480).toInt() }
        // Some pixel to the right of the point, within 3 rows of it, is not a picture colour: the
        // label is drawn into the stored picture.
        assertTrue((spot.first until 640).any { x -> (spot.second - 3..spot.second + 3).any { y -> which(colours, pictures[0].getPixel(x, y)) == null } })

        // The post's card in the follow feed opens its detail: title, text and picture on the screen.
        val circle = tab(main, R.id.tab_circle).requireView()
        circle.findViewById<View>(R.id.ll_follow).performClick()
        // Tapping ll_follow switches the circle tab to the follow feed, which must come to show
        // the post's title.
        await("the post in the follow feed") { shown(circle, "Harbor") }
        newTap()
        circle.findViewById<RecyclerView>(R.id.rv_public_circle).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = open<PublicCircleDetailActivity>(CircleTestBackend.started<PublicCircleDetailActivity>(main))
        await("the post's text") { shown(page.window.decorView, "Boats at dusk") }
        val pager = page.findViewById<View>(R.id.vp)
        // Each poll draws a frame, until the pager's centre shows one of the picked colours.
        await("the picture") { frame(page); which(colours, centreColour(pager)) }
        val root = page.window.decorView
        shot("post-detail")
        assertOnScreen("the title", onScreen(root, "Harbor") ?: throw AssertionError("no title on the screen"))
        assertOnScreen("the text", onScreen(root, "Boats at dusk") ?: throw AssertionError("no text on the screen"))
        assertOnScreen("the picture", pager)
        // His own post offers no Follow, and a post not edited since reads its posting time.
        assertFalse(page.findViewById<View>(R.id.follow_btn).isShown)
        assertFalse(page.findViewById<TextView>(R.id.time_tv).text.startsWith("Last edited"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun followTheAuthorOfAnExploredPost() {
        val bob = CircleTestBackend.member("Bob Marsh")
        val postId = CircleTestBackend.post(bob, "Ferry at noon")
        val alice = CircleTestBackend.member("Alice")
        // Bob's comment on it has four replies, one more than the post's page shows.
        CircleTestBackend.circle(bob.token) { stub ->
            fun say(text: String, to: String = "") = stub.createNewComment(CreateNewCommentRequest.newBuilder().setPostId(postId).setContent(text).setReplyToCommentId(to).build()).commentId
            val comment = say("Calm crossing")
            (1..4).forEach { say("Reply $it", comment) }
        }
        CircleTestBackend.actAs(alice)
        val main = CircleTestBackend.main().get()
        tab(main, R.id.tab_circle).requireView().findViewById<View>(R.id.ll_explore).performClick()
        val title = await("the explore card") { onScreen(frame(main).window.decorView, "Ferry at noon") }
        generateSequence(title as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val page = open<PublicCircleDetailActivity>(CircleTestBackend.started<PublicCircleDetailActivity>(main))
        // Alice does not follow Bob yet, so the button first reads "Follow".
        val follow = await("Follow") { page.findViewById<TextView>(R.id.follow_tv).takeIf { it.isShown && it.text == "Follow" } }
        frame(page)
        shot("post-detail-follow")
        newTap()
        page.findViewById<View>(R.id.follow_btn).performClick()
        // The backend is polled until it reports that Alice follows Bob.
        await("Bob followed") {
            CircleTestBackend.circle(alice.token) { it.accountFollowStatus(AccountFollowStatusRequest.newBuilder().setCircleUserId(bob.circleUserId).build()) }
                .takeIf { it.amIAFollowing }
        }
        // The wait checks only that the text is no longer "Follow", not what it says instead.
        await("the button reads followed") { follow.takeIf { it.text != "Follow" } }
        frame(page)
        shot("post-detail-followed")

        // The comment's view more opens its replies: the comment, then the replies one under another.
        val list = page.findViewById<RecyclerView>(R.id.listv)
        // Each poll scrolls to the last row and draws a frame, until the comment's view-more
        // control is shown.
        val more = await("view more") { list.scrollToPosition(list.adapter!!.itemCount - 1); frame(page); page.findViewById<View>(R.id.view_more)?.takeIf { it.isShown } }
        newTap()
        more.performClick()
        val replies = open<CommentDetailActivity>(CircleTestBackend.started<CommentDetailActivity>(page))
        val rows = replies.findViewById<RecyclerView>(R.id.listv)
        // At least five rows are needed: the comment and its four replies.
        await("the replies") { rows.adapter?.takeIf { it.itemCount >= 5 } }
        frame(replies)
        shot("comment-replies")
        // Each row's like icon and count sit at its end, in a narrow column.
        listOf(R.id.comment_like to 0, R.id.comment_like_inner to 1).forEach { (id, at) ->
            assertTrue(rows.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(id).width < rows.width / 4)
        }
        // Position 0 holds the comment, so position 2 is the second reply, and it must be wholly
        // on the screen.
        assertOnScreen("the second reply", rows.findViewHolderForAdapterPosition(2)?.itemView ?: throw AssertionError("the second reply is off the screen"))
    }

    @Test
    fun aNewAccountsExplorePageShowsPosts() {
        CircleTestBackend.post(CircleTestBackend.member("Bob"), "Harbor walk")
        val user = RoomTestBackend.signUp()
        CircleTestBackend.actAs(CircleTestBackend.Member(user.token, user.id, "", "Newbie"))
        val main = CircleTestBackend.main().get()
        val circle = tab(main, R.id.tab_circle)
        await("the explore card") { onScreen(frame(main).window.decorView, "Harbor walk") }
    }

    @Test
    fun circleTabHeaderShowsItsTitles() {
        CircleTestBackend.actAs(CircleTestBackend.member("Cleo"))
        val main = CircleTestBackend.main().get()
        val circle = tab(main, R.id.tab_circle).requireView()
        val following = circle.findViewById<TextView>(R.id.tv_follow)
        // The Following title is at least as wide as its text measured with its own paint, so the
        // word is not cut off.
        assertTrue(following.isShown && following.width >= following.paint.measureText("Following"))
        assertTrue(circle.findViewById<View>(R.id.tv_explore).width > 0)
        // The new-posts mark is a dot without words, hidden until there are new posts.
        assertEquals("", circle.findViewById<TextView>(R.id.tv_follow_red_circle).text.toString())
        assertFalse(circle.findViewById<View>(R.id.tv_follow_red_circle).isShown)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w1080dp-h1920dp")
    fun cardsAndNotificationRowsAreReadable() {
        val bob = CircleTestBackend.member("Bob")
        val alice = CircleTestBackend.member("Alice")
        // Alice's like on Bob's post gives Bob something in his likes notifications.
        val postId = CircleTestBackend.post(bob, "Gym", "Open at six")
        CircleTestBackend.circle(alice.token) {
            it.createNewLike(CreateNewLikeRequest.newBuilder().setType(LikeTypeEnum.LIKE_TYPE_ENUM_POST).setTargetId(postId).build())
        }
        CircleTestBackend.actAs(bob)
        val main = CircleTestBackend.main().get()
        val circle = tab(main, R.id.tab_circle)
        // His post's card on the follow page.
        circle.requireView().findViewById<View>(R.id.ll_follow).performClick()
        val title = await("the card") { shown(circle.requireView(), "Gym") }
        // While nothing uploads, no upload band sits between the tabs and the card.
        await("the card on the screen") { onScreen(frame(main).window.decorView, "Gym") }
        shot("following")
        assertFalse(circle.requireView().findViewById<View>(R.id.cl_upload_post).isShown)
        // Walks up from the title to the card's root, cl_circle, and checks the whole card.
        assertReadable(generateSequence(title as View) { it.parent as? View }.first { it.id == R.id.cl_circle })

        circle.requireView().findViewById<View>(R.id.notification_btn).performClick()
        val notifications = open<CircleNotificationActivity>(CircleTestBackend.started<CircleNotificationActivity>(main))
        newTap()
        notifications.findViewById<View>(R.id.ll_notification_likes).performClick()
        val likes = open<LikesListActivity>(shadowOf(notifications).nextStartedActivity)
        val rows = likes.findViewById<RecyclerView>(R.id.rv_like_list)
        // Exactly two rows are expected: Alice's like and the row that ends the list.
        await("the like and the list's end") { rows.adapter!!.itemCount.takeIf { it == 2 } }
        (0 until 2).map { row(rows, it) }.forEach { row ->
            assertReadable(row)
            // These strings must never appear as shown text in a row.
            assertTrue(shownTexts(row).none { it.text.toString() in setOf("Like following", "Like post delete") })
        }
    }

    @Test
    fun followBackFromNewFollowers() {
        val bob = CircleTestBackend.member("Bob")
        val alice = CircleTestBackend.member("Alice")
        CircleTestBackend.circle(bob.token) { it.follow(FollowRequest.newBuilder().setCircleUserId(alice.circleUserId).build()) }
        CircleTestBackend.actAs(alice)
        // The controller is kept, not only its activity, so that main can be torn down at the end.
        val mainScreen = CircleTestBackend.main()
        val main = mainScreen.get()
        tab(main, R.id.tab_circle).requireView().findViewById<View>(R.id.notification_btn).performClick()
        val notifications = Robolectric.buildActivity(CircleNotificationActivity::class.java, CircleTestBackend.started<CircleNotificationActivity>(main)).setup()
        newTap()
        notifications.get().findViewById<View>(R.id.ll_notification_followers).performClick()
        val list = Robolectric.buildActivity(LikesListActivity::class.java, shadowOf(notifications.get()).nextStartedActivity).setup()
        val rows = list.get().findViewById<RecyclerView>(R.id.rv_like_list)
        // The wait lasts until the list has more than one row and row 0 shows "Bob"; the follow
        // control inside that row is then used.
        val follow = await("Bob's row") { rows.takeIf { it.adapter!!.itemCount > 1 }?.let { row(it, 0) }?.takeIf { shown(it, "Bob") != null } }
            .findViewById<View>(R.id.ll_followers_bg)
        val label = follow.findViewById<TextView>(R.id.tv_follow_state)
        assertEquals("Follow", label.text.toString())
        // Asks the backend afresh on every call whether Alice follows Bob.
        val following = { CircleTestBackend.circle(alice.token) { it.accountFollowStatus(AccountFollowStatusRequest.newBuilder().setCircleUserId(bob.circleUserId).build()) }.amIAFollowing }

        // Follow: the row reads Following and Alice follows Bob.
        follow.performClick()
        await("Bob followed back") { following().takeIf { it } }
        assertEquals("Following", label.text.toString())

        // A second tap asks whether to unfollow instead of following again; No keeps the follow.
        follow.performClick()
        // The second tap opens a question dialog, which must be an AppCompat AlertDialog for the
        // cast to hold.
        val question = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(question.isShowing)
        // The negative button is the No answer; after `idle` the label and the backend must still
        // show the follow.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals("Following", label.text.toString())
        assertTrue(following())
        // The three screens are torn down in the reverse order of their creation.
        listOf(list, notifications, mainScreen).forEach { it.pause().stop().destroy() }
    }

    @Test
    fun meTabFollowingListLoads() {
        val bob = CircleTestBackend.member("Bob")
        val alice = CircleTestBackend.member("Alice")
        CircleTestBackend.circle(alice.token) { it.follow(FollowRequest.newBuilder().setCircleUserId(bob.circleUserId).build()) }
        CircleTestBackend.actAs(alice)
        val main = CircleTestBackend.main().get()
        val me = tab(main, R.id.tab_me)
        me.requireView().findViewById<View>(R.id.llFollow).performClick()
        val following = open<FollowingActivity>(CircleTestBackend.started<FollowingActivity>(main))
        await("Bob listed") { shown(following.window.decorView, "Bob") }
    }

    @Test
    fun unlikingTwoPostsInARowDropsBothFromTheLikedList() {
        val bob = CircleTestBackend.member("Bob")
        val alice = CircleTestBackend.member("Alice")
        val posts = listOf("Kites", "Lanterns", "Tide pools").map { CircleTestBackend.post(bob, it) }
        CircleTestBackend.circle(alice.token) { stub ->
            posts.forEach { stub.createNewLike(CreateNewLikeRequest.newBuilder().setType(LikeTypeEnum.LIKE_TYPE_ENUM_POST).setTargetId(it).build()) }
        }
        CircleTestBackend.actAs(alice)
        val main = CircleTestBackend.main().get()
        val me = tab(main, R.id.tab_me)
        (me.requireView().findViewById<SlidingTabLayout>(R.id.slidingTabLayout).getTitleView(1).parent as View).performClick()
        // The Liked page may be in either fragment manager; it is the CirclePostListFragment whose
        // "type" argument is 1 and whose view exists.
        val liked = await("the Liked page") {
            (main.supportFragmentManager.fragments + me.childFragmentManager.fragments).filterIsInstance<CirclePostListFragment>()
                .firstOrNull { it.arguments?.getInt("type") == 1 && it.view != null }
        }
        val rows = liked.requireView().findViewById<RecyclerView>(R.id.rvPost)
        @Suppress("UNCHECKED_CAST")
        val adapter = rows.adapter as BaseQuickAdapter<PostInfo, *>
        // The three post ids are kept in the order shown, so the remaining one can be named
        // afterwards.
        val shown = await("the three liked posts") { adapter.data.map { it.postId }.takeIf { it.size == 3 } }

        // The first two hearts are tapped before either reply is back; each unliked post leaves the list.
        row(rows, 0).findViewById<View>(R.id.ivPraise).performClick()
        row(rows, 1).findViewById<View>(R.id.ivPraise).performClick()
        // The wait lasts until one row is left, and it must be the post that was third.
        await("both replies in") { adapter.data.takeIf { it.size == 1 } }
        assertEquals(listOf(shown[2]), adapter.data.map { it.postId })
    }
}
