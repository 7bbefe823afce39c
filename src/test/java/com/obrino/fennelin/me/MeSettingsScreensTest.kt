/*
 * Opens the "me" screens under Robolectric against a local backend and checks what they show once
 * the server has replied. Each test runs as a freshly signed-up account. Screens reached from the
 * general settings are built by openFromGeneral from the intent the tap records, because
 * Robolectric does not launch started activities. Confirmation dialogs are handled by idling the
 * main looper and pressing the latest MaterialDialog's positive button. Waits go through
 * RoomTestBackend.await, with blocks that yield null until the expected state appears.
 */
package com.obrino.fennelin.me

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.Gson
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel
import com.obrino.fennelin.netmodule.model.other.UpdatePersonalInfoModel
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.AppConstants
import com.obrino.fennelin.R
import com.obrino.fennelin.ui.activity.develop.TestListActivity
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.account.AppUnderTest
import com.obrino.fennelin.room.RoomTestBackend
import com.obrino.fennelin.room.RoomTestBackend.actAs
import com.obrino.fennelin.room.RoomTestBackend.await
import com.obrino.fennelin.ui.activity.DeepLinkActivity
import com.obrino.fennelin.ui.activity.profile.DiagnosticsActivity
import com.obrino.fennelin.ui.activity.profile.GeneralActivity
import com.obrino.fennelin.ui.activity.profile.MineShellActivity
import com.obrino.fennelin.ui.activity.profile.NewMyQrCodeActivity
import com.obrino.fennelin.circle.CircleTestBackend
import com.obrino.fennelin.netmodule.ApiNetManager
import com.fennelin.sdk.utils.KVCacheManager
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.recyclerview.widget.RecyclerView
import fennelin.api.circle.v1.PostInfo
import fennelin.api.app.v1.AppServiceGrpc
import fennelin.api.app.v1.VersionControlRequest
import fennelin.server.LocalBackend
import io.grpc.Metadata
import io.grpc.okhttp.OkHttpChannelBuilder
import io.grpc.stub.MetadataUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The "me" pages: from the general settings (GeneralActivity) the storage space page clearing
 * stored videos, the about page's version check, the ways to add me and the log upload of DiagnosticsActivity; my QR
 * code and its reset (NewMyQrCodeActivity), my posts (MeActivity, CirclePostListFragment), and the
 * contact page's link to the assistant; the settings page (MeSettingActivity) opening the
 * notification settings and, after five quick taps, the developer screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeSettingsScreensTest {

    /**
     * Runs before each test: the app is prepared, and a new account is signed up and made the
     * acting user, so each test begins as an account of its own.
     */
    @Before
    fun app() {
        AppUnderTest.prepare()
        actAs(RoomTestBackend.signUp())
    }

    /** The page that a tap on [row] of the general settings opens. */
    private inline fun <reified T : AppCompatActivity> openFromGeneral(row: Int): T {
        // A fresh GeneralActivity is built on every call, so two calls in one test reach the
        // target page through two separate settings pages.
        val general = Robolectric.buildActivity(GeneralActivity::class.java).setup().get()
        general.findViewById<View>(row).performClick()
        // The intent recorded by the general page's shadow builds the target page; reified T lets
        // T::class.java be used at run time, which is why the function is inline.
        return Robolectric.buildActivity(T::class.java, shadowOf(general).nextStartedActivity).setup().get()
    }

    @Test
    fun storageSpace_showsAndClearsTheStoredVideos() {
        // "//video" is appended to the canonical external cache path, and mkdirs creates the
        // folder if it is absent.
        val videos = File(Utils.getApp().externalCacheDir!!.canonicalPath + "//video").apply { mkdirs() }
        // One clip of 2048 zero bytes, shown below as "2.00K" because 2048 / 1024 = 2.00.
        val video = File(videos, "clip.mp4").apply { writeBytes(ByteArray(2048)) }

        val page = openFromGeneral<MineShellActivity>(R.id.tv_user_space)
        val size = page.findViewById<TextView>(R.id.tv_video_size)
        assertEquals("2.00K", size.text.toString())
        page.findViewById<View>(R.id.iv_clean_video).performClick()
        // Idling the main looper lets the confirmation dialog show, so it is the latest dialog
        // when it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The wait ends once the size reads "0K"; the file check after it confirms the clip was
        // deleted, not merely hidden.
        await("the videos cleared") { if (size.text.toString() == "0K") true else null }
        assertFalse(video.exists())
    }

    @Test
    fun about_showsTheLatestVersionTheServerKnows() {
        // A newer app has called the server, so the server knows of version 2.27.0.
        val channel = OkHttpChannelBuilder.forAddress("127.0.0.1", LocalBackend.grpcPort()).usePlaintext().build()
        // The app-version header 2.27.0 is attached to a plain-text gRPC call to the local
        // backend's port, so the backend has recorded that version before the about page asks for
        // the latest one.
        val headers = Metadata().apply { put(Metadata.Key.of("app-version", Metadata.ASCII_STRING_MARSHALLER), "2.27.0") }
        AppServiceGrpc.newBlockingStub(channel).withInterceptors(MetadataUtils.newAttachHeadersInterceptor(headers))
            .versionControl(VersionControlRequest.getDefaultInstance())
        // The channel serves only this call and is shut down once the blocking call has returned.
        channel.shutdownNow()

        val about = openFromGeneral<MineShellActivity>(R.id.tv_about)
        val latest = about.findViewById<TextView>(R.id.tv_new_version_text)
        // Passes once the about page shows the version sent above.
        await("the version check") { if (latest.text.toString() == "2.27.0") true else null }
    }

    @Test
    fun waysToAddMe_switchIsKeptByTheServer() {
        val first = openFromGeneral<MineShellActivity>(R.id.tv_add_me)
        val byId = first.findViewById<SwitchMaterial>(R.id.switcher_id)
        // A new account can be found by its ID.
        await("settings loaded") { if (byId.isChecked) true else null }
        // The switch starts checked and this click turns it off.
        byId.performClick()
        // Waiting until the switch is enabled again stands for the server having answered the
        // update.
        await("update answered") { if (byId.isEnabled) true else null }

        // A second page reads the settings from the server again. switcher_qr being checked marks
        // that they have loaded, after which the ID switch must be off, as set before.
        val again = openFromGeneral<MineShellActivity>(R.id.tv_add_me)
        await("settings loaded again") { if (again.findViewById<SwitchMaterial>(R.id.switcher_qr).isChecked) true else null }
        assertFalse(again.findViewById<SwitchMaterial>(R.id.switcher_id).isChecked)
    }

    @Test
    fun diagnostics_uploadsTheLogFiles() {
        // The log folder is removed first, so app.log is the only file to upload.
        File(AppConstants.EXTERNAL_PATH_LOG).deleteRecursively()
        val log = File(AppConstants.EXTERNAL_PATH_LOG, "app.log").apply { parentFile!!.mkdirs(); writeText("12:00 started") }

        val diagnostics = openFromGeneral<DiagnosticsActivity>(R.id.tv_upload_log)
        diagnostics.findViewById<View>(R.id.tv_upload_logs).performClick()
        // The app's log folder is removed once the server has taken every file.
        await("the upload") { if (!log.exists()) true else null }
        // Once the file is gone, the uploading panel must also be hidden.
        assertEquals(View.GONE, diagnostics.findViewById<View>(R.id.rl_uploading).visibility)
    }

    @Test
    fun myQrCode_showsMyLinkAndResetGivesANewOne() {
        // The portrait set up with the profile goes in the middle of the code.
        val portrait = File(Utils.getApp().cacheDir, "me.png")
        // A 40 by 40 ARGB bitmap is written as PNG at quality 100, giving a real image file to
        // upload.
        portrait.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The upload's result is wrapped with the dimensions as the strings "40" and "40". The
        // next line sets it, as JSON, as the profile picture, and the line after copies the
        // server's user info into the local cache before the QR screen is built.
        val picture = ImageRequestModel("40", "40", ApiNetManager.uploadUserPortrait(portrait.path).blockingFirst())
        ApiNetManager.updatePersonalInfo(UpdatePersonalInfoModel(profilePic = Gson().toJson(picture))).blockingFirst()
        KVCacheManager.updateUserInfo(ApiNetManager.getUserInfo().blockingFirst()!!.data!!)
        val qr = Robolectric.buildActivity(NewMyQrCodeActivity::class.java).setup().get()
        val copy = qr.findViewById<View>(R.id.ll_copy_link)
        // The copy control is enabled once the link has arrived; the link is then read from the KV
        // store under key_link_address.
        await("my link") { if (copy.isEnabled) true else null }
        val first = KVCacheManager.decodeString("key_link_address")
        assertTrue(!first.isNullOrEmpty())

        qr.findViewById<View>(R.id.ll_reset).performClick()
        // Idled so the reset confirmation shows before its positive button is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Waits for a stored link that differs from the first; only after that must the code image
        // be visible.
        await("a new link") { KVCacheManager.decodeString("key_link_address").takeIf { it != first } }
        await("the code drawn") { if (qr.findViewById<View>(R.id.rci_qr1).visibility == View.VISIBLE) true else null }
    }

    @Test
    fun myPosts_listThePostsIMade() {
        // The post's author is also made the acting user, so MeActivity lists the post as the
        // user's own.
        val me = CircleTestBackend.member("Poster")
        CircleTestBackend.actAs(me)
        CircleTestBackend.post(me, "Morning run")
        val page = Robolectric.buildActivity(MeActivity::class.java).setup().get()
        // The list belongs to the first CirclePostListFragment that MeActivity holds; the wait
        // yields the adapter's data once it is non-empty.
        val mine = page.supportFragmentManager.fragments.filterIsInstance<CirclePostListFragment>().first()
        val list = mine.requireView().findViewById<RecyclerView>(R.id.rvPost)
        val posts = await("my posts") { (list.adapter as BaseQuickAdapter<*, *>).data.takeIf { it.isNotEmpty() } }
        // Exactly one post must be listed, with the title given above.
        assertEquals(listOf("Morning run"), posts.map { (it as PostInfo).title })
    }

    @Test
    fun contactUs_opensTheAssistantLink() {
        // The page is started directly, with the contact-us type in the app_data extra.
        val page = Robolectric.buildActivity(MineShellActivity::class.java,
            Intent(Utils.getApp(), MineShellActivity::class.java).putExtra("app_data", MineShellActivity.TYPE_CONTACT_US)).setup().get()
        // Each round of the wait below taps the button again and reads the next started intent,
        // which stays null until a tap has started something.
        val add = page.findViewById<View>(R.id.bt_add)
        // The link comes from the server; until it has come, a tap does nothing.
        val opened = await("the assistant link") { add.performClick(); shadowOf(page).nextStartedActivity }
        // The tap must open DeepLinkActivity, with /assistor/ somewhere in the data URI.
        assertEquals(DeepLinkActivity::class.java.name, opened.component?.className)
        assertTrue(opened.data.toString().contains("/assistor/"))
    }

    @Test
    fun settings_openTheNotificationsAndFiveQuickTapsShowTheDeveloperEntry() {
        // open_canary_mode is stored as "0" before MeActivity starts; with this value the
        // developer entry is asserted hidden below.
        KVCacheManager.encode("open_canary_mode", "0")
        CircleTestBackend.actAs(CircleTestBackend.member("Setter"))
        val me = Robolectric.buildActivity(MeActivity::class.java).setup().get()
        // The private lastClickTime field of the ClickUtils object is set by reflection to
        // Long.MIN_VALUE / 2, far in the past. It is halved so that the current time minus it
        // still fits in a Long.
        ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(ClickUtils, Long.MIN_VALUE / 2)
        me.findViewById<View>(R.id.ivSetting).performClick()
        // The settings page is built from the intent that the tap recorded on MeActivity's shadow.
        val settings = Robolectric.buildActivity(MeSettingActivity::class.java, shadowOf(me).nextStartedActivity).setup().get()
        val notifications = settings.findViewById<View>(R.id.tvNotifications)
        val developer = settings.findViewById<View>(R.id.tvDeveloper)
        assertEquals(View.GONE, developer.visibility)

        notifications.performClick()
        // The notifications page start is read from the settings page's shadow, and null keeps the
        // wait going.
        val opened = await("the notification settings") { shadowOf(settings).nextStartedActivity }
        assertEquals(MeNotificationsActivity::class.java.name, opened.component?.className)

        // Five taps in a row with no wait between them; the developer entry must then become
        // visible and, when clicked, open TestListActivity.
        repeat(5) { notifications.performClick() }
        await("the developer entry") { if (developer.visibility == View.VISIBLE) true else null }
        developer.performClick()
        assertEquals(TestListActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }
}
