/*
 * Walks a brand-new email address through the sign-up pages against the local backend. It checks
 * that the flow ends by starting ProfileSetupActivity. Each page appears only after an
 * asynchronous step, so the test waits for the next page's field to exist before typing into it.
 * The verification code is read from the backend's Store rather than from any mail.
 */
package com.obrino.fennelin.account

import android.app.Application
import android.view.View
import android.widget.EditText
import com.obrino.fennelin.R
import com.obrino.fennelin.room.RoomTestBackend.await
import com.obrino.fennelin.school.ui.ProfileSetupActivity
import com.obrino.fennelin.ui.newlogin.NewLoginActivity
import fennelin.server.Store
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Signing up by email with a code through the login screens (NewLoginActivity with its
 * NewLoginFragment, NewMailLoginFragment and NewRegisterFragment): the new account goes on to set
 * up its profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginScreensTest {

    @Before
    fun app() {
        AppUnderTest.prepare()
        // withAssets is also needed here, besides prepare, because these screens reach assets
        // through App.instance.
        AppUnderTest.withAssets()
    }

    @Test
    fun signUpByEmailCode_opensTheProfileSetup() {
        // A nanoTime suffix keeps the address unused, so the flow takes the new-account path. Its
        // capital letter is why the code is later looked up under the lowercased address.
        val email = "Mail${System.nanoTime()}@example.org"
        val login = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        // This tap on view_bg2 is what leads to the email page.
        login.findViewById<View>(R.id.view_bg2).performClick()
        await("the email page") { login.findViewById<EditText>(R.id.et_mail) }.setText(email)
        login.findViewById<View>(R.id.tv_next).performClick()

        val code = await("the code page") { login.findViewById<EditText>(R.id.et_code) }
        // Typing the code is enough to move on; no further tap comes before the next activity is
        // awaited.
        code.setText(Store.lastCode(email.lowercase()))
        val next = await("the profile setup") { shadowOf(login).nextStartedActivity }
        assertEquals(ProfileSetupActivity::class.java.name, next.component?.className)
    }
}
