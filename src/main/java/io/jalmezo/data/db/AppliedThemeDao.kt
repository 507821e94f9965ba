/*
 * Room data-access methods for the applied_theme table; rows are found and deleted by the text
 * applied_id column, not the generated _id key.
 */
package io.jalmezo.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface AppliedThemeDao {

    /**
     * Returns the row id SQLite assigns to the new row.
     */
    @Insert
    fun insert(entity: AppliedThemeEntity): Long

    @Insert
    fun insertAll(entities: List<AppliedThemeEntity>): LongArray

    @Update
    fun update(entity: AppliedThemeEntity): Int

    /**
     * applied_id is not a key, so every row sharing that id is deleted; the Int is the number of
     * rows removed.
     */
    @Query("DELETE FROM ${AppliedThemeEntity.TABLE_NAME} WHERE  ${AppliedThemeEntity.COLUMN_APPLIED_THEME_ID} = :id")
    fun deleteById(id: String): Int

    @Query("Select * FROM ${AppliedThemeEntity.TABLE_NAME} WHERE  ${AppliedThemeEntity.COLUMN_APPLIED_THEME_ID} = :id")
    fun selectById(id: String): AppliedThemeEntity?

    @Query("SELECT * FROM ${AppliedThemeEntity.TABLE_NAME}")
    fun selectAll(): List<AppliedThemeEntity>

    @Query("Select Count(*) FROM ${AppliedThemeEntity.TABLE_NAME}")
    fun count(): Int
}
