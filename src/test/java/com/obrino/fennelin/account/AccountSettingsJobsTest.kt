/*
 * Checks three "me" tab jobs against the local backend, each for a fresh account from
 * RoomTestBackend.signUp. The notification test opens MeNotificationsActivity twice and compares
 * switch states across the two openings. The scan test feeds a JSON payload straight to
 * ScanActivity's result callback and opens the ScanLoginActivity it starts. After approving, it
 * reads the backend's private Store maps by reflection to see who approved. The school test calls
 * SchoolEmailVerifyPresenter directly, with a SchoolScreen double that records only the OTP
 * callbacks.
 */
package com.obrino.fennelin.account

import android.app.Application
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.switchmaterial.SwitchMaterial
import com.obrino.fennelin.R
import com.obrino.fennelin.me.MeNotificationsActivity
import com.obrino.fennelin.ui.activity.ScanActivity
import com.obrino.fennelin.room.RoomTestBackend
import com.obrino.fennelin.room.RoomTestBackend.actAs
import com.obrino.fennelin.room.RoomTestBackend.await
import com.obrino.fennelin.school.contract.SchoolEmailVerifyContract
import com.obrino.fennelin.school.presenter.SchoolEmailVerifyPresenter
import com.obrino.fennelin.ui.activity.login.ScanLoginActivity
import fennelin.api.campus.v1.RegisterSubmitOTPResponse
import fennelin.api.campus.v1.SendEmailOTPResponse
import fennelin.server.Store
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
import java.util.Collections

