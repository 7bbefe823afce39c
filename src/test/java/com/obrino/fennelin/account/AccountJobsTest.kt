/*
 * Drives the account presenters that the login and settings screens use, against the local
 * backend, with test doubles acting as their views. LoginScreen and SettingsScreen implement the
 * view contracts by adding each callback's name and value to a synchronized list. The tests block
 * on that list until the expected name appears. Most tests first call register, which runs
 * pre-check, verification code and sign-up for a fresh number from newNumber. Lookups return the
 * earliest matching entry, so a test clears the list before repeating a flow whose callback names
 * are already recorded.
 */
package com.obrino.fennelin.account

import android.app.Application
import org.robolectric.annotation.Config
import org.junit.Before
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.mvp.contract.ISetLoginPwdContract
import com.obrino.fennelin.mvp.contract.MainContract
import com.obrino.fennelin.mvp.contract.MineContract
import com.obrino.fennelin.mvp.presenter.MainPresenter
import com.obrino.fennelin.mvp.presenter.MinePresenter
import com.obrino.fennelin.mvp.presenter.SetLoginPwdPresenter
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginParamModel
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.netmodule.model.newlogin.NewRegisterModel
import com.obrino.fennelin.netmodule.model.newlogin.NewVerificationSourceModel
import com.obrino.fennelin.netmodule.model.newlogin.PreCheckParamModel
import com.obrino.fennelin.netmodule.model.newlogin.PreCheckResultModel
import com.obrino.fennelin.netmodule.model.newlogin.SetLoginPwdParamModel
import com.obrino.fennelin.netmodule.model.other.UpdatePersonalInfoModel
import com.obrino.fennelin.netmodule.model.profile.PersonalConfigModel
import com.obrino.fennelin.netmodule.model.profile.UpdatePasswordModel
import com.obrino.fennelin.room.RoomTestBackend
import com.obrino.fennelin.room.RoomTestBackend.await
import com.obrino.fennelin.ui.activity.profile.GeneralActivity
import com.obrino.fennelin.ui.newlogin.NewLoginActivity
import com.obrino.fennelin.ui.newlogin.contract.INewLoginContract
import com.obrino.fennelin.ui.newlogin.contract.IRegisterContract
import com.obrino.fennelin.ui.newlogin.presenter.NewLoginPresenter
import com.obrino.fennelin.ui.newlogin.presenter.RegisterPresenter
import fennelin.api.call.v1.GenUserSigResponse
import fennelin.api.call.v1.QueryResponse
import fennelin.server.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Collections

