/*
 * Drives the account security screens under Robolectric against the local backend, acting for an
 * account made by RoomTestBackend.signUp. Each flow starts MineShellActivity on its account
 * security page and clicks a row. It then builds the activity that the click started from the
 * shadow's next started intent. Results of screens opened for a result are handed back by hand
 * with receiveResult. Verification codes are read from the backend's Store under the key the
 * screens send to, an email address or "+<code> <number>", and typed in. Dialog steps need the
 * main looper idled before the latest MaterialDialog can be confirmed.
 */
package com.obrino.fennelin.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.im.screen.ImSession
import com.obrino.fennelin.me.AccountDeleteActivity
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.room.RoomTestBackend
import com.obrino.fennelin.room.RoomTestBackend.actAs
import com.obrino.fennelin.room.RoomTestBackend.await
import com.obrino.fennelin.ui.activity.login.CountryCodeChooseActivity
import com.obrino.fennelin.ui.activity.login.CountrySearchActivity
import com.obrino.fennelin.ui.activity.profile.LinkInfoActivity
import com.obrino.fennelin.ui.activity.profile.MineShellActivity
import com.obrino.fennelin.ui.fragment.mine.LinkPhoneThirdFragment
import com.obrino.fennelin.ui.fragment.mine.SetLoginPasswordActivity
import com.obrino.fennelin.ui.activity.profile.ResetPasswordActivity
import com.obrino.fennelin.ui.newlogin.NewLoginActivity
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Account security from the settings screens against the local backend: setting and then changing
 * the login password (SetLoginPasswordActivity, ResetPasswordActivity), linking an email
 * (AccountSecurityFragment, LinkEmailFragment, LinkPhoneSecondFragment, LinkPhoneThirdFragment),
 * then, with the email verified, a phone whose country code is found through
 * CountryCodeChooseActivity and CountrySearchActivity (LinkPhoneFirstFragment); deleting the
 * account with a reason (AccountDeleteActivity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSecurityScreensTest {

    @Before
    fun app() {
        AppUnderTest.prepare()
        AppUnderTest.withAssets()
    }

    /**
     * Fetches the current user in a blocking call and stores it in KVCacheManager, so screens
     * opened afterwards see the account's present email and phone. The !! calls throw, failing the
     * test, if the response or its data is null.
     */
    private fun refreshUserInfo() = KVCacheManager.updateUserInfo(ApiNetManager.getUserInfo().blockingFirst()!!.data!!)

    /** Opens the link screen that a tap on [row] of the account security page starts. */
    private fun openFromSecurity(row: Int): LinkInfoActivity {
        // The "app_data" extra with TYPE_ACCOUNT_SECURITY opens MineShellActivity on the account
        // security page.
        val security = Robolectric.buildActivity(MineShellActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MineShellActivity::class.java)
                .putExtra("app_data", MineShellActivity.TYPE_ACCOUNT_SECURITY)).setup().get()
        security.findViewById<TextView>(row).performClick()
        // Under Robolectric the row's click only queues an intent on the shadow; building
        // LinkInfoActivity from that intent is what opens the screen.
        return Robolectric.buildActivity(LinkInfoActivity::class.java, shadowOf(security).nextStartedActivity).setup().get()
    }

    /**
     * The current page is the first fragment in the NavHostFragment's child manager. It is null
     * before any page is added, which lets await retry on it.
     */
    private fun page(screen: LinkInfoActivity): Fragment? =
        (screen.supportFragmentManager.findFragmentById(R.id.fl_nav_container) as NavHostFragment)
            .childFragmentManager.fragments.firstOrNull()

    /**
     * Idling the main looper lets the dialog that the previous click posted appear. The cast fails
     * the test if the latest dialog is not a MaterialDialog.
     */
    private fun confirm() {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
    }

    /** The code page: types the code the server sent to [target] and waits for the result page. */
    private fun enterCode(screen: LinkInfoActivity, target: String): LinkPhoneThirdFragment {
        // Retries until the current page has an et_code field, meaning navigation has reached the
        // code page.
        val code = await("the code page") { page(screen)?.view?.findViewById<EditText>(R.id.et_code) }
        // target must match the backend's key for the code: the raw email address, or "+44
        // <number>" for a phone.
        code.setText(Store.lastCode(target))
        page(screen)!!.requireView().findViewById<View>(R.id.bt_verification).performClick()
        // Returns only once the current page is a LinkPhoneThirdFragment, which is expected for
        // the email flow as well as the phone flow.
        return await("the result page") { page(screen) as? LinkPhoneThirdFragment }
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // at a fixed 1080 by 1920 first. Without that, findViewHolderForAdapterPosition returns
        // null and the !! throws.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Picks a country as the phone page does: the chooser, then its search. */
    private fun chooseCountry(from: FragmentActivity, query: String) {
        // Takes the intent the phone page started for a result; the assertion fails if the
        // area-code click started anything other than the country chooser.
        val toChooser = shadowOf(from).nextStartedActivityForResult
        assertEquals(CountryCodeChooseActivity::class.java.name, toChooser.intent.component?.className)
        val chooser = Robolectric.buildActivity(CountryCodeChooseActivity::class.java, toChooser.intent).setup().get()
        chooser.findViewById<View>(R.id.et_search).performClick()
        val toSearch = shadowOf(chooser).nextStartedActivityForResult
        val search = Robolectric.buildActivity(CountrySearchActivity::class.java, toSearch.intent).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the search screen's adapter is set, so the query is typed into a loaded
        // list.
        await("the country list") { search.adapter }
        search.findViewById<EditText>(R.id.et_search).setText(query)
        // The typed query filters the list; row 0, the first match, is then picked.
        await("matches") { if ((list.adapter?.itemCount ?: 0) > 0) true else null }
        clickRow(list, 0)
        // Results go back innermost first: the search's result to the chooser, then the chooser's
        // result to the phone page.
        shadowOf(chooser).receiveResult(toSearch.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        shadowOf(from).receiveResult(toChooser.intent, Activity.RESULT_OK, shadowOf(chooser).resultIntent)
    }

    @Test
    fun setThePassword_thenChangeIt_fromAccountSecurity() {
        val me = RoomTestBackend.signUp()
        actAs(me)
        // Stores a login result carrying the account's token and id, and marks no password set, so
        // the row starts as "set login password".
        KVCacheManager.saveLoginResult(NewLoginResultModel("", "", "", me.token, me.id, me.token))
        KVCacheManager.setPasswordStatus(false)
        val security = Robolectric.buildActivity(MineShellActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MineShellActivity::class.java)
                .putExtra("app_data", MineShellActivity.TYPE_ACCOUNT_SECURITY)).setup().get()
        val row = security.findViewById<TextView>(R.id.tv_change_pwd)
        assertEquals(security.getString(R.string.set_login_pwd), row.text.toString())
        row.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val toSet = shadowOf(security).nextStartedActivityForResult
        val set = Robolectric.buildActivity(SetLoginPasswordActivity::class.java, toSet.intent).setup().get()
        // Both fields on the set screen get the same "first-pass".
        set.findViewById<EditText>(R.id.et_old_pwd).setText("first-pass")
        set.findViewById<EditText>(R.id.et_new_pwd).setText("first-pass")
        set.findViewById<View>(R.id.tv_submit).performClick()
        // The set screen finishing is taken as the password being accepted. Its result code and
        // intent are then forwarded to the security page, which must relabel the row.
        await("password set") { if (set.isFinishing) true else null }
        shadowOf(security).receiveResult(toSet.intent, shadowOf(set).resultCode, shadowOf(set).resultIntent)
        assertEquals(security.getString(R.string.change_login_password), row.text.toString())

        // The row now changes the password; the server checks the current one.
        Thread.sleep(850)
        // Drops the intents queued so far, so nextStartedActivity returns the one this second
        // click starts.
        shadowOf(security).clearNextStartedActivities()
        row.performClick()
        val change = Robolectric.buildActivity(ResetPasswordActivity::class.java, shadowOf(security).nextStartedActivity).setup().get()
        change.findViewById<EditText>(R.id.et_old_pwd).setText("first-pass")
        change.findViewById<EditText>(R.id.et_new_pwd).setText("second-pass")
        change.findViewById<EditText>(R.id.et_repeat_pwd).setText("second-pass")
        change.findViewById<View>(R.id.tv_submit).performClick()
        // A successful change ends at the login screen, so the test waits for that intent rather
        // than a result.
        val toLogin = await("back to the login") { shadowOf(change).nextStartedActivity }
        assertEquals(NewLoginActivity::class.java.name, toLogin.component?.className)
    }

    @Test
    fun accountSecurity_showsAMissingEmailAsUnverified() {
        // A new account, signed up by phone, has no email yet.
        actAs(RoomTestBackend.signUp())
        // Loads the new account's server-side info into the cache before the page reads it.
        refreshUserInfo()
        val security = Robolectric.buildActivity(MineShellActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MineShellActivity::class.java)
                .putExtra("app_data", MineShellActivity.TYPE_ACCOUNT_SECURITY)).setup().get()
        assertEquals("Unverified", security.findViewById<TextView>(R.id.tv_email_verify).text.toString())
    }

    @Test
    fun linkEmail_thenPhone_fromAccountSecurity() {
        actAs(RoomTestBackend.signUp())
        refreshUserInfo()

        // nanoTime makes the address new each time the test runs.
        val email = "link${System.nanoTime()}@example.org"
        val mail = openFromSecurity(R.id.tv_linked_email)
        val first = await("the email page") { page(mail)?.view }
        first.findViewById<EditText>(R.id.et_email).setText(email)
        first.findViewById<View>(R.id.bt_next).performClick()
        // The Next button raises a confirmation dialog; the code page is awaited only after it is
        // accepted.
        confirm()
        assertEquals(email, enterCode(mail, email).requireView().findViewById<TextView>(R.id.tv_text).text.toString())
        // The cache holds the new email without a refreshUserInfo call, so the link flow itself
        // updated it.
        assertEquals(email, KVCacheManager.getUserInfo().email)

        // With the email verified, the phone row opens the phone pages.
        val number = "7700" + (System.nanoTime() % 900000 + 100000)
        val phone = openFromSecurity(R.id.tv_linked_phone)
        val entry = await("the phone page") { page(phone)?.view }
        entry.findViewById<View>(R.id.et_phone_area).performClick()
        // "Kingdom" goes into the country search, and the first match must set the area code to
        // +44.
        chooseCountry(phone, "Kingdom")
        assertEquals("+44", entry.findViewById<TextView>(R.id.et_phone_area).text.toString())
        entry.findViewById<EditText>(R.id.et_phone).setText(number)
        entry.findViewById<View>(R.id.next_button).performClick()
        confirm()
        enterCode(phone, "+44 $number")
        // Unlike the email, the phone is checked only after a fresh fetch into the cache.
        refreshUserInfo()
        assertEquals(number, KVCacheManager.getUserInfo().phone)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun deleteAccount_fromAccountSecurity_withAReason() {
        val me = RoomTestBackend.signUp()
        actAs(me)
        val security = Robolectric.buildActivity(MineShellActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MineShellActivity::class.java)
                .putExtra("app_data", MineShellActivity.TYPE_ACCOUNT_SECURITY)).setup().get()
        security.findViewById<View>(R.id.tvDeleteAccount).performClick()
        val delete = Robolectric.buildActivity(AccountDeleteActivity::class.java, shadowOf(security).nextStartedActivity).setup().get()
        val reasons = delete.findViewById<RecyclerView>(R.id.rvReason)
        // Waits until the reasons from the server fill the adapter.
        await("the reasons") { if ((reasons.adapter?.itemCount ?: 0) > 0) true else null }
        // Every reason the server sent is a row of its own, one under another.
        ImSession.shot(delete, "account-delete-reasons")
        // Each item has a laid-out child, so none is left off screen. The fifth child's bottom
        // equals the list's height, so the list ends at that row. getChildAt(4) needs at least
        // five rows.
        assertEquals(reasons.adapter!!.itemCount, reasons.childCount)
        assertEquals(reasons.height, reasons.getChildAt(4).bottom)
        clickRow(reasons, 0)
        delete.findViewById<EditText>(R.id.etContent).setText("moving on")
        // Reflection writes ClickUtils's private lastClickTime far in the past. Long.MIN_VALUE / 2
        // keeps a current time minus it in range: now plus 2^62 still fits in a Long, while now
        // minus Long.MIN_VALUE would overflow to a negative value.
        ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(ClickUtils, Long.MIN_VALUE / 2)
        delete.findViewById<View>(R.id.tvSubmit).performClick()
        // The submission must be confirmed in a MaterialDialog before the account is deleted.
        confirm()
        val toLogin = await("back to the login") { shadowOf(delete).nextStartedActivity }
        assertEquals(NewLoginActivity::class.java.name, toLogin.component?.className)

        // The account is gone: its token is no longer taken.
        actAs(me)
        // runCatching turns a failed call into isSuccess false; null data counts as a failure too,
        // since the !! throws.
        assertEquals(false, runCatching { ApiNetManager.getUserInfo().blockingFirst()!!.data!! }.isSuccess)
    }
}
