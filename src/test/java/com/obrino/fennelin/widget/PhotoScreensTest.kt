/*
 * Runs the photo screens under Robolectric as their callers open them and follows the intents
 * between them. Before each test, a 400×300 JPEG is written to app files and a one-row provider
 * serving it is registered under the media store authority. @Config installs GlesPhone for every
 * test in the class. Each test builds the next activity from the previous one's started intent and
 * hands results back with receiveResult. await idles the main looper until a getter returns
 * non-null or ten seconds pass. CircleTestBackend is started once for the whole class.
 */
package com.obrino.fennelin.widget

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ConfigurationInfo
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.utils.KVCacheManager
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nim.uikit.api.NimUIKit
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.CircleTestBackend
import com.obrino.fennelin.netmodule.model.circle.PhotoData
import com.obrino.fennelin.ui.fragment.circle.PublishCircleActivity
import com.obrino.fennelin.photo.edit.PictureEditActivity
import com.obrino.fennelin.photo.gallery.GalleryFragment
import com.obrino.fennelin.photo.picker.PhotoPickerActivity
import com.obrino.fennelin.photo.preview.SimplePreviewActivity
import com.yalantis.ucrop.view.UCropView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import java.io.File
import android.graphics.Rect
import androidx.fragment.app.FragmentActivity
import com.obrino.fennelin.AppPreviewActivity
import com.obrino.fennelin.AppZoomMediaLoader
import com.obrino.fennelin.utils.common.PhotoUtils
import com.teltatro.imagepreview.BaseImageFragment
import com.teltatro.imagepreview.BaseNewVideoFragment
import com.teltatro.imagepreview.PreviewBuilder
import com.teltatro.imagepreview.DefaultThumbInfo
import com.teltatro.imagepreview.ZoomMediaLoader
import com.teltatro.imagepreview.loader.IZoomMediaLoader
import com.teltatro.imagepreview.view.SmoothImageView
import fennelin.api.file.v1.GetDownloadURLRequest
import java.io.FileOutputStream

