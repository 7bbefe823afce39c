/*
 * Drives the school screens end to end under Robolectric, against RoomTestBackend. Each test
 * builds its activities itself and takes each next screen from the intent the previous one
 * started. It waits on anything asynchronous with await, whose condition lambdas return null until
 * they are satisfied. @Before signs up a user, acts as that user and stores the login result, so
 * every screen opens signed in. verifyByEmail walks the manage, email, code and success pages. The
 * first test uses it twice and then removes a school; the second picks a school by search and
 * submits a photo as its admission letter.
 */
package com.obrino.fennelin.school

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.chad.library.adapter.base.BaseQuickAdapter
import fennelin.api.campus.v1.UserSchool
import com.obrino.fennelin.R
import com.obrino.fennelin.account.AppUnderTest
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.room.RoomTestBackend
import com.obrino.fennelin.room.RoomTestBackend.actAs
import com.obrino.fennelin.room.RoomTestBackend.await
import com.obrino.fennelin.school.ui.SchoolAdmissionLetterVerifyNewActivity
import com.obrino.fennelin.school.ui.SchoolAdmissionLetterVerifySuccessActivity
import com.obrino.fennelin.school.ui.SchoolEmailVerifyFirstActivity
import com.obrino.fennelin.school.ui.SchoolEmailVerifySecondActivity
import com.obrino.fennelin.school.ui.SchoolEmailVerifySuccessActivity
import com.obrino.fennelin.school.ui.SchoolManageActivity
import com.obrino.fennelin.school.ui.SchoolSelectNewActivity
import fennelin.server.Store
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * School verification from "manage my schools" (SchoolManageActivity): verifying by school email
 * (SchoolEmailVerifyFirst/Second/SuccessActivity), removing a school, and picking a school from the
 * directory (SchoolSelectNewActivity) to verify it by an admission letter photo.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchoolScreensTest {

    @Before
    fun app() {
        // Prepared before signUp, so each test starts signed in as whatever user signUp returns.
        AppUnderTest.prepare()
        val me = RoomTestBackend.signUp()
        actAs(me)
        // What the login leaves for the signed-in user.
        KVCacheManager.saveLoginResult(NewLoginResultModel("", "", "", me.token, me.id, me.token))
    }

    /**
     * Runs every task already due on the paused main looper without moving its clock; the tests
     * call it so posted work such as showing a dialog has happened before they look.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sends one ACTION_DOWN at (0, 0) and no ACTION_UP, so only what the view does on a press
     * runs. The tests use it on the Done and letter buttons, and each follow-up is checked by
     * waiting on the activity it starts.
     */
    private fun touch(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
    }

    /**
     * A RecyclerView in a Robolectric activity has bound no rows until it is measured and laid
     * out. Without this, findViewHolderForAdapterPosition returns null and the callers' !! throws.
     * The 1080×1920 size only has to fit the rows the tests tap.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * setup() runs create through resume and makes the activity visible; every call builds a new
     * page, so its list is loaded from the backend again.
     */
    private fun manage(): SchoolManageActivity = Robolectric.buildActivity(SchoolManageActivity::class.java).setup().get()

    /**
     * Reads the adapter's data in display order; a cast fails if the adapter or its items are of
     * any other type.
     */
    private fun names(screen: SchoolManageActivity): List<String> =
        (screen.findViewById<RecyclerView>(R.id.rvSchool).adapter as BaseQuickAdapter<*, *>).data.map { (it as UserSchool).school.name }

    /** From the manage page: add a school and verify it by the code mailed to [email]. */
    private fun verifyByEmail(email: String) {
        val page = manage()
        val add = page.findViewById<View>(R.id.tvAddSchool)
        // The add button is taken as visible only once the school list has loaded, so the click is
        // not made on a page that is still empty.
        await("the schools loaded") { if (add.visibility == View.VISIBLE) true else null }
        add.performClick()
        // nextStartedActivity removes the intent that the click started; building from it gives
        // the next screen the caller's extras.
        val first = Robolectric.buildActivity(SchoolEmailVerifyFirstActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        first.findViewById<View>(R.id.inputViewName).findViewById<EditText>(R.id.etInput).setText(email)
        touch(first.findViewById(R.id.tvDone))
        // The press leads to the code page only after an asynchronous step, so the test polls for
        // the started intent instead of reading it once.
        val toSecond = await("the code page") { shadowOf(first).nextStartedActivity }
        val second = Robolectric.buildActivity(SchoolEmailVerifySecondActivity::class.java, toSecond).setup().get()
        // Types the code the backend last issued for this address, which is why each run uses a
        // fresh address.
        second.findViewById<View>(R.id.inputViewName).findViewById<EditText>(R.id.etInput).setText(Store.lastCode(email))
        val verify = second.findViewById<View>(R.id.tvDone)
        assertEquals(true, verify.isEnabled)
        touch(verify)
        val done = await("the success page") {
            // No intent yet while Done is enabled again means the request finished without moving
            // on, so this fails at once instead of waiting out the timeout.
            shadowOf(second).nextStartedActivity ?: if (verify.isEnabled) throw AssertionError("the code was refused") else null
        }
        assertEquals(SchoolEmailVerifySuccessActivity::class.java.name, done.component?.className)
    }

    @Test
    fun verifyTwoSchoolsByEmail_thenRemoveOne() {
        // The nanoTime suffix makes each address new per run; the domains decide the schools,
        // which must then read Northfield University then Lakeshore College, in the order
        // verified.
        verifyByEmail("ada${System.nanoTime()}@northfield.edu")
        verifyByEmail("ada${System.nanoTime()}@lakeshore.edu")

        val page = manage()
        await("both schools") { if (names(page).size == 2) true else null }
        assertEquals(listOf("Northfield University", "Lakeshore College"), names(page))
        // Two verified schools: either may be removed.
        idle()
        // Position 0 is Northfield University, so Lakeshore College is the one expected to remain.
        laidOut(page.findViewById(R.id.rvSchool)).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvRemove).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        await("the school removed") { if (names(page).size == 1) true else null }

        // A new page reloads from the backend, which shows the removal was kept there and not only
        // in the first page's adapter.
        val again = manage()
        await("the schools reloaded") { if (names(again).isNotEmpty()) true else null }
        assertEquals(listOf("Lakeshore College"), names(again))
    }

    @Test
    fun pickASchool_andSendAnAdmissionLetter() {
        val app = RuntimeEnvironment.getApplication()
        // Granted up front, so the add-picture flow can reach the album without the app asking for
        // storage access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val first = Robolectric.buildActivity(SchoolEmailVerifyFirstActivity::class.java,
            Intent(app, SchoolEmailVerifyFirstActivity::class.java).putExtra("from", 1)).setup().get()
        touch(first.findViewById(R.id.tvAdmissionLetterVerify))
        val select = Robolectric.buildActivity(SchoolSelectNewActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        val list = select.findViewById<RecyclerView>(R.id.rvSchool)
        // More than one item is taken as the directory having loaded, before the search narrows
        // it.
        await("the school directory") { if ((list.adapter?.itemCount ?: 0) > 1) true else null }
        val search = select.findViewById<View>(R.id.svSchool).findViewById<EditText>(R.id.etSearch)
        search.setText("Westbrook")
        // The search runs on the keyboard's search action, not on the text change, so both steps
        // are needed.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await("the search result") { if (list.adapter?.itemCount == 1) true else null }
        laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val letter = Robolectric.buildActivity(SchoolAdmissionLetterVerifyNewActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        assertEquals("Westbrook Institute of Technology", letter.findViewById<TextView>(R.id.tvCollegeName).text.toString())
        // Drops any intents started so far, so the later drain sees only what the picture and
        // submit steps start.
        shadowOf(letter).clearNextStartedActivities()
        letter.findViewById<View>(R.id.flAddPicture).performClick()
        idle()
        val sheet = letter.supportFragmentManager.fragments.filterIsInstance<BottomSelectDialog>().first()
        // The sheet's row at position 1 is the option that starts the album for a result, as the
        // request code check below confirms.
        laidOut(sheet.requireView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_item_select).performClick()
        idle()
        val toAlbum = shadowOf(letter).nextStartedActivityForResult
        // receiveResult below is matched to this request, so the code must be the one the page
        // started with.
        assertEquals(188, toAlbum.requestCode)

        val photo = File(app.cacheDir, "letter.png")
        // A real 40×30 PNG in the cache dir, so the page receives a file that exists and decodes.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val media = LocalMedia().apply { path = photo.absolutePath; mimeType = "image/png" }
        // Delivers the selection as the album would: the page's onActivityResult gets RESULT_OK
        // and one LocalMedia under PictureConfig's result key.
        shadowOf(letter).receiveResult(toAlbum.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(media)))
        val submit = letter.findViewById<View>(R.id.tvSubmit)
        assertEquals(true, submit.isEnabled)
        submit.performClick()
        await("the success page") {
            // Drains every started intent until one for the success page turns up; the wait goes
            // on while other screens, or none, have been started.
            generateSequence { shadowOf(letter).nextStartedActivity }.firstOrNull { it.component?.className == SchoolAdmissionLetterVerifySuccessActivity::class.java.name }
        }

        val page = manage()
        await("the school listed") { if (names(page).isNotEmpty()) true else null }
        // A new manage page lists the school, so the letter submission added it for the user on
        // the backend.
        assertEquals(listOf("Westbrook Institute of Technology"), names(page))
    }
}
