package io.jalmezo.ui.preview

import android.widget.*
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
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
    private val bytes = ByteArray(65536) { it.toByte() }
    private val gate = CountDownLatch(1)
    /** Serves [bytes] over HTTP: one half at once, the other once [gate] opens. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            ex.sendResponseHeaders(200, 65536)
            ex.responseBody.use { it.write(bytes, 0, 32768); it.flush(); gate.await(5, SECONDS); it.write(bytes, 32768, 32768) }
        }
        start()
    }
    private val served = CallTheme("web", "Web", "http://127.0.0.1:${server.address.port}/web.mp4", "", false, true)

    @After fun tearDown() {
        gate.countDown(); server.stop(0); ArchTaskExecutor.getInstance().setDelegate(null)
    }

    private fun dest(t: CallTheme, dir: File = app.filesDir) = DestFileRepository(dir).destFileFromUrl(t.videoUrl)
    private fun part(t: CallTheme, dir: File) = File(dest(t, dir).path + ".part")

    @Test
    fun job7_downloadShowsPercentStoresFileAndOpensThemeStep() {
        val a = openPreview(served)
        waitUntil { (step(a) as? DownloadFragment)?.view?.findViewById<TextView>(R.id.tvProgress)?.text == "50 %" }
        assertFalse(prefs.isDownloadedTheme("web"))
        gate.countDown()
        waitUntil { step(a) is ThemeFragment }
        assertArrayEquals(bytes, dest(served).readBytes())
        assertTrue(prefs.isDownloadedTheme("web"))
    }

    @Test
    fun job7_failedDownloadToastsErrorAndCountsNothing() {
        val t = theme(tmp.root, "gone").also { File(URI(it.videoUrl)).delete() }
        val a = openPreview(t)
        waitUntil { ShadowToast.getTextOfLatestToast()?.contains("gone.mp4") == true }
        assertTrue(step(a) is DownloadFragment)
        assertFalse(prefs.isDownloadedTheme("gone") || dest(t).exists())
    }

    /** Starts the use case into dir, recording every result (no LiveData conflation). */
    private fun run(t: CallTheme, dir: File): Pair<DownloadThemeUseCase, List<Result<File>>> {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(r: Runnable) = r.run()
            override fun postToMainThread(r: Runnable) = r.run()
            override fun isMainThread() = true
        })
        val results = Collections.synchronizedList(mutableListOf<Result<File>>())
        val useCase = DownloadThemeUseCase(DestFileRepository(dir), prefs)
        useCase.observe().observeForever { results += it }
        useCase.execute(t)
        return useCase to results
    }

    @Test
    fun job7_useCaseProgressClimbsToHundredThenSucceeds() {
        val t = theme(tmp.root, "big", bytes = 200_000)
        val (_, results) = run(t, tmp.newFolder())
        waitUntil { results.lastOrNull() is Result.Success }
        val percents = results.filterIsInstance<Result.Progress>().map { it.progress }
        assertEquals(percents.sorted(), percents)
        assertEquals(listOf(0, 100), listOf(percents.first(), percents.last()))
        assertArrayEquals(File(URI(t.videoUrl)).readBytes(), (results.last() as Result.Success).data.readBytes())
    }

    @Test
    fun job7_useCaseFailureLeavesNoFile() {
        val dir = tmp.newFolder()
        // a directory holds the file's place, so saving the finished .part fails
        val t = theme(tmp.root, "blocked").also { File(dest(it, dir), "x").apply { parentFile!!.mkdirs() }.writeText("x") }
        val (_, results) = run(t, dir)
        waitUntil { results.lastOrNull() is Result.Error }
        assertFalse(part(t, dir).exists() || dest(t, dir).isFile || prefs.isDownloadedTheme(t.id))
    }

    @Test
    fun job7_cancelStopsRunningDownload() {
        val dir = tmp.newFolder()
        val (useCase, results) = run(served, dir)
        waitUntil { Result.Progress(50) in results }
        useCase.cancel()
        gate.countDown()
        waitUntil { !part(served, dir).exists() }
        Thread.sleep(200)
        assertFalse(dest(served, dir).exists() || prefs.isDownloadedTheme("web"))
        assertTrue(results.none { it is Result.Success })
    }
}