/**
 * The photo screens as their callers open them: the publish screen's picker lists a picture the test
 * made (served by a media store of one row), a pick goes on to the preview, the preview crops it
 * through the edit screen, and a picture shown elsewhere opens in the full-screen preview.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [PhotoScreensTest.GlesPhone::class])
class PhotoScreensTest {

    /** The phone draws with OpenGL ES 2, which the filter views ask for. */
    @Implements(ActivityManager::class)
    class GlesPhone : ShadowActivityManager() {
        @Implementation
        override fun getDeviceConfigurationInfo(): ConfigurationInfo = ConfigurationInfo().apply { reqGlEsVersion = 0x20000 }
    }

    /** The device's media store, holding the one picture. */
    class OnePictureStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the uri, selection, arguments and sort order and returns the same cursor for any
         * query. MatrixCursor.addRow needs exactly one value per projection column, so the row
         * fits only a projection with these eleven columns in this order. With no picture set, the
         * cursor has no rows.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val c = MatrixCursor(projection)
            picture?.let { f ->
                c.addRow(arrayOf<Any?>(1L, f.absolutePath, f.name, "image/jpeg", 400, 300, f.length(), null, 7L, "Camera",
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE))
            }
            return c
        }
        /**
         * The provider only answers queries: insert returns null, and delete and update report
         * zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            var picture: File? = null
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = CircleTestBackend.start()
    }

    private lateinit var picture: File

    @Before
    fun makePicture() {
        // Set by the splash screen at the program's start; screens opened without it relaunch the app.
        NimUIKit.REBOOT_ENTER = true
        val app = RuntimeEnvironment.getApplication()
        // What App.onCreate sets up before any screen: the utilities' context and the settings store.
        Utils.init(app)
        KVCacheManager.initMMKV(app)
        picture = File(app.filesDir, "walk.jpg")
        // 400×300 matches the width and height the provider row and the LocalMedia values report
        // for this file.
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 120, 200)) }
        FileOutputStream(picture).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        OnePictureStore.picture = picture
        // Registered after picture is set, so the first query already has the row.
        Robolectric.setupContentProvider(OnePictureStore::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    /** A tap after a pause: the preview drops a tap within 800 ms of the last one (its clock is static). */
    private fun tap(view: android.view.View) {
        // Ten seconds of looper time runs everything due in that span and leaves the 800 ms window
        // well behind, even right after an earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        view.performClick()
    }

    /**
     * Polls on the wall clock for ten seconds. Each round runs the main looper's due tasks, then
     * asks the getter, then sleeps 20 ms so background threads can progress. It returns the first
     * non-null value or fails naming what. A getter that throws ends the wait at once.
     */
    private fun <T> await(what: String, get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun pickerListsThePictureAndAPickOpensThePreview() {
        val app = RuntimeEnvironment.getApplication()
        CircleTestBackend.actAs(CircleTestBackend.member("Ann"))
        // Reading an unset lateinit App.instance throws, so an App is assigned only when none
        // exists yet; it is only constructed, and its onCreate is not run here.
        try { App.instance } catch (e: UninitializedPropertyAccessException) { App.instance = App() }
        // The post editor as the main screen opens it after a first pick; its add tile opens the picker for the rest.
        // (That first pick's file is gone: the test run's JVM can't decode a file into an ImageView.)
        val earlier = PhotoData(400, 300, File(app.filesDir, "earlier.jpg").path, tagList = null)
        val publish = Robolectric.buildActivity(PublishCircleActivity::class.java, Intent(app, PublishCircleActivity::class.java)
            .putParcelableArrayListExtra("select_pic_info", arrayListOf(earlier))).setup().get()
        // With one picture at position 0, the add tile sits at position 1; scrolling there makes
        // the list bind it, and the await returns its holder once laid out.
        val tiles = publish.findViewById<RecyclerView>(R.id.rv_pic).apply { scrollToPosition(1) }
        await("the add tile") { tiles.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        // Built from the for-result intent, so the picker gets the publish screen's extras.
        val picker = Robolectric.buildActivity(PhotoPickerActivity::class.java, shadowOf(publish).nextStartedActivityForResult.intent)
            .setup().get()
        // max is a static on the picker; this checks the value it holds once the publish screen
        // has opened it.
        assertEquals(8, PhotoPickerActivity.max)
        // The gallery fragment may be added after setup returns, so it is waited for.
        val gallery = await("gallery") { picker.supportFragmentManager.fragments.filterIsInstance<GalleryFragment>().firstOrNull() }
        val grid = gallery.requireView().findViewById<RecyclerView>(R.id.listv)
        // Exactly one item means the grid has loaded the provider's one row.
        await("the picture listed") { grid.adapter?.takeIf { it.itemCount == 1 } }

        // Carries the same id, 400×300 size, file length and other values as the provider's row;
        // realPath is the file URI the preview must receive.
        val media = LocalMedia(1L, "content://media/external/images/media/1", Uri.fromFile(picture).toString(), picture.name, "Camera",
            0L, 1, "image/jpeg", 400, 300, picture.length(), 7L)
        // Selects through the fragment's own click handler instead of touching a grid cell.
        gallery.clickListItem(media)
        picker.findViewById<TextView>(R.id.next_tv).performClick()

        val toPreview = shadowOf(picker).nextStartedActivity
        assertEquals(SimplePreviewActivity::class.java.name, toPreview.component?.className)
        val picked = toPreview.getParcelableArrayListExtra<LocalMedia>("data")!!
        // The preview receives the selection under "data", with realPath unchanged.
        assertEquals(listOf(Uri.fromFile(picture).toString()), picked.map { it.realPath })
    }

    @Test
    fun previewCropsThePictureThroughTheEditScreen() {
        val media = LocalMedia(1L, "content://media/external/images/media/1", Uri.fromFile(picture).toString(), picture.name, "Camera",
            0L, 1, "image/jpeg", 400, 300, picture.length(), 7L)
        // A bare FragmentActivity is enough to call start and capture the intent it starts for a
        // result.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SimplePreviewActivity.start(host, arrayListOf(media), PhotoPickerActivity.REQUEST_PREVIEW)
        val preview = Robolectric.buildActivity(SimplePreviewActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        // A single page in the pager means the preview has taken the one picture.
        await("the page") { preview.findViewById<ViewPager2>(R.id.vp).adapter?.takeIf { it.itemCount == 1 } }

        // The crop button opens the edit screen on the picture, asking for a result.
        tap(preview.findViewById(R.id.adjust))
        val toEdit = shadowOf(preview).nextStartedActivityForResult
        assertEquals(PictureEditActivity::class.java.name, toEdit.intent.component?.className)
        // The edit screen is told the picture's width, the 400 from the LocalMedia.
        assertEquals(400, toEdit.intent.getIntExtra("RESULT_WIDTH", 0))

        val edit = Robolectric.buildActivity(PictureEditActivity::class.java, toEdit.intent).setup().get()
        // Cropping is tried only after UCropView has a drawable, as the load is asynchronous.
        await("picture loaded") { edit.findViewById<UCropView>(R.id.ucrop).cropImageView.drawable }
        edit.findViewById<TextView>(R.id.scale_1_1).performClick()
        edit.findViewById<android.widget.ImageView>(R.id.confirm_iv).performClick()
        // Saving the crop is asynchronous, and the edit screen finishes once it has set its
        // result, so the wait is on isFinishing.
        await("crop saved") { edit.takeIf { it.isFinishing } }
        val result = shadowOf(edit).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val w = result.getIntExtra("RESULT_WIDTH", 0)
        assertEquals(w, result.getIntExtra("RESULT_HEIGHT", -1))
        // The 1:1 choice must give equal width and height; the exact size is not pinned, only a
        // floor of 100.
        assertTrue(w >= 100)

        // Back on the preview, the page takes the cropped picture and its size.
        shadowOf(preview).receiveResult(toEdit.intent, Activity.RESULT_OK, result)
        assertEquals(w, preview.data[0].width)
        // preCropPath is a file URI, and the file behind it must have been written.
        assertTrue(File(Uri.parse(preview.data[0].preCropPath).path!!).length() > 0)
    }

    @Test
    fun aSquarePreviewCropsAWidePictureToASquare() {
        // As the camera screen hands its square shot to the picker: a wide picture, square preview.
        val wide = File(picture.parentFile, "wide.jpg").apply { writeBytes(picture.readBytes()) }
        // Only realPath and the size are set.
        val media = LocalMedia().apply { realPath = Uri.fromFile(wide).toString(); width = 400; height = 300 }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SimplePreviewActivity.start(host, arrayListOf(media), true, PhotoPickerActivity.REQUEST_PREVIEW)
        val preview = Robolectric.buildActivity(SimplePreviewActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        await("the page") { preview.findViewById<ViewPager2>(R.id.vp).adapter?.takeIf { it.itemCount == 1 } }
        // The wide 400×300 picture comes out as 300×300: the shorter side is kept for both.
        assertEquals(listOf(300, 300), listOf(preview.data[0].width, preview.data[0].height))
    }

    @Test
    fun aPictureOpensInTheFullScreenPreview() {
        // Set by App.onCreate: the preview pages load through the app's media loader.
        ZoomMediaLoader.getInstance().init(AppZoomMediaLoader())
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As the campus verification screen previews the letter it picked: a local path, grown from its thumbnail.
        PhotoUtils.preview(host, mutableListOf(DefaultThumbInfo(picture.absolutePath, Rect(10, 10, 50, 40), "", true)),
            GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL)
        val open = shadowOf(host).nextStartedActivity
        assertEquals(AppPreviewActivity::class.java.name, open.component?.className)

        // visible() attaches the window, so the preview's fragments lay out and load.
        val preview = Robolectric.buildActivity(AppPreviewActivity::class.java, open).setup().visible().get()
        val page = await("the picture loaded") {
            // mWidth above zero is taken as the picture having been decoded.
            preview.supportFragmentManager.fragments.filterIsInstance<BaseImageFragment>().firstOrNull()?.takeIf { it.mWidth > 0 }
        }
        // The page reports the decoded file's own 400×300 size, not the 40×30 thumbnail.
        assertEquals(listOf(400, 300), listOf(page.mWidth, page.mHeight))
        assertEquals(android.view.View.GONE, page.requireView().findViewById<android.view.View>(R.id.loading).visibility)
        assertNotNull(page.requireView().findViewById<SmoothImageView>(R.id.photoView).drawable)
    }

    @Test
    fun theFullScreenPreviewLooksForItsPictureOnce() {
        val loader = AppZoomMediaLoader()
        var asked = 0
        // Kotlin delegation forwards every loader member to AppZoomMediaLoader except
        // isSourceExist, which counts each call and then forwards it, so loading still works.
        ZoomMediaLoader.getInstance().init(object : IZoomMediaLoader by loader {
            override fun isSourceExist(type: GetDownloadURLRequest.FileType, fragment: androidx.fragment.app.Fragment, imageOrPath: String, action: (Boolean) -> Unit) {
                asked++
                loader.isSourceExist(type, fragment, imageOrPath, action)
            }
        })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PhotoUtils.preview(host, mutableListOf(DefaultThumbInfo(picture.absolutePath, Rect(10, 10, 50, 40), "", true)),
            GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL)
        val preview = Robolectric.buildActivity(AppPreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        await("the picture loaded") {
            preview.supportFragmentManager.fragments.filterIsInstance<BaseImageFragment>().firstOrNull()?.takeIf { it.mWidth > 0 }
        }
        // One picture, one existence check over the whole load.
        assertEquals(1, asked)
    }

    @Test
    fun aVideoOpensInTheFullScreenPreview() {
        ZoomMediaLoader.getInstance().init(AppZoomMediaLoader())
        // 4096 bytes counting 0 to 255 and repeating, as toByte wraps every 256; this is not an
        // encoded video.
        val clip = File(picture.parentFile, "walk.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As a chat's media list opens a video it holds: its cover, then the clip, in the preview.
        AppPreviewActivity.fileType = GetDownloadURLRequest.FileType.FILE_TYPE_REGULAR_FILE
        // The three-argument thumb info pairs the cover picture with the clip's path.
        PreviewBuilder.from(host).setData(listOf(DefaultThumbInfo(picture.absolutePath, Rect(10, 10, 50, 40), clip.absolutePath)))
            .to(AppPreviewActivity::class.java).setCurrentIndex(0).setSingleFling(true).start()

        val preview = Robolectric.buildActivity(AppPreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        // The page offers the clip's play button once the cover and the clip are ready.
        val page = await("the video page") { preview.supportFragmentManager.fragments.filterIsInstance<BaseNewVideoFragment>().firstOrNull() }
        // The wait ends when the play button is visible, and fails after ten seconds if it never
        // appears.
        await("the play button") { page.view?.findViewById<android.view.View>(R.id.btnVideo)?.takeIf { it.visibility == android.view.View.VISIBLE } }
    }
}
