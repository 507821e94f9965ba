package io.jalmezo

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import io.jalmezo.data.DestFileRepository
import io.jalmezo.data.model.CallTheme
import io.jalmezo.data.prefs.PreferenceStorage
import io.jalmezo.ui.main.CallThemeAdapter
import io.jalmezo.ui.main.MainActivity
import io.jalmezo.ui.main.MainViewModel
import io.jalmezo.ui.preview.PreviewActivity
import java.io.File
import java.net.URI
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/**
 * Runs the main looper until the condition holds, letting work on other threads (Room, IO
 * coroutines, downloads) finish; fails after five seconds.
 */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        Thread.sleep(10)
    }
}

/**
 * Writes a Firestore stand-in store holding these themes and points the stand-in at it.
 */
fun useThemeStore(dir: File, vararg themes: CallTheme): File {
    val docs = themes.joinToString(",") {
        """"${it.id}":{"name":"${it.name}","videoUrl":"${it.videoUrl}","videoCoverUrl":"${it.videoCoverUrl}",""" +
            """"is_locked":${it.isLocked},"is_published":${it.isPublished}}"""
    }
    val store = File(dir, "store.json").apply { writeText("""{"themes":{$docs}}""") }
    System.setProperty("firestore.store", store.path)
    return store
}

/**
 * A theme whose video is a file of the given bytes under dir.
 */
fun theme(dir: File, id: String, locked: Boolean = false, published: Boolean = true, bytes: Int = 2048): CallTheme {
    val video = File(dir, "$id.mp4").apply { writeBytes(ByteArray(bytes) { it.toByte() }) }
    return CallTheme(id, id.replaceFirstChar { it.uppercase() }, video.toURI().toString(), "", locked, published)
}

/**
 * Puts the theme's video at its file under the app's files dir, as a download does, and (if
 * marked) stores it as downloaded.
 */
fun downloaded(theme: CallTheme, marked: Boolean = true): CallTheme {
    val app = RuntimeEnvironment.getApplication()
    File(URI(theme.videoUrl)).copyTo(videoFile(theme), true)
    if (marked) PreferenceStorage(app).updateDownloadTheme(theme.id, true)
    return theme
}

/** Where the theme's video is downloaded to, in dir. */
fun videoFile(theme: CallTheme, dir: File = RuntimeEnvironment.getApplication().filesDir): File =
    DestFileRepository(dir).destFileFromUrl(theme.videoUrl)

/** Starts PreviewActivity for the theme as PreviewActivity.start does. */
fun previewController(theme: CallTheme): ActivityController<PreviewActivity> {
    val intent = Intent(RuntimeEnvironment.getApplication(), PreviewActivity::class.java)
        .putExtra("extra_call_theme", theme)
    return Robolectric.buildActivity(PreviewActivity::class.java, intent).setup()
}

fun openPreview(theme: CallTheme): PreviewActivity = previewController(theme).get()

/** The fragment shown in the preview's step container. */
fun step(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.container)

/** The laid-out row of MainActivity's list that shows the theme with this id, or null. */
fun themeRow(activity: MainActivity, id: String): View? {
    val list = activity.findViewById<RecyclerView>(R.id.rvList)
    val adapter = list.adapter as CallThemeAdapter
    val themes = ViewModelProvider(activity).get(MainViewModel::class.java).themes.value ?: return null
    val ad = (0 until adapter.itemCount).firstOrNull { adapter.isAdsPosition(it) } ?: return null
    val i = themes.indexOfFirst { it.id == id }
    return list.findViewHolderForAdapterPosition(if (i >= ad) i + 1 else i)?.itemView
}

/**
 * A contacts provider for tests, serving `people`: Contacts (the LIKE argument filters names),
 * Phone numbers by contact id, and PhoneLookup by number.
 */
class FakeContacts : ContentProvider() {
    class Person(val id: Long, val name: String, vararg val numbers: String)

    var people = listOf<Person>()

    override fun query(uri: Uri, p: Array<String>?, s: String?, args: Array<String>?, o: String?) =
        when (uri.pathSegments[0]) {
            "contacts" -> MatrixCursor(arrayOf("_id", "lookup", "photo_thumb_uri", "display_name")).apply {
                people.filter { it.name.contains(args!![0].trim('%'), true) }
                    .forEach { addRow(arrayOf(it.id, "key${it.id}", null, it.name)) }
            }
            "phone_lookup" -> MatrixCursor(arrayOf("_id", "display_name", "photo_thumb_uri")).apply {
                people.filter { uri.lastPathSegment in it.numbers }.forEach { addRow(arrayOf(it.id, it.name, null)) }
            }
            else -> MatrixCursor(arrayOf("data1")).apply {
                people.filter { "${it.id}" == args!![0] }.flatMap { it.numbers.asList() }.forEach { addRow(arrayOf(it)) }
            }
        }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

/** Registers a FakeContacts holding these people as the contacts provider. */
fun useContacts(vararg people: FakeContacts.Person): FakeContacts =
    Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)
        .also { it.people = people.toList() }

/** Lays the list out on a tall screen and returns the row view at position i. */
fun RecyclerView.row(i: Int): View {
    measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 8000)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** Whether ExoPlayer's release() has run on this player (its private flag). */
fun released(player: Player?): Boolean = ReflectionHelpers.getField(player, "playerReleased")

/** Whether the player of this view, not released, was started, set to play, on the theme's video. */
fun plays(view: PlayerView, theme: CallTheme): Boolean = view.player!!.playWhenReady && !released(view.player) &&
    view.player!!.currentMediaItem?.playbackProperties?.uri ==
    Uri.fromFile(videoFile(theme))

/**
 * Whether the image view, laid out at its own size and drawn (native graphics), shows the round
 * avatar of this letter in the colour ColorGenerator.MATERIAL gives the key.
 */
fun showsLetterAvatar(view: ImageView, letter: String, key: Long): Boolean {
    val (w, h) = view.layoutParams.width to view.layoutParams.height
    view.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
    view.layout(0, 0, w, h)
    fun drawn(draw: (Canvas) -> Unit) = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
    val avatar = TextDrawable.builder().buildRound(letter, ColorGenerator.MATERIAL.getColor(key)).apply { setBounds(0, 0, w, h) }
    return drawn(view::draw).sameAs(drawn(avatar::draw))
}
