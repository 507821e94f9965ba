/*
 * Checks the download step through DownloadFragment, its view model and DownloadThemeUseCase
 * against a local HttpServer. The server sends a 65536-byte body: `early` bytes at once, and the
 * rest only after `gate` opens. It can also hold each response before its headers until `headers`
 * opens. These latches stop a download at a known percent. The @Before delegate makes each
 * LiveData post from a worker wait until the main thread has run it. tearDown opens both latches
 * before stopping the server, so no handler thread stays blocked, and restores the default
 * executor.
 */
package io.jalmezo.ui.preview

import android.os.Handler
import android.os.Looper
import android.widget.*
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.core.widget.doAfterTextChanged
import com.sun.net.httpserver.HttpServer
import io.jalmezo.*
import io.jalmezo.data.DestFileRepository
import io.jalmezo.data.domain.download.DownloadThemeUseCase
import io.jalmezo.data.model.CallTheme
import io.jalmezo.data.prefs.PreferenceStorage
import io.jalmezo.data.result.Result
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.*
import org.junit.Assert.*
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*

/** Job 7: DownloadFragment, DownloadViewModel, DownloadThemeUseCase. */
@RunWith(RobolectricTestRunner::class)
class DownloadJobTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceStorage(app)
    // Each byte follows its index, so a file with lost, doubled or shifted bytes fails the array
    // comparison.
    private val bytes = ByteArray(65536) { it.toByte() }
    private val gate = CountDownLatch(1)
    /** Bytes sent before [gate] opens. */
    @Volatile private var early = 32768
    /** Responses wait here before their headers. */
    @Volatile private var headers = CountDownLatch(0)
    /** Serves [bytes] over HTTP, each request on its own thread: [early] bytes at once, the rest once [gate] opens. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Every path is served the same body, so the served theme's file name does not matter.
        createContext("/") { ex ->
            headers.await(30, SECONDS)
            // The length is declared up front so the client can compute a percent; each await
            // gives up after 30 seconds, so a failing test cannot hang the handler.
            ex.sendResponseHeaders(200, 65536)
            // With early at 32768 the client receives half the body, 50 %, and then waits for the
            // gate.
            ex.responseBody.use { it.write(bytes, 0, early); it.flush(); gate.await(30, SECONDS); it.write(bytes, early, 65536 - early) }
        }
        // A cached pool runs each request on its own thread, so a blocked response cannot hold up
        // a second download.
        executor = Executors.newCachedThreadPool()
        start()
    }
    // Points at the server's port, unlocked, so the preview goes straight to the download step.
    private val served = CallTheme("web", "Web", "http://127.0.0.1:${server.address.port}/web.mp4", "", false, true)

    @Before fun deliverEveryValue() {
        // Each value posted from another thread waits until the main thread has taken it, so
        // LiveData conflates none of them.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            val io = DefaultTaskExecutor()
            override fun executeOnDiskIO(r: Runnable) = io.executeOnDiskIO(r)
            override fun isMainThread() = io.isMainThread
            override fun postToMainThread(r: Runnable) {
                val taken = CountDownLatch(1)
                Handler(Looper.getMainLooper()).post { r.run(); taken.countDown() }
                // Only worker threads wait, since the main thread waiting on itself would never
                // run the posted task; a worker waits at most 5 seconds.
                if (!isMainThread) taken.await(5, SECONDS)
            }
        })
    }

    @After fun tearDown() {
        headers.countDown(); gate.countDown(); server.stop(0); ArchTaskExecutor.getInstance().setDelegate(null)
    }

    // Counts the partial files in dir; a missing dir fails the test through !!.
    private fun parts(dir: File = app.filesDir) = dir.list()!!.count { it.endsWith(".part") }

    @Test
    fun job7_downloadShowsRisingPercentStoresFileAndOpensThemeStep() {
        // Holding the headers keeps the first shown text at 0 % until the listener is attached.
        headers = CountDownLatch(1) // the download stays at 0 % until the text is followed
        val a = openPreview(served)
        val shown = (step(a) as DownloadFragment).requireView().findViewById<TextView>(R.id.tvProgress)
        val percents = mutableListOf(shown.text.toString())
        // Every text change is recorded, so skipped or falling values can be checked.
        shown.doAfterTextChanged { percents += it.toString() }
        headers.countDown()
        // 32768 of 65536 bytes is 50 %; the theme must not be marked downloaded before the rest
        // arrives.
        waitUntil { shown.text.toString() == "50 %" }
        assertFalse(prefs.isDownloadedTheme("web"))
        gate.countDown()
        waitUntil { step(a) is ThemeFragment }
        assertArrayEquals(bytes, videoFile(served).readBytes())
        assertTrue(prefs.isDownloadedTheme("web"))
        // Texts after the last 100 % are cut off; the rest must start at 0, end at 100 and never
        // fall.
        val p = percents.map { it.removeSuffix(" %").toInt() }.let { it.subList(0, it.lastIndexOf(100) + 1) }
        assertEquals(listOf(0, 100), listOf(p.first(), p.last()))
        assertEquals(p.sorted(), p)
    }

    @Test
    fun job7_recreatedMidDownloadStillFinishes() {
        // Every run then waits in its first read, where a cancelled run cannot stop before the gate.
        early = 0
        val preview = previewController(served)
        // The first run's partial file appears once the response starts.
        waitUntil { parts() == 1 }
        preview.recreate()
        waitUntil { parts() > 1 } // a new run writes beside the cancelled one
        gate.countDown()
        waitUntil { step(preview.get()) is ThemeFragment }
        assertArrayEquals(bytes, videoFile(served).readBytes())
        assertTrue(prefs.isDownloadedTheme("web"))
        // Every partial file, the cancelled run's included, must be gone once the download is
        // done.
        waitUntil { parts() == 0 }
    }

    @Test
    fun job7_failedDownloadToastsErrorAndCountsNothing() {
        // The theme's video file is deleted, so reading it fails and the toast names the missing
        // file.
        val t = theme(tmp.root, "gone").also { File(URI(it.videoUrl)).delete() }
        val a = openPreview(t)
        waitUntil { ShadowToast.getTextOfLatestToast()?.contains("gone.mp4") == true }
        assertTrue(step(a) is DownloadFragment)
        assertFalse(prefs.isDownloadedTheme("gone") || videoFile(t).exists())
    }

    /** Starts the use case into dir, recording every result. */
    private fun run(t: CallTheme, dir: File): Pair<DownloadThemeUseCase, List<Result<File>>> {
        val results = Collections.synchronizedList(mutableListOf<Result<File>>())
        val useCase = DownloadThemeUseCase(DestFileRepository(dir), prefs)
        useCase.observe().observeForever { results += it }
        useCase.execute(t)
        return useCase to results
    }

    @Test
    fun job7_useCaseFailureLeavesNoFile() {
        val dir = tmp.newFolder()
        // a directory holds the file's place, so saving the finished download fails
        val t = theme(tmp.root, "blocked").also { File(videoFile(it, dir), "x").apply { parentFile!!.mkdirs() }.writeText("x") }
        val (_, results) = run(t, dir)
        waitUntil { results.lastOrNull() is Result.Error }
        // A failed save must leave no partial file, no video file and no downloaded mark.
        assertFalse(parts(dir) > 0 || videoFile(t, dir).isFile || prefs.isDownloadedTheme(t.id))
    }

    @Test
    fun job7_cancelStopsRunningDownload() {
        val dir = tmp.newFolder()
        val (useCase, results) = run(served, dir)
        // Progress 50 arrives while the server waits at the gate, so the cancel lands
        // mid-download.
        waitUntil { Result.Progress(50) in results }
        useCase.cancel()
        // Opening the gate after the cancel sends the remaining bytes, which the cancelled run
        // must not save.
        gate.countDown()
        waitUntil { parts(dir) == 0 }
        // The pause gives a late success time to show before the checks.
        Thread.sleep(200)
        assertFalse(videoFile(served, dir).exists() || prefs.isDownloadedTheme("web"))
        assertTrue(results.none { it is Result.Success })
    }
}