/**
 * The account jobs through the login and settings code the screens use (NewLoginPresenter,
 * RegisterPresenter, SetLoginPwdPresenter, MainPresenter, MinePresenter, GeneralActivity), answered
 * by the local backend: sign up by phone and code, log in with a password, edit the profile,
 * change the password and log out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountJobsTest {

    @Before
    fun app() = AppUnderTest.prepare()

    companion object {
        // Counts the numbers newNumber has handed out across every test in the run. It sits in the
        // companion because JUnit builds a fresh instance for each test. profileEdit also builds
        // its custom ID from the current value, so that ID differs from test to test.
        private var phones = 0
    }

    /** Every screen callback, in the order it came. */
    private open class Screen(val activity: FragmentActivity) {
        /**
         * The list is wrapped for synchronization, and every scan below also holds its lock, so a
         * callback added during a search cannot disturb that search.
         */
        val calls: MutableList<Pair<String, Any?>> = Collections.synchronizedList(mutableListOf())
        fun record(name: String, value: Any? = null) { calls.add(name to value) }
        /**
         * Returns the value of the earliest call recorded under this name, cast unchecked to T.
         * await is handed a block that stays null until such a call exists. Calls are dropped only
         * by clear, so waiting twice for the same name without clearing returns the first value
         * again.
         */
        fun <T> wait(name: String): T {
            @Suppress("UNCHECKED_CAST")
            return await(name) { synchronized(calls) { calls.firstOrNull { it.first == name } } }.second as T
        }
        /**
         * Waits for whichever of the names was recorded first and returns the whole pair, so the
         * caller can see which outcome happened, as the wrong-password login does with "error"
         * against "login".
         */
        fun waitAny(vararg names: String): Pair<String, Any?> =
            await(names.joinToString()) { synchronized(calls) { calls.firstOrNull { it.first in names } } }
        fun clear() = calls.clear()
    }

    /**
     * One double serves all three login contracts, so register can hand the same screen to
     * NewLoginPresenter, RegisterPresenter and SetLoginPwdPresenter. Both
     * sendVerificationCodeSuccess overloads record "code". showError,
     * showErrorSendNotificationCode and setLoginPwdFailed all record "error", so an "error" entry
     * does not say which step failed.
     */
    private class LoginScreen(activity: FragmentActivity) : Screen(activity), INewLoginContract.View, IRegisterContract.View,
        ISetLoginPwdContract.View {
        override val lifecycleOwner: LifecycleOwner = activity
        override fun showError(msg: String) = record("error", msg)
        override fun loginSuccess(model: NewLoginResultModel) = record("login", model)
        override fun sendVerificationCodeSuccess(model: PreCheckResultModel, msgType: String) = record("code", msgType)
        override fun navigateToEnterPassword(model: PreCheckResultModel) = record("password", model)
        /**
         * Records the msgType, which the tests read to tell a sign-up ("register") from a code
         * login for a number already known ("login").
         */
        override fun navigateToRegister(model: PreCheckResultModel, msgType: String) = record("register", msgType)
        override fun navigateToProfileSet() = record("profileSet")
        override fun sendVerificationCodeSuccess() = record("code")
        override fun registerSuccess(model: NewLoginResultModel) = record("registered", model)
        override fun showErrorSendNotificationCode(msg: String) = record("error", msg)
        override fun setLoginPwdSuccess() = record("passwordSet")
        override fun setLoginPwdFailed(msg: String) = record("error", msg)
    }

    /**
     * Records only the message, error, update and user-info callbacks; the other MainContract and
     * MineContract callbacks do nothing because no test here waits on them. Both showError
     * overloads record under "error"; the resource-id overload stores an Int value.
     */
    private class SettingsScreen(activity: FragmentActivity) : Screen(activity), MainContract.View, MineContract.View {
        override val lifecycleOwner: LifecycleOwner = activity
        override fun obtainContext(): Context = activity
        override fun showMessage(message: String) = record("message", message)
        override fun showError(error: String?) = record("error", error)
        override fun showError(stringResId: Int) = record("error", stringResId)
        override fun showMessage(stringResId: Int) = record("message", stringResId)
        override fun updateUserInfoSuccess() = record("updated")
        override fun handleUserInfo(model: UserInfoModel) = record("info", model)
        override fun updatePersonalConfigSuccess() {}
        override fun getTrtcUserSigSuccess(value: GenUserSigResponse) {}
        override fun getTrtcUserSigFail(error: Throwable) {}
        override fun getTrtcUserListSuccess(value: QueryResponse) {}
        override fun getTrtcUserListFail(error: Throwable) {}
        override fun jump2CampusGroup() {}
        override fun jump2CircleDetail(postId: String) {}
        override fun jump2CircleExplore() {}
        override fun handleQrCodeUrl(url: String) {}
        override fun updateAddressesSuccess(type: Int, link: String) {}
        override fun getQrCodeAndLoopLinkOK(linkCombine: String) {}
        override fun handleGeneralSetting(model: PersonalConfigModel) {}
    }

    /**
     * A bare FragmentActivity taken through setup, so the presenters get a live lifecycle owner
     * and context.
     */
    private fun screenActivity(): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * For example, with phones becoming 1 and nanoTime % 90 equal to 13, the value is 4_100_000 +
     * 97 + 13 = 4_100_110, giving "64100110". The counter steps by 97 and a positive nanoTime adds
     * 0 to 89, so numbers from one run do not repeat.
     */
    private fun newNumber() = "6" + (4_100_000 + (++phones) * 97 + (System.nanoTime() % 90).toInt())

    /** Signs up a phone number as the login screens do: pre-check, code, register. */
    private fun register(screen: LoginScreen, number: String): NewLoginResultModel {
        // Country "1" with the number. The sign-up code for it is later read back from the backend
        // under "+1 <number>".
        NewLoginPresenter(screen).loginPreCheck(PreCheckParamModel("1", number, "", PreCheckParamModel.NEW_LOGIN_TYPE_PHONE), screen.activity)
        // A new number must lead to the register page with msgType "register".
        assertEquals("register", screen.wait<String>("register"))
        val presenter = RegisterPresenter(screen)
        // No number goes into this call; the code that register submits is whatever the backend
        // holds for "+1 <number>" once this succeeds.
        presenter.sendVerificationCode(NewVerificationSourceModel(NewVerificationSourceModel.TYPE_REGISTER), screen.activity, false)
        screen.wait<Any?>("code")
        // Store.lastCode reads the code the backend generated for that key, so the test can submit
        // it as a user would type it.
        presenter.register(NewRegisterModel(Store.lastCode("+1 $number"), null, null), screen.activity)
        return screen.wait("registered")
    }

    @Test
    fun signUpByPhoneCode_thenLogInWithThePasswordSet() {
        val screen = LoginScreen(screenActivity())
        val number = newNumber()
        val account = register(screen, number)
        // Checks that the sign-up left the new account's token in NetConstants.TOKEN before a
        // password is set on that account.
        assertEquals(account.token, NetConstants.TOKEN)

        // "secret-42" is the password the final login uses; the wrong-password attempt below must
        // fail against it.
        SetLoginPwdPresenter(screen).setLoginPwd(SetLoginPwdParamModel("secret-42"), screen.activity)
        screen.wait<Any?>("passwordSet")

        // Back at the login screen: the number is known and has a password now.
        screen.clear()
        // One presenter serves both login attempts below.
        val login = NewLoginPresenter(screen)
        login.loginPreCheck(PreCheckParamModel("1", number, "", PreCheckParamModel.NEW_LOGIN_TYPE_PHONE), screen.activity)
        val known = screen.wait<PreCheckResultModel>("password")
        assertTrue(known.registered)

        // Wrong password first: waitAny takes whichever callback arrives, and the assertion
        // requires the error rather than a login.
        login.newLogin(NewLoginParamModel(number, "wrong-one", null, null), screen.activity)
        val (wrong, _) = screen.waitAny("error", "login")
        assertEquals("error", wrong)

        // Cleared again so that the next "password" wait sees only the new pre-check, not the one
        // already recorded above.
        screen.clear()
        login.loginPreCheck(PreCheckParamModel("1", number, "", PreCheckParamModel.NEW_LOGIN_TYPE_PHONE), screen.activity)
        screen.wait<Any?>("password")
        login.newLogin(NewLoginParamModel(number, "secret-42", null, null), screen.activity)
        val again = screen.wait<NewLoginResultModel>("login")
        // The password login must land on the same account id that the sign-up returned.
        assertEquals(account.id, again.id)
    }

    @Test
    fun registeringAnAlreadyRegisteredNumberIsRefused() {
        val screen = LoginScreen(screenActivity())
        val number = newNumber()
        register(screen, number)

        // Cleared so the "register" wait below reads this pre-check's msgType, not the "register"
        // entry from the sign-up.
        screen.clear()
        NewLoginPresenter(screen).loginPreCheck(PreCheckParamModel("1", number, "", PreCheckParamModel.NEW_LOGIN_TYPE_PHONE), screen.activity)
        // Registered without a password: the code screen opens for a login, not a sign-up.
        assertEquals("login", screen.wait<String>("register"))
        // Asking for a sign-up code for a number that is already taken must end in an error.
        RegisterPresenter(screen).sendVerificationCode(NewVerificationSourceModel(NewVerificationSourceModel.TYPE_REGISTER), screen.activity, false)
        screen.wait<String>("error")
    }

    @Test
    fun profileEdit_isSavedAndReadBack() {
        val login = LoginScreen(screenActivity())
        register(login, newNumber())
        // Reuses the login activity, with the account register just created.
        val screen = SettingsScreen(login.activity)

        // Judging by the values read back: gender, nickname, an unset field, bio and custom ID.
        // The ID embeds phones, so it differs per test.
        MainPresenter(screen).updateProfile(UpdatePersonalInfoModel("Female", "Ada", null, "Maths and music", "ada_${phones}x"), false)
        screen.wait<Any?>("updated")
        MinePresenter(screen).getUserInfo()
        val info = screen.wait<UserInfoModel>("info")
        assertEquals("Ada", info.nickName)
        assertEquals("Maths and music", info.userBio)
        assertEquals("Female", info.gender)
        assertEquals("ada_${phones}x", info.customUserId)

        // An ID with characters the server does not take is refused and nothing changes.
        screen.clear()
        // Only the custom ID is set here, and it contains a space and "!".
        MainPresenter(screen).updateProfile(UpdatePersonalInfoModel(null, null, null, null, "no spaces!"), false)
        screen.wait<String>("error")
        MinePresenter(screen).getUserInfo()
        // The custom ID from the first save survives the refused update.
        assertEquals("ada_${phones}x", screen.wait<UserInfoModel>("info").customUserId)
    }

    @Test
    fun changePassword_needsTheCurrentOne() {
        val login = LoginScreen(screenActivity())
        register(login, newNumber())
        // Gives the account a current password, "first-pass", for the change below to check
        // against.
        SetLoginPwdPresenter(login).setLoginPwd(SetLoginPwdParamModel("first-pass"), login.activity)
        login.wait<Any?>("passwordSet")
        val screen = SettingsScreen(login.activity)
        val presenter = MinePresenter(screen)

        // Wrong current password: the presenter must report an error.
        presenter.updatePassword(UpdatePasswordModel(newPassword = "second-pass", password = "not-it"))
        screen.wait<String>("error")

        presenter.updatePassword(UpdatePasswordModel(newPassword = "second-pass", password = "first-pass"))
        // With the right current password the presenter sends a "message" callback, whose value
        // the test expects to be "1".
        assertEquals("1", screen.wait<String>("message"))
    }

    @Test
    fun logOut_fromGeneralSettings_endsTheSessionAndOpensLogin() {
        val login = LoginScreen(screenActivity())
        val account = register(login, newNumber())
        KVCacheManager.setLoginStatus(999)

        val general = Robolectric.buildActivity(GeneralActivity::class.java).setup().get()
        // Logout asks for confirmation in a DialogFragment. Idling the main looper runs the
        // pending fragment transaction, so findFragmentByTag("tag") finds the fragment and its
        // dialog exists.
        general.findViewById<TextView>(R.id.tv_logout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = general.supportFragmentManager.findFragmentByTag("tag") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Pressing the positive button must start NewLoginActivity; await retries the shadow until
        // a started intent appears.
        val opened = await("login screen") { shadowOf(general).nextStartedActivity }
        assertEquals(NewLoginActivity::class.java.name, opened.component?.className)
        assertFalse(KVCacheManager.isLogin())

        // The old token no longer works: the server answers the app's next call with an error.
        NetConstants.TOKEN = account.token
        val screen = SettingsScreen(login.activity)
        MinePresenter(screen).getUserInfo()
        screen.wait<String>("error")
    }
}
