package io.jalmezo

import android.os.Looper
import io.jalmezo.data.model.CallTheme
import java.io.File
import org.robolectric.Shadows.shadowOf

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
