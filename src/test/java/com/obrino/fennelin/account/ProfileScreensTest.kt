/*
 * Exercises the profile screens against the local backend with a freshly signed-up user for every
 * test. The setup step stores that user's token in the key-value store, so the screens' requests
 * go out as that user. Edits are made through the real activities, and each edit is checked twice:
 * on the page that shows it, and through serverInfo, which reads the user info straight from the
 * backend. Screens opened for a result are built by hand from the recorded intent, and editFrom
 * passes their result back to the personal page as the system would. The friend test switches
 * between two signed-in IM users, and the last test checks a reply that arrives after
 * MineFragment's view is gone.
 */
package com.obrino.fennelin.account

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fennelin.sdk.utils.KVCacheManager
import android.content.Intent
import com.google.gson.Gson
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.im.screen.ImSession
import com.obrino.fennelin.netmodule.model.other.UpdatePersonalInfoModel
import com.obrino.fennelin.netmodule.model.profile.PersonalConfigModel
import com.obrino.fennelin.netmodule.model.profile.PersonalSocialMediaModel
import com.obrino.fennelin.ui.activity.profile.FriendSocialMediaActivity
import org.robolectric.RuntimeEnvironment
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.room.RoomTestBackend
import com.obrino.fennelin.room.RoomTestBackend.actAs
import com.obrino.fennelin.room.RoomTestBackend.await
import com.obrino.fennelin.school.ui.ProfileSetupActivity
import com.obrino.fennelin.school.ui.SchoolEmailVerifyFirstActivity
import com.obrino.fennelin.ui.activity.profile.AddSocialMediaActivity
import com.obrino.fennelin.ui.activity.profile.EditSocialMediaActivity
import com.obrino.fennelin.ui.activity.profile.GenderChosenActivity
import com.obrino.fennelin.ui.activity.profile.MineShellActivity
import com.obrino.fennelin.ui.activity.profile.PersonalDetailActivity
import com.obrino.fennelin.ui.fragment.mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Setting up and editing the profile through its screens, kept by the local backend: the first
 * profile after sign-up (ProfileSetupActivity), then from the personal page (PersonalDetailActivity)
 * the name (SetNicknameFragment), ID (SetIDFragment), gender (GenderChosenActivity), bio
 * (BioFragment) and a social-media link (AddSocialMediaActivity, EditSocialMediaActivity); another
 * user's links opened from their profile (NewFriendDetailActivity, FriendSocialMediaActivity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileScreensTest {

    /**
     * Set anew by the setup step before each test, so no test sees another test's account.
     */
    private lateinit var me: RoomTestBackend.User

    @Before
    fun app() {
        AppUnderTest.prepare()
        AppUnderTest.withAssets()
        me = RoomTestBackend.signUp()
        // actAs makes the backend answer as this user, and saveLoginResult stores the same token
        // and id on the app side, so both sides agree on who is signed in.
        actAs(me)
        KVCacheManager.saveLoginResult(NewLoginResultModel("", "", "", me.token, me.id, me.token))
    }

    /**
     * blockingFirst waits for the request to finish. The two !! make a missing reply or missing
     * data fail the test at once.
     */
    private fun serverInfo(): UserInfoModel = ApiNetManager.getUserInfo().blockingFirst()!!.data!!

    @Test
    fun profileSetup_afterSignUp_savesNameGenderAndPortrait() {
        val setup = Robolectric.buildActivity(ProfileSetupActivity::class.java).setup().get()
        // Each inner field is found within its own container first, because ids such as etInput
        // are looked up under that container.
        setup.findViewById<View>(R.id.inputViewName).findViewById<EditText>(R.id.etInput).setText("Robin")
        setup.findViewById<View>(R.id.rbGender).findViewById<View>(R.id.flFemale).performClick()
        setup.findViewById<View>(R.id.tvDone).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))

        // The school email step starts only after the profile is saved, so its start marks the
        // save as done. Only then is the backend read.
        val next = await("the school step") { shadowOf(setup).nextStartedActivity }
        assertEquals(SchoolEmailVerifyFirstActivity::class.java.name, next.component?.className)
        val info = serverInfo()
        assertEquals("Robin", info.nickName)
        assertEquals("Female", info.gender)
        // No portrait was picked, so the test checks only that some picture was stored.
        assertTrue(info.profilePic!!.isNotEmpty())
    }

    /** Opens [page] from the row [row] of the profile page, lets [edit] save there, and hands the result back. */
    private fun <T : Activity> editFrom(detail: PersonalDetailActivity, row: Int, page: Class<T>, edit: (T) -> Unit) {
        Thread.sleep(850) // the profile page takes one tap per 800 ms
        detail.findViewById<View>(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap may start more than one activity, so the recorded intents are drained until the
        // one for page turns up. If none does, first throws and the test fails.
        val started = generateSequence { shadowOf(detail).nextStartedActivityForResult }.first { it.intent.component?.className == page.name }
        // The screen is built from that same intent, so it receives whatever extras the personal
        // page put on it.
        val screen = Robolectric.buildActivity(page, started.intent).setup().get()
        edit(screen)
        // A screen that has saved finishes, so isFinishing is the sign that its request came back.
        await("${page.simpleName} saved") { if (screen.isFinishing) true else null }
        // Feeding the result code and intent back to the personal page lets it update its rows, as
        // it would when a real screen returns.
        shadowOf(detail).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun editProfile_fromThePersonalPage() {
        // The personal page reads the user from the key-value store, so the store is filled from
        // the backend first.
        KVCacheManager.updateUserInfo(serverInfo())
        val detail = Robolectric.buildActivity(PersonalDetailActivity::class.java).setup().get()
        // The name and the ID both open MineShellActivity with an et_id field; the row that was
        // tapped decides which value is edited.
        editFrom(detail, R.id.tv_nickname, MineShellActivity::class.java) {
            it.findViewById<EditText>(R.id.et_id).setText("Robin")
            it.findViewById<View>(R.id.tv_right_text).performClick()
        }
        // The modulo keeps the ID to at most five digits while still varying between runs. For
        // example, a nanoTime ending in 123456789 gives robin_56789.
        val id = "robin_${System.nanoTime() % 100000}"
        editFrom(detail, R.id.tv_id, MineShellActivity::class.java) {
            it.findViewById<EditText>(R.id.et_id).setText(id)
            it.findViewById<View>(R.id.tv_right_text).performClick()
        }
        editFrom(detail, R.id.tv_gender, GenderChosenActivity::class.java) {
            it.findViewById<View>(R.id.tv_other).performClick()
            it.findViewById<View>(R.id.tv_right_text).performClick()
        }
        editFrom(detail, R.id.tv_bio, MineShellActivity::class.java) {
            it.findViewById<EditText>(R.id.et_input).setText("Birds and maps")
            it.findViewById<View>(R.id.tv_right_text).performClick()
        }
        // The links page stays open while one link is edited in a nested screen. Tapping back
        // afterwards finishes it, which is what editFrom waits for.
        editFrom(detail, R.id.tv_social, AddSocialMediaActivity::class.java) { links ->
            links.findViewById<View>(R.id.mLlInstagram).performClick()
            // The same draining as in editFrom, here over plain started intents, finds the edit
            // screen among whatever the row started.
            val toEdit = generateSequence { shadowOf(links).nextStartedActivity }.first { it.component?.className == EditSocialMediaActivity::class.java.name }
            val edit = Robolectric.buildActivity(EditSocialMediaActivity::class.java, toEdit).setup().get()
            edit.findViewById<EditText>(R.id.mEditText).setText("robin.birds")
            edit.findViewById<View>(R.id.tv_right_text).performClick()
            await("link saved") { if (edit.isFinishing) true else null }
            links.findViewById<View>(R.id.iv_back).performClick()
        }
        assertEquals("Robin", detail.findViewById<TextView>(R.id.tv_nick_display).text.toString())
        // The page shows the ID after "@ ", with a space between them.
        assertEquals("@ $id", detail.findViewById<TextView>(R.id.tv_id_display).text.toString())
        assertEquals("Other", detail.findViewById<TextView>(R.id.tv_gender_display).text.toString())
        assertEquals("Birds and maps", detail.findViewById<TextView>(R.id.tv_bio_display).text.toString())
        val links = Robolectric.buildActivity(AddSocialMediaActivity::class.java).setup().get()
        // A fresh links page shows the stored Instagram name with an @ in front.
        assertEquals("@robin.birds", links.findViewById<TextView>(R.id.mTvInstagramName).text.toString())

        val info = serverInfo()
        assertEquals(listOf("Robin", id, "Other", "Birds and maps"), listOf(info.nickName, info.customUserId, info.gender, info.userBio))
        // socialMedia holds every link in one serialized string, so only containment is checked.
        assertTrue(info.socialMedia!!.contains("robin.birds"))
    }

    @Test
    fun editName_openWithANameOverThirtyCharacters() {
        val name = "Robin of the Northern Birdwatchers" // 34 characters, the server takes up to 64
        // The long name is written to the backend directly, so the name screen first meets it when
        // it opens.
        ApiNetManager.updatePersonalInfo(UpdatePersonalInfoModel(nickName = name)).blockingFirst()
        KVCacheManager.updateUserInfo(serverInfo())
        val detail = Robolectric.buildActivity(PersonalDetailActivity::class.java).setup().get()
        Thread.sleep(850) // the profile page takes one tap per 800 ms
        detail.findViewById<View>(R.id.tv_nickname).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(detail).nextStartedActivityForResult }.first { it.intent.component?.className == MineShellActivity::class.java.name }
        val screen = Robolectric.buildActivity(MineShellActivity::class.java, started.intent).setup().get()
        val field = screen.findViewById<EditText>(R.id.et_id)
        // The field keeps only the first 30 characters, here "Robin of the Northern Birdwatc", and
        // the next check puts the cursor at its end.
        assertEquals(name.take(30), field.text.toString())
        assertEquals(30, field.selectionEnd)
    }

    @Test
    fun friendsSocialLinks_openFromTheirProfile() {
        // Two IM users are made. Signing in as owner makes the update below change the owner's
        // links.
        ImSession.start()
        val owner = ImSession.signUp("Omar")
        val viewer = ImSession.signUp("Nadia")
        ImSession.signIn(owner)
        // The links are sent as one JSON string of PersonalSocialMediaModel, with only Instagram
        // set.
        val links = Gson().toJson(PersonalSocialMediaModel(instagram = "omar.builds"))
        ApiNetManager.updatePersonalInfo(UpdatePersonalInfoModel(socialMedia = links)).blockingFirst()

        ImSession.signIn(viewer)
        // The viewer opens the owner's profile by passing the owner's id in the app_data extra.
        val profile = Robolectric.buildActivity(NewFriendDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NewFriendDetailActivity::class.java).putExtra("app_data", owner.id)).setup().get()
        val social = profile.findViewById<View>(R.id.social_layout)
        // The layout gets a click listener only after the links have loaded, so the listener's
        // presence is what is awaited.
        await("the links shown") { if (social.hasOnClickListeners()) true else null }
        social.performClick()
        val page = Robolectric.buildActivity(FriendSocialMediaActivity::class.java, ImSession.started(profile)).setup().get()
        // GitHub was never set, so its row stays hidden.
        assertEquals(View.GONE, page.findViewById<View>(R.id.mLlGitHub).visibility)
        assertEquals("@omar.builds", page.findViewById<TextView>(R.id.mTvInstagramName).text.toString())
        page.findViewById<View>(R.id.mLlInstagram).performClick()
        // The tap opens the Instagram profile through its _u address for the stored name.
        assertEquals("https://instagram.com/_u/omar.builds", shadowOf(page).nextStartedActivity.data.toString())
    }

    @Test
    fun mineTab_userInfoReplyAfterItsViewIsGone_stillFetchesTheGeneralSettings() {
        // The cached settings are removed first, so their return proves the fetch ran.
        KVCacheManager.deleteValue("key_general_setting")
        // A plain FragmentActivity hosts the fragment, so no other screen's code takes part.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val mine = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        // The view goes while the user info request is out; the fragment stays, as a detached tab does.
        host.supportFragmentManager.beginTransaction().detach(mine).commitNow()
        // The reply is handled (not dropped by a crash on the gone views) and asks for this user's general settings.
        await("the general settings") { KVCacheManager.decodeParcelable("key_general_setting", PersonalConfigModel::class.java) }
    }
}
