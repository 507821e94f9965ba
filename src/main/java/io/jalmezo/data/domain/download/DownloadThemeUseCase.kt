package io.jalmezo.data.domain.download

import io.jalmezo.data.DestFileRepository
import io.jalmezo.data.domain.MediatorUseCase
import io.jalmezo.data.model.CallTheme
import io.jalmezo.data.prefs.PreferenceStorage
import io.jalmezo.data.result.Result
import java.io.File
import java.io.IOException
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Fetches a theme's video into its local file, posting Progress in percent while it reads, then
 * Success with the file once the theme is marked downloaded. A failed or cancelled download
 * leaves no file behind.
 */
class DownloadThemeUseCase @Inject constructor(
    private val destFileRepository: DestFileRepository,
    private val preferenceStorage: PreferenceStorage
) : MediatorUseCase<CallTheme, File>() {

    private var job: Job? = null

    override fun execute(parameters: CallTheme) {
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            val destFile = destFileRepository.destFileFromUrl(parameters.videoUrl)
            // Each run writes its own file, so a cancelled run that wakes late deletes only its own.
            val partFile = File("${destFile.path}.${System.nanoTime()}.part")
            try {
                result.postValue(Result.Progress(0))
                val connection = URL(parameters.videoUrl).openConnection()
                val total = connection.contentLength
                connection.getInputStream().use { input ->
                    partFile.outputStream().use { output ->
                        val buffer = ByteArray(BUFFER_SIZE)
                        var read = 0L
                        var lastPercent = 0
                        while (true) {
                            ensureActive()
                            val count = input.read(buffer)
                            if (count < 0) break
                            output.write(buffer, 0, count)
                            read += count
                            val percent = if (total > 0) (read * 100 / total).toInt() else 0
                            if (percent != lastPercent) {
                                lastPercent = percent
                                result.postValue(Result.Progress(percent))
                            }
                        }
                    }
                }
                ensureActive()
                if (!partFile.renameTo(destFile)) throw IOException("Cannot save ${destFile.name}")
                preferenceStorage.updateDownloadTheme(parameters.id, true)
                result.postValue(Result.Success(destFile))
            } catch (e: Exception) {
                partFile.delete()
                if (e is CancellationException) throw e
                Timber.e(e)
                result.postValue(Result.Error(e))
            }
        }
    }

    /**
     * Stops a running download; its partial file is deleted.
     */
    fun cancel() {
        job?.cancel()
    }

    companion object {
        private const val BUFFER_SIZE = 8 * 1024
    }
}
