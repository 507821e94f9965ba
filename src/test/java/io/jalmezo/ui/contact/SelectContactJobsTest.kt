/*
 * Follows applying a theme to contacts, from the preview's contact button to
 * SelectContactActivity. That screen lists FakeContacts with their joined numbers, pre-checks
 * contacts that already have a theme, and filters by the search text. Its button saves the
 * preview's theme for every checked contact and then finishes. The button is shown only while at
 * least one contact is checked.
 */
package io.jalmezo.ui.contact

import android.content.ComponentName
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.jalmezo.FakeContacts.Person
import io.jalmezo.R
import io.jalmezo.data.db.AppDatabase
import io.jalmezo.data.db.ContactThemeEntity
import io.jalmezo.data.service.NotificationReceiverService
import io.jalmezo.downloaded
import io.jalmezo.extension.permissionsAppRequire
import io.jalmezo.openPreview
import io.jalmezo.row
import io.jalmezo.showsLetterAvatar
import io.jalmezo.theme
import io.jalmezo.useContacts
import io.jalmezo.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** Job 9, apply a theme to chosen contacts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelectContactJobsTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val dao = AppDatabase.getInstance(app).contactThemeDao()

    @Before fun clear() = AppDatabase.getInstance(app).clearAllTables()

    @Test
    fun job9_checkedContactsGetTheThemeAndScreenCloses() {
        useContacts(Person(1, "Anna", "111", "222"), Person(2, "Bob", "333"), Person(3, "Annie", "444"))
        val old = theme(tmp.root, "old")
        dao.insertAll(listOf(ContactThemeEntity(2, "Bob", null, "", old)))
        val ocean = downloaded(theme(tmp.root, "ocean"))
        // Grants overlay drawing, this app's notification listener and every required permission
        // before the preview opens.
        ShadowSettings.setCanDrawOverlays(true)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationReceiverService::class.java).flattenToString())
        shadowOf(app).grantPermissions(*permissionsAppRequire)

        val preview = openPreview(ocean)
        // The preview's step fragment appears after setup, so the test waits for its contact
        // button.
        waitUntil { preview.findViewById<View>(R.id.btnContact) != null }
        preview.findViewById<View>(R.id.btnContact).performClick()
        // The contact screen is started after the click has been handled, so the test waits for
        // the intent before taking it.
        waitUntil { shadowOf(preview).peekNextStartedActivity() != null }
        val started = shadowOf(preview).nextStartedActivity
        assertEquals(SelectContactActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(SelectContactActivity::class.java, started).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvContact)
        val fab = screen.findViewById<View>(R.id.fab)
        waitUntil { list.adapter!!.itemCount == 3 && fab.visibility == View.VISIBLE }
        // Anna's two numbers are joined with a comma and a space.
        assertEquals("111, 222", list.row(0).findViewById<TextView>(R.id.tvContactPhone).text)
        assertTrue(showsLetterAvatar(list.row(0).findViewById(R.id.ivContact), "A", 1))
        val bob = list.row(1).findViewById<CheckBox>(R.id.cbContact)
        // Bob starts checked because a contact-theme row for id 2 already exists.
        assertTrue(bob.isChecked)
        bob.performClick() // nothing checked: nothing to save
        waitUntil { fab.visibility != View.VISIBLE }
        bob.performClick()
        waitUntil { fab.visibility == View.VISIBLE }

        // The search text reaches the contacts query, where FakeContacts keeps names containing
        // it, ignoring case: Anna and Annie.
        screen.findViewById<EditText>(R.id.edSearch).setText("ann")
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals("Annie", list.row(1).findViewById<TextView>(R.id.tvContactName).text)
        // Anna is now checked, and Bob stays checked although he is filtered out.
        list.row(0).findViewById<CheckBox>(R.id.cbContact).performClick()
        fab.performClick()

        waitUntil { screen.isFinishing }
        // Bob's old theme is replaced by ocean and Anna gains it; Annie, never checked, gets no
        // row.
        assertEquals(mapOf(1L to ocean, 2L to ocean), dao.selectAll().associate { it.contactId to it.callTheme })
    }
}
