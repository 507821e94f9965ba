/*
 * Picks the call theme for a phone number from the contact's saved theme or the globally applied
 * theme, and maps video URLs to their local files.
 */
package io.jalmezo.data

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract.PhoneLookup
import android.text.TextUtils
import io.jalmezo.data.db.AppDatabase
import io.jalmezo.data.model.CallTheme
import java.io.File
import javax.inject.Inject

class CallRepository @Inject constructor(
        private val contentResolver: ContentResolver,
        private val appDatabase: AppDatabase,
        private val destFileRepository: DestFileRepository
) {

    fun getContactTheme(phoneNumber: String?): CallTheme? {
        // Null or empty numbers return null without querying contacts.
        if (TextUtils.isEmpty(phoneNumber)) return null

        var contactTheme: CallTheme? = null
        // The number is URL-encoded and appended to the phone lookup filter URI, so the contacts
        // provider does the matching.
        val uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
        contentResolver.query(uri, arrayOf(PhoneLookup._ID), null, null, null).use { cursor ->
            if (cursor != null && cursor.moveToFirst()) {
                val contactId = cursor.getLong(cursor.getColumnIndex(PhoneLookup._ID))
                val contactThemeEntity = appDatabase.contactThemeDao().selectById(contactId)
                contactThemeEntity?.let { contactTheme = it.callTheme }
            }
        }
        return contactTheme
    }

    fun getAppliedTheme(): CallTheme? {
        // Only the first applied-theme row counts; an empty table gives null.
        return appDatabase.appliedThemeDao().selectAll().firstOrNull()?.appliedTheme
    }

    fun videoFile(videoUrl: String): File {
        return destFileRepository.destFileFromUrl(videoUrl)
    }
}
