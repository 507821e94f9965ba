package io.jalmezo.data.flash

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import io.jalmezo.extension.isAtLeastM
import timber.log.Timber

/**
 * Strobes the camera torch while the call screen shows.
 */
class CameraImpl(context: Context) {

    /** Null below M, which has no torch mode: the strobe then does nothing. */
    private val cameraManager =
        if (isAtLeastM()) context.getSystemService(Context.CAMERA_SERVICE) as CameraManager else null
    private val handler = Handler(Looper.getMainLooper())
    private var isTorchOn = false

    /** The first camera with a flash, looked up once; null when there is none. */
    private val cameraId: String? by lazy {
        try {
            cameraManager?.run {
                cameraIdList.firstOrNull {
                    getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    private val strobe = object : Runnable {
        override fun run() {
            setTorch(!isTorchOn)
            handler.postDelayed(this, STROBE_INTERVAL_MS)
        }
    }

    fun toggleStroboscope() {
        handler.removeCallbacks(strobe)
        handler.post(strobe)
    }

    fun stopStroboscope() {
        handler.removeCallbacks(strobe)
        setTorch(false)
    }

    private fun setTorch(on: Boolean) {
        try {
            cameraManager?.setTorchMode(cameraId ?: return, on)
            isTorchOn = on
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    companion object {
        private const val STROBE_INTERVAL_MS = 300L
    }
}
