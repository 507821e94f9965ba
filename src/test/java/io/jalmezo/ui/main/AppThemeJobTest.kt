package io.jalmezo.ui.main

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate.*
import io.jalmezo.R
import io.jalmezo.data.db.AppDatabase
import io.jalmezo.data.domain.theme.*
import io.jalmezo.data.model.Theme
import io.jalmezo.data.prefs.PreferenceStorage
import io.jalmezo.data.result.Result
import io.jalmezo.ui.theme.ThemedActivityDelegateImpl
import io.jalmezo.waitUntil
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 3, app theme: menu -> dialog -> stored pick the activity follows; the theme use cases. */
@RunWith(RobolectricTestRunner::class)
class AppThemeJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun job3_themeMenuListsChoicesStoresPickAndActivityFollows() {
        AppDatabase.getInstance(app).clearAllTables()
        PreferenceStorage(app).selectedTheme = "sepia" // a stale stored key: read as System
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(MODE_NIGHT_FOLLOW_SYSTEM, controller.get().delegate.localNightMode)

        shadowOf(controller.get()).clickMenuItem(R.id.menu_theme)
        waitUntil { controller.get().supportFragmentManager.findFragmentByTag("dialog_theme_setting") != null }
        val fragment = controller.get().supportFragmentManager.findFragmentByTag("dialog_theme_setting")
        val list = ((fragment as ThemeSettingDialogFragment).dialog as AlertDialog).listView
        waitUntil { list.adapter.count == 3 && list.checkedItemPosition == 2 }
        assertEquals(listOf("Light", "Dark", "System"), (0..2).map { list.adapter.getItem(it).toString() })

        list.performItemClick(null, 1, 1L)
        waitUntil { PreferenceStorage(app).selectedTheme == "dark" && controller.get().delegate.localNightMode == MODE_NIGHT_YES }
        assertTrue(!fragment.isAdded)
    }

    @Test
    fun job3_themeUseCasesStoreObserveAndFallBackOnStaleKey() {
        val prefs = PreferenceStorage(app)
        assertEquals(Result.Success(listOf(Theme.LIGHT, Theme.DARK, Theme.SYSTEM)), GetAvailableThemesUseCase().executeNow(Unit))
        assertEquals(Result.Success(Theme.LIGHT), GetThemeUseCase(prefs).executeNow(Unit))
        val delegate = ThemedActivityDelegateImpl(ObserveThemeModeUseCase(prefs), GetThemeUseCase(prefs))
        val seen = mutableListOf<Theme>()
        delegate.theme.observeForever { seen += it }

        SetThemeUseCase(PreferenceStorage(app))(Theme.DARK)
        waitUntil { seen.lastOrNull() == Theme.DARK }
        assertEquals(Theme.DARK, delegate.currentTheme)

        prefs.selectedTheme = "sepia"
        assertTrue(GetThemeUseCase(prefs).executeNow(Unit) is Result.Error)
        assertEquals(Theme.SYSTEM, delegate.currentTheme)
        waitUntil { seen.last() == Theme.SYSTEM }
    }
}
