package com.obrino.fennelin.account

import android.app.Application
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.switchmaterial.SwitchMaterial
import com.obrino.fennelin.R
import com.obrino.fennelin.me.MeNotificationsActivity
import com.obrino.fennelin.me.controller.AccountDeleteController
import com.obrino.fennelin.netmodule.model.login.ScanLoginResultModel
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
import org.robolectric.annotation.Config
import java.util.Collections

/**
 * The "me" tab's account jobs against the local backend: deleting the account with a reason
 * (AccountDeleteController), the notification switches (MeNotificationsActivity), authorizing a
 * web login from a scanned code (ScanLoginActivity) and verifying a school by its email
 * (SchoolEmailVerifyPresenter).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingsJobsTest {

    @Before
    fun app() = AppUnderTest.prepare()

    @Test
    fun deleteAccount_withAReason_endsTheSession() {
        actAs(RoomTestBackend.signUp())
        val controller = AccountDeleteController(null)
        var reasons: List<String>? = null
        controller.getDeleteAccountReasons { list -> reasons = list.map { it.id } }
        assertTrue(await("reasons") { reasons }.isNotEmpty())

        var deleted: Boolean? = null
        controller.deleteAccount(mutableListOf(reasons!!.first()), "moving on", { deleted = true }, { deleted = false })
        assertEquals(true, await("deletion") { deleted })

        // The account's token is no longer taken.
        var again: Boolean? = null
        controller.deleteAccount(mutableListOf(reasons!!.first()), "", { again = true }, { again = false })
        assertEquals(false, await("second deletion") { again })
    }

    @Test
    fun notificationSwitch_isKeptByTheServer() {
        actAs(RoomTestBackend.signUp())
        val first = Robolectric.buildActivity(MeNotificationsActivity::class.java).setup().get()
        val likes = first.findViewById<SwitchMaterial>(R.id.smCircleLikes)
        // The server has every notification on for a new account.
        await("settings loaded") { if (likes.isChecked) true else null }
        likes.performClick()
        assertFalse(likes.isChecked)
        await("update answered") { if (likes.isEnabled) true else null }

        val second = Robolectric.buildActivity(MeNotificationsActivity::class.java).setup().get()
        await("settings loaded again") { if (second.findViewById<SwitchMaterial>(R.id.smCirclePost).isChecked) true else null }
        assertFalse(second.findViewById<SwitchMaterial>(R.id.smCircleLikes).isChecked)
        assertTrue(second.findViewById<SwitchMaterial>(R.id.smCircleComments).isChecked)
    }

    @Test
    fun scanToLogInOnAnotherDevice_authorizesTheScannedCode() {
        val me = RoomTestBackend.signUp()
        actAs(me)
        val code = "web-${System.nanoTime()}"
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ScanLoginActivity::class.java)
            .putExtra("data", ScanLoginResultModel("WEB_LOGIN_QR", null, "Desktop", code))
        val screen = Robolectric.buildActivity(ScanLoginActivity::class.java, intent).setup().get()
        assertFalse(screen.isFinishing)
        screen.findViewById<TextView>(R.id.login).performClick()
        await("screen closed after the login was authorized") { if (screen.isFinishing) true else null }

        val field = Store::class.java.getDeclaredField("webLogins").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        assertEquals(me.id, (field.get(Store.get()) as Map<String, String>)[code])
    }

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

        presenter.sendEmailOTP(screen.activity, "someone@gmail.com")
        screen.wait<String>("sendError")

        val email = "ada${System.nanoTime()}@northfield.edu"
        presenter.sendEmailOTP(screen.activity, email)
        val sent = screen.wait<SendEmailOTPResponse>("sent")
        assertEquals("Northfield University", sent.school.name)

        presenter.verifyEmailOTP(screen.activity, "000000x", sent.registrationSessionId)
        screen.wait<String>("verifyError")
        presenter.verifyEmailOTP(screen.activity, Store.lastCode(email), sent.registrationSessionId)
        val verified = screen.wait<RegisterSubmitOTPResponse>("verified")
        assertEquals("Northfield University", verified.school.name)
    }
}
