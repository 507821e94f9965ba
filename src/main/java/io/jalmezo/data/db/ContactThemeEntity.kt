/*
 * Room row for the contact_theme table: a contact's id, display name, optional photo URI, optional
 * number and optional CallTheme.
 */
package io.jalmezo.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import io.jalmezo.data.model.CallTheme

/**
 * contactId is the primary key and is not generated, so callers must supply it, and saving a
 * second row with the same contact_id replaces the first only through insertAll.
 */
@Entity(tableName = ContactThemeEntity.TABLE_NAME)
data class ContactThemeEntity(
        @PrimaryKey
        @ColumnInfo(name = COLUMN_CONTACT_ID)
        val contactId: Long,

        @ColumnInfo(name = COLUMN_CONTACT_DISPLAY_NAME)
        val displayName: String,

        @ColumnInfo(name = COLUMN_CONTACT_PHOTO_URI)
        var photoUri : String?,

        @ColumnInfo(name = COLUMN_CONTACT_NUMBER)
        var number : String?,

        @TypeConverters(Converters::class)
        @ColumnInfo(name = COLUMN_CONTACT_CALL_THEME)
        var callTheme : CallTheme?
) {
    /**
     * ContactThemeDao writes its SQL with these literal table and column names, so renaming a
     * constant here does not change those queries.
     */
    companion object {
        const val TABLE_NAME = "contact_theme"
        const val COLUMN_CONTACT_ID = "contact_id"
        const val COLUMN_CONTACT_DISPLAY_NAME = "contact_display_name"
        const val COLUMN_CONTACT_PHOTO_URI = "contact_photo_uri"
        const val COLUMN_CONTACT_NUMBER = "contact_number"
        const val COLUMN_CONTACT_CALL_THEME = "call_theme"
    }
}
