/*
 * Room row for the applied_theme table: it pairs a text appliedId with a CallTheme, which
 * Converters stores as JSON.
 */
package io.jalmezo.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import io.jalmezo.data.model.CallTheme

@Entity(tableName = AppliedThemeEntity.TABLE_NAME)
data class AppliedThemeEntity (
        @ColumnInfo(name = COLUMN_APPLIED_THEME_ID)
        var appliedId : String,

        @TypeConverters(Converters::class)
        @ColumnInfo(name = COLUMN_APPLIED_THEME)
        var appliedTheme : CallTheme
) {
    /**
     * Starting at 0 with autoGenerate lets SQLite assign the key on insert, so a new entity's id
     * stays 0 until it is read back.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    var id : Long = 0

    companion object {
        const val TABLE_NAME = "applied_theme"
        const val COLUMN_ID = "_id"
        const val COLUMN_APPLIED_THEME_ID = "applied_id"
        const val COLUMN_APPLIED_THEME = "applied_theme"
    }
}
