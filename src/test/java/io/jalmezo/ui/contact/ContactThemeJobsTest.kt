/*
 * Tests ContactThemeActivity, reached from MainActivity's contact-theme button and listing rows of
 * the contact-theme table. One toolbar item switches between Edit and Delete. Edit shows a
 * checkbox on every row. Delete removes the checked rows, or shows a toast when none is checked,
 * then returns to Edit. Back leaves edit mode before it closes the screen.
 */
package io.jalmezo.ui.contact

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import io.jalmezo.R
import io.jalmezo.data.db.AppDatabase
import io.jalmezo.data.db.ContactThemeEntity
import io.jalmezo.data.model.CallTheme
import io.jalmezo.row
import io.jalmezo.showsLetterAvatar
import io.jalmezo.theme
import io.jalmezo.ui.main.MainActivity
import io.jalmezo.ui.preview.PreviewActivity
import io.jalmezo.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast

/** Job 10, manage the stored contact themes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactThemeJobsTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val dao = AppDatabase.getInstance(app).contactThemeDao()

    /**
     * Each test starts from empty tables, so only its own rows are listed.
     */
    @Before fun clear() = AppDatabase.getInstance(app).clearAllTables()

    /**
     * Opens the screen as a user does, and checks that the button started ContactThemeActivity
     * before building it from that intent.
     */
    private fun open(): ContactThemeActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btnContactTheme).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ContactThemeActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(ContactThemeActivity::class.java, started).setup().get()
    }

    /**
     * The single toolbar action, whose title shows the current mode.
     */
    private fun ContactThemeActivity.menu() = findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_action)

    @Test
    fun job10_editCheckAndDeleteContactThemes() {
        val ocean = theme(tmp.root, "ocean")
        dao.insertAll(listOf(ContactThemeEntity(1, "Anna", null, "", ocean), ContactThemeEntity(2, "Bob", null, "", theme(tmp.root, "lava"))))
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.rvList)
        // The rows arrive after setup, so the test waits for both.
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvEmpty).visibility)

        // Tapping a row's theme image starts PreviewActivity with that row's theme as the extra.
        list.row(0).findViewById<View>(R.id.ivTheme).performClick()
        val preview = shadowOf(screen).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(ocean, preview.getParcelableExtra<CallTheme>("extra_call_theme"))

        shadowOf(screen).clickMenuItem(R.id.menu_action) // Edit
        waitUntil { screen.menu().title == "Delete" }
        assertEquals(View.VISIBLE, list.row(1).findViewById<View>(R.id.cbContact).visibility)
        shadowOf(screen).clickMenuItem(R.id.menu_action) // nothing checked
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please check on contact theme which you want to delete.", ShadowToast.getTextOfLatestToast())
        // The empty Delete removed nothing.
        assertEquals(2, dao.count())

        list.row(0).findViewById<CheckBox>(R.id.cbContact).performClick()
        // With Anna checked, Delete removes her row, leaves Bob alone, and switches the menu back
        // to Edit.
        shadowOf(screen).clickMenuItem(R.id.menu_action)
        waitUntil { list.adapter!!.itemCount == 1 && screen.menu().title == "Edit" }
        assertEquals("Bob", list.row(0).findViewById<TextView>(R.id.tvContactName).text)
        // Bob's avatar uses his initial and contact id 2 as the colour key.
        assertTrue(showsLetterAvatar(list.row(0).findViewById(R.id.ivContact), "B", 2))
        // After the delete, rows show no checkbox again.
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.cbContact).visibility)
        assertEquals(listOf(2L), dao.selectAll().map { it.contactId })

        (list.adapter as ContactThemeAdapter).swap(listOf(ContactThemeEntity(3, "Carl", null, "", null)))
        assertFalse(list.row(0).findViewById<View>(R.id.ivTheme).hasOnClickListeners()) // not Bob's theme
    }

    @Test
    fun job10_noThemesShowsEmptyTextAndBackLeavesEditModeFirst() {
        val screen = open()
        // With no rows, the empty text becomes visible.
        waitUntil { screen.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
        shadowOf(screen).clickMenuItem(R.id.menu_action)
        waitUntil { screen.menu().title == "Delete" }
        // The first back only leaves edit mode; the second finishes the activity.
        screen.onBackPressed()
        waitUntil { screen.menu().title == "Edit" }
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        waitUntil { screen.isFinishing }
    }
}
