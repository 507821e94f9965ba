/*
 * Holds the contact column names plus two ContentResolver and Cursor helpers. One helper turns the
 * current row of a contacts cursor into a ContactThemeEntity. The other collects every phone
 * number stored for one contact id into a single string.
 */
package io.jalmezo.ui.contact

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract
import android.text.TextUtils
import io.jalmezo.data.db.ContactThemeEntity
import io.jalmezo.extension.isAtLeastHoneycomb

const val CONTACT_ID_COLUMN = ContactsContract.Contacts._ID
const val CONTACT_PHOTO_THUMBNAIL_URI_COLUMN = ContactsContract.Contacts.PHOTO_THUMBNAIL_URI
/**
 * Computed once, when this file's values are first initialized.
 */
val CONTACT_NAME_COLUMN = when {
    isAtLeastHoneycomb() -> ContactsContract.Contacts.DISPLAY_NAME_PRIMARY
    else ->ContactsContract.Contacts.DISPLAY_NAME
}

/**
 * Reads only the row the cursor is on. The cursor must include all three columns.
 */
fun Cursor.mapToContactThemeEntity(): ContactThemeEntity {
    val contactId = getLong(getColumnIndex(CONTACT_ID_COLUMN))
    val contactThumbUriPath = getString(getColumnIndex(CONTACT_PHOTO_THUMBNAIL_URI_COLUMN))
    val contactDisplayName = getString(getColumnIndex(CONTACT_NAME_COLUMN))
    // The last two fields are always filled with "" and null here.
    return ContactThemeEntity(contactId, contactDisplayName, contactThumbUriPath, "", null)
}

fun ContentResolver.findPhoneNumbers(contactId: Long): String {
    val sb = StringBuilder()
    query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        null,
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
        arrayOf(contactId.toString()),
        null
    )?.use { cursor ->
        while (cursor.moveToNext()) {
            val phone = cursor.getString(
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            )
            // The first number is added bare and later ones get a ", " prefix, so numbers A and B
            // give "A, B".
            if (TextUtils.isEmpty(sb)) {
                sb.append(phone)
            } else {
                sb.append(", $phone")
            }
        }
    }

    // Empty when the query returns null or finds no rows.
    return sb.toString()
}
