/*
 * Follows a call-button style choice from MainActivity's button, through CallStyleActivity's radio
 * buttons, into PreferenceStorage.callStyle. It then checks the Tech buttons in the main list, the
 * preview and TestActivity. The radio buttons map in order to stored values 0 to 4, and Default is
 * checked at first.
 */
package io.jalmezo.ui.callStyle

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import io.jalmezo.R
import io.jalmezo.data.db.AppDatabase
import io.jalmezo.data.db.AppliedThemeEntity
import io.jalmezo.data.model.CallStyle
import io.jalmezo.data.prefs.PreferenceStorage
import io.jalmezo.downloaded
import io.jalmezo.openPreview
import io.jalmezo.row
import io.jalmezo.theme
import io.jalmezo.ui.TestActivity
import io.jalmezo.ui.main.MainActivity
import io.jalmezo.useThemeStore
import io.jalmezo.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 11, pick the call-button style. */
@RunWith(RobolectricTestRunner::class)
class CallStyleJobsTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Drops the store path set by useThemeStore, so later tests fall back to the default store.
     */
    @After fun sampleStore() { System.clearProperty("firestore.store") }

    /**
     * Tech is recognised by the reject button's decline_tech drawable and by an accept button
     * width equal to the given dimension, which differs between list rows and full screens.
     */
    private fun assertTechButtons(root: View, acceptSize: Int) {
        assertEquals(R.drawable.decline_tech, shadowOf(root.findViewById<ImageView>(R.id.btnReject).drawable).createdFromResId)
        assertEquals(app.resources.getDimensionPixelSize(acceptSize), root.findViewById<View>(R.id.btnAccept).layoutParams.width)
    }

    @Test
    fun job11_pickedStyleIsStoredAndDrawnEverywhere() {
        val ocean = theme(tmp.root, "ocean")
        useThemeStore(tmp.root, ocean, theme(tmp.root, "lava"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(R.id.btnCallStyle).performClick()
        val started = shadowOf(main.get()).nextStartedActivity
        assertEquals(CallStyleActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(CallStyleActivity::class.java, started).setup().get()
        val styles = listOf(R.id.rbDefault, R.id.rbDefault1, R.id.rbDefault2, R.id.rbNeon, R.id.rbTech)
            .map { screen.findViewById<RadioButton>(it) }
        assertEquals(listOf(true, false, false, false, false), styles.map { it.isChecked })
        styles[1].performClick()
        assertTrue(CallStyle.fromValue(PreferenceStorage(app).callStyle) is CallStyle.Default1) // read back as picked
        styles[3].performClick()
        // Neon, the fourth button, is stored as 3.
        assertEquals(3, PreferenceStorage(app).callStyle)
        styles[4].performClick()
        assertEquals(listOf(false, false, false, false, true), styles.map { it.isChecked })
        assertEquals(4, PreferenceStorage(app).callStyle)

        // Pausing and resuming lets MainActivity take the new style; the list then holds the two
        // themes plus the ad.
        main.pause().resume()
        val list = main.get().findViewById<RecyclerView>(R.id.rvList)
        waitUntil { list.adapter!!.itemCount == 3 }
        // The rows are searched for one with a reject button, since not every row has one.
        val row = (0..2).map { list.row(it) }.first { it.findViewById<View>(R.id.btnReject) != null }
        assertTechButtons(row, R.dimen.adapter_size_accept_tech)

        val preview = openPreview(downloaded(ocean))
        // The preview builds its step fragment after setup, so the test waits for the reject
        // button.
        waitUntil { preview.findViewById<View>(R.id.btnReject) != null }
        assertTechButtons(preview.findViewById(R.id.container), R.dimen.size_accept_tech)

        // TestActivity shows the applied theme, so the tables are cleared and ocean becomes the
        // only applied row.
        AppDatabase.getInstance(app).apply { clearAllTables() }.appliedThemeDao().insert(AppliedThemeEntity("ocean", ocean))
        val call = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        assertTechButtons(call.window.decorView, R.dimen.size_accept_tech)
    }
}
