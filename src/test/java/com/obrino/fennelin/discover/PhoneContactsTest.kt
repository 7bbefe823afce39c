/*
 * Robolectric tests of adding friends from the phone's contacts, with contacts served by a
 * provider registered under ContactsContract.AUTHORITY and READ_CONTACTS granted before each test.
 * One test finds the listed contact by its exact text, taps the invite button in its row and
 * checks the SMS intent, then searches by number on the search screen. The other opens the screen
 * once, destroys it, registers a provider holding a second contact and checks that a new screen
 * lists both. showing() finds views by text depth-first, and laidOut() is called first so list
 * rows exist to search.
 */
package com.obrino.fennelin.discover

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.activity.addphonecontact.AddPhoneContactActivity
import com.obrino.fennelin.discover.activity.addphonecontact.search.AddPhoneContactSearchActivity
import com.obrino.fennelin.im.screen.ImSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Adding friends from the phone's contacts: the device's contacts (a contacts provider holding
 * one contact) listed once the permission is granted, one invited by SMS, and found by the search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneContactsTest {

    /** The device's contacts app, with one phone number. */
    class DeviceContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the uri, selection, args and sort and returns one row; addRow fills the
         * projection's columns in order, name then number, and MatrixCursor throws unless the
         * projection has exactly two columns.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { addRow(arrayOf("Ravi Mobile", "+1 5550100")) }
        override fun getType(uri: Uri): String? = null
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The device's contacts app once a second number was added to it. */
    class MoreDeviceContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Same shape as DeviceContacts with a second row after the first, so the first contact is
         * still present once this provider is registered.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { addRow(arrayOf("Ravi Mobile", "+1 5550100")); addRow(arrayOf("Nia Home", "+1 5550111")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun setUp() {
        // ImSession starts first, then the provider and the permission, so every screen built in a
        // test reads contacts from DeviceContacts with READ_CONTACTS already held.
        ImSession.start()
        // The second test registers another provider under this same authority partway through.
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Depth-first: returns this view if it is a TextView whose text matches exactly, else the
     * first match among its children in order, else null; visibility is not checked.
     */
    private fun View.showing(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).showing(text) }.firstOrNull()
        else -> null
    }

    private fun View.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun deviceContacts_listedToInvite_andFoundBySearch() {
        ImSession.signIn(ImSession.signUp("Sana"))
        val screen = Robolectric.buildActivity(AddPhoneContactActivity::class.java).setup().get()
        val root = screen.window.decorView
        // Lays the whole window out on each try so the list binds rows, then looks for the
        // contact's name.
        val name = ImSession.await("the contact listed") { root.laidOut().showing("Ravi Mobile") }

        // Not on the app: its row invites the number by SMS.
        (name.parent as View).findViewById<View>(R.id.mBtnUnregisterAdd).performClick()
        val sms = ImSession.started(screen)
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // An SMS intent whose smsto URI holds the stored number unchanged, space included.
        assertEquals("smsto:+1 5550100", sms.data.toString())

        screen.findViewById<View>(R.id.mEtSearch).performClick()
        val search = Robolectric.buildActivity(AddPhoneContactSearchActivity::class.java, ImSession.started(screen)).setup().get()
        // Searches by digits only, without the country code or the space, and the next lines
        // expect exactly one match.
        search.findViewById<EditText>(R.id.et_search).setText("5550100")
        val list = search.findViewById<RecyclerView>(R.id.recycler_view)
        ImSession.await("the contact found") { list.adapter?.itemCount?.takeIf { it == 1 } }
    }

    @Test
    fun contactAddedToTheDevice_isListedBesideTheCachedOnes() {
        ImSession.signIn(ImSession.signUp("Tari"))
        // Kept as a controller so the first screen can be destroyed before the device's contacts
        // change.
        val first = Robolectric.buildActivity(AddPhoneContactActivity::class.java).setup()
        ImSession.await("the contact listed") { first.get().window.decorView.laidOut().showing("Ravi Mobile") }
        first.pause().stop().destroy()

        // Registers the two-contact provider under the same authority, after the first screen is
        // gone.
        Robolectric.setupContentProvider(MoreDeviceContacts::class.java, ContactsContract.AUTHORITY)
        val screen = Robolectric.buildActivity(AddPhoneContactActivity::class.java).setup().get()
        val root = screen.window.decorView
        ImSession.await("the new contact listed") { root.laidOut().showing("Nia Home") }
        // The first contact must still be listed beside the one added to the provider.
        assertNotNull(root.showing("Ravi Mobile"))
    }
}