/**
 * The "me" tab's account jobs against the local backend: the notification switches
 * (MeNotificationsActivity), authorizing a web or third-party sign-in from a code scanned by the
 * app's scanner (ScanActivity, ScanLoginActivity) and verifying a school by its email
 * (SchoolEmailVerifyPresenter).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingsJobsTest {

    @Before
    fun app() = AppUnderTest.prepare()

    @Test
    fun notificationSwitch_isKeptByTheServer() {
        actAs(RoomTestBackend.signUp())
        val first = Robolectric.buildActivity(MeNotificationsActivity::class.java).setup().get()
        val likes = first.findViewById<SwitchMaterial>(R.id.smCircleLikes)
        // The server has every notification on for a new account.
        await("settings loaded") { if (likes.isChecked) true else null }
        // The click flips the switch at once, before the server answers.
        likes.performClick()
        assertFalse(likes.isChecked)
        // Waits until the switch is enabled, which this test takes to mean the update was
        // answered.
        await("update answered") { if (likes.isEnabled) true else null }

        val second = Robolectric.buildActivity(MeNotificationsActivity::class.java).setup().get()
        // A second screen loads the settings anew; smCirclePost being checked shows they have
        // loaded.
        await("settings loaded again") { if (second.findViewById<SwitchMaterial>(R.id.smCirclePost).isChecked) true else null }
        assertFalse(second.findViewById<SwitchMaterial>(R.id.smCircleLikes).isChecked)
        // The comments switch stays on, so only the switch that was clicked changed.
        assertTrue(second.findViewById<SwitchMaterial>(R.id.smCircleComments).isChecked)
    }

    /** What the local backend keeps under [name] (its web logins and third-party sign-in requests). */
    private fun stored(name: String): Map<*, *> =
        Store::class.java.getDeclaredField(name).apply { isAccessible = true }.get(Store.get()) as Map<*, *>

    /** Scans [qr] with the app's scanner and opens the confirmation screen it starts. */
    private fun scan(qr: String): ScanLoginActivity {
        val scanner = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        // The payload must be accepted by the scanner's callback, which then starts
        // ScanLoginActivity.
        assertTrue(scanner.onResultCallback(qr))
        return Robolectric.buildActivity(ScanLoginActivity::class.java, shadowOf(scanner).nextStartedActivity).setup().get()
    }

    @Test
    fun scanToLogIn_onTheWebAndOnAThirdPartySite() {
        val me = RoomTestBackend.signUp()
        actAs(me)
        // The nanoTime code is sent as the QR's "sequence" and is then looked up as the key in
        // webLogins.
        val code = "web-${System.nanoTime()}"
        val web = scan("{\"type\":\"WEB_LOGIN_QR\",\"device\":\"Desktop\",\"sequence\":\"$code\"}")
        web.findViewById<TextView>(R.id.login).performClick()
        await("the web login authorized") { if (web.isFinishing) true else null }
        // webLogins must map that sequence to the id of the account that approved it.
        assertEquals(me.id, stored("webLogins")[code])

        // A third-party site's request shows the site's name; approving it answers the site.
        val sequence = Store.addOAuthRequest("Study Planner", "profile", "Your name and picture")
        val site = scan("{\"type\":\"OAUTH_LOGIN_QR\",\"device\":\"\",\"sequence\":\"$sequence\"}")
        val asks = site.findViewById<TextView>(R.id.tvLoginOAuth)
        await("the site's name") { if (asks.text.contains("Study Planner")) true else null }
        site.findViewById<TextView>(R.id.login).performClick()
        await("the sign-in approved") { if (site.isFinishing) true else null }
        // The !! fails the test if no request is stored under the sequence; the request's
        // approvedBy field is read by reflection.
        val request = stored("oauthRequests")[sequence]!!
        assertEquals(me.id, request.javaClass.getDeclaredField("approvedBy").apply { isAccessible = true }.get(request))
    }

    /**
     * Drops showMessage and showError, so failures surface only as "sendError" or "verifyError"
     * entries. wait returns the earliest entry with the name, and each name is waited on once per
     * test.
     */
    private class SchoolScreen(val activity: FragmentActivity) : SchoolEmailVerifyContract.View {
        val calls: MutableList<Pair<String, Any?>> = Collections.synchronizedList(mutableListOf())
        fun <T> wait(name: String): T {
            @Suppress("UNCHECKED_CAST")
            return await(name) { synchronized(calls) { calls.firstOrNull { it.first == name } } }.second as T
        }
        override val lifecycleOwner: LifecycleOwner = activity
        override fun obtainContext(): Context = activity
        override fun showMessage(message: String) {}
        override fun showError(error: String?) {}
        override fun showError(stringResId: Int) {}
        override fun showMessage(stringResId: Int) {}
        override fun sendEmailOTPSuccess(value: SendEmailOTPResponse) { calls.add("sent" to value) }
        override fun sendEmailOTPError(error: String) { calls.add("sendError" to error) }
        override fun verifyEmailOTPSuccess(value: RegisterSubmitOTPResponse) { calls.add("verified" to value) }
        override fun verifyEmailOTPError(error: String) { calls.add("verifyError" to error) }
    }

    @Test
    fun schoolEmail_verifiesTheSchoolWithTheMailedCode() {
        actAs(RoomTestBackend.signUp())
        val screen = SchoolScreen(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val presenter = SchoolEmailVerifyPresenter(screen)

        // An address on a general mail domain must be refused by the send step.
        presenter.sendEmailOTP(screen.activity, "someone@gmail.com")
        screen.wait<String>("sendError")

        // The backend must match this domain to "Northfield University", as the name on the send
        // response shows.
        val email = "ada${System.nanoTime()}@northfield.edu"
        presenter.sendEmailOTP(screen.activity, email)
        val sent = screen.wait<SendEmailOTPResponse>("sent")
        assertEquals("Northfield University", sent.school.name)

        // A wrong code fails, yet the same registrationSessionId still works for the correct code
        // afterwards.
        presenter.verifyEmailOTP(screen.activity, "000000x", sent.registrationSessionId)
        screen.wait<String>("verifyError")
        // The code is read from the backend under the email address it was sent to.
        presenter.verifyEmailOTP(screen.activity, Store.lastCode(email), sent.registrationSessionId)
        val verified = screen.wait<RegisterSubmitOTPResponse>("verified")
        assertEquals("Northfield University", verified.school.name)
    }
}
