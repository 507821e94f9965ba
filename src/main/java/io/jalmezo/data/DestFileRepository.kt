/*
 * Maps a URL to a file in the app's file directory named by the hex MD5 digest of the URL, so the
 * same URL always gives the same path.
 */
package io.jalmezo.data

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.inject.Inject

class DestFileRepository @Inject constructor(private val appFileDir: File) {

    fun destFileExist(url: String): Boolean {
        // Whether the file already exists depends only on that derived path.
        return destFileFromUrl(url).exists()
    }

    fun destFileFromUrl(url: String): File {
        val fileName = hashKeyForDisk(url)
        val path = appFileDir.absolutePath + File.separator + fileName
        return File(path)
    }

    private fun hashKeyForDisk(key: String): String {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(key.toByteArray())
            bytesToHexString(digest.digest())
        } catch (e: NoSuchAlgorithmException) {
            // Without MD5, the decimal hashCode of the URL becomes the name and may be negative.
            key.hashCode().toString()
        }
    }

    private fun bytesToHexString(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (i in bytes.indices) {
            val hex = Integer.toHexString(0xFF and bytes[i].toInt())
            // Bytes below 0x10 give one hex digit, so a leading zero keeps each byte at two
            // characters, e.g. 0x0A becomes "0a".
            if (hex.length == 1) {
                sb.append('0')
            }
            sb.append(hex)
        }
        return sb.toString()
    }
}
