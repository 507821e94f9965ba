/*
 * Robolectric test of app start. It checks the Application class and its planted crash-reporting
 * Timber tree, then builds MainActivity and compares the main list with the view model's themes.
 * Finally it waits until every cover image shows a bitmap and matches each one against its cover
 * file.
 */
package io.jalmezo

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import io.jalmezo.ui.main.MainActivity
import io.jalmezo.ui.main.MainViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import timber.log.Timber

/**
 * Job 1, app start: the manifest's Application, then its launcher activity, fed by the store that
 * `firestore.store` names (the sample store in stubs/ by default), each theme showing its cover.
 * Also the README's start command, which prints what the first screen lists.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun job1_appStartsPlantsLoggerAndShowsMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CallApplication)
        assertTrue(Timber.forest().any { it is CallApplication.CrashReportingTree })

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling the main looper runs the posted work, so the view model's themes and the adapter
        // are filled before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.rvList)
        val themes = ViewModelProvider(activity).get(MainViewModel::class.java).themes.value!!
        println("Main screen lists ${list.adapter!!.itemCount} rows: one ad and these themes:")
        themes.forEach { println("  ${it.name}${if (it.isLocked) " (locked)" else ""}") }
        // The one extra row is the ad, so three themes give four adapter items.
        assertEquals(themes.size + 1, list.adapter!!.itemCount)

        list.row(0) // lays every row out
        // The first theme's preview image is added at the end, which is why themes[0] is appended
        // before zipping.
        val covers = themes.map { themeRow(activity, it.id)!!.findViewById<ImageView>(R.id.ivVideoCover) } +
            openPreview(themes[0]).findViewById<ImageView>(R.id.ivPreview)
        waitUntil { covers.all { it.drawable is BitmapDrawable } }
        (themes + themes[0]).zip(covers).forEach { (theme, view) ->
            val png = File(theme.videoCoverUrl).inputStream().use(BitmapFactory::decodeStream)
            val shown = (view.drawable as BitmapDrawable).bitmap
            // Only one pixel is compared: the file's top-left pixel against the centre pixel of
            // the displayed bitmap, whatever size the view scaled it to.
            assertEquals(png.getPixel(0, 0), shown.getPixel(shown.width / 2, shown.height / 2))
        }
    }
}
