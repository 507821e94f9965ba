/*
 * Drives the theme setting end to end on a real MainActivity under Robolectric. An unknown stored
 * key must read as the follow-system night mode. The theme menu item opens a dialog fragment
 * tagged "dialog_theme_setting" that lists three choices with the stored one checked. Clicking a
 * choice stores its key, switches the activity's local night mode and removes the dialog.
 */
package io.jalmezo.ui.main

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate.*
import io.jalmezo.R
import io.jalmezo.data.db.AppDatabase
import io.jalmezo.data.prefs.PreferenceStorage
import io.jalmezo.waitUntil
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 3, app theme: menu -> dialog -> stored pick the activity follows. */
@RunWith(RobolectricTestRunner::class)
class AppThemeJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun job3_themeMenuListsChoicesStoresPickAndActivityFollows() {
        // Clearing the shared database first keeps rows left by other tests out of this activity's
        // first load.
        AppDatabase.getInstance(app).clearAllTables()
        PreferenceStorage(app).selectedTheme = "sepia" // a stale stored key: read as System
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(MODE_NIGHT_FOLLOW_SYSTEM, controller.get().delegate.localNightMode)

        shadowOf(controller.get()).clickMenuItem(R.id.menu_theme)
        waitUntil { controller.get().supportFragmentManager.findFragmentByTag("dialog_theme_setting") != null }
        val fragment = controller.get().supportFragmentManager.findFragmentByTag("dialog_theme_setting")
        val list = ((fragment as ThemeSettingDialogFragment).dialog as AlertDialog).listView
        // The list's adapter and checked position may fill in after the fragment is found, so the
        // test waits instead of asserting at once; position 2 is "System", the choice an unknown
        // stored key maps to.
        waitUntil { list.adapter.count == 3 && list.checkedItemPosition == 2 }
        assertEquals(listOf("Light", "Dark", "System"), (0..2).map { list.adapter.getItem(it).toString() })

        // Position 1 is "Dark", so the stored key must become "dark" and the local night mode
        // MODE_NIGHT_YES.
        list.performItemClick(null, 1, 1L)
        waitUntil { PreferenceStorage(app).selectedTheme == "dark" && controller.get().delegate.localNightMode == MODE_NIGHT_YES }
        // Once a choice is picked, the fragment is no longer added to the activity.
        assertTrue(!fragment.isAdded)
    }
}
