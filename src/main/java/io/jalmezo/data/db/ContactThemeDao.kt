/*
 * Room data-access methods for the contact_theme table, all keyed by the contact_id primary key.
 */
package io.jalmezo.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ContactThemeDao {

    @Insert
    fun insert(entity: ContactThemeEntity): Long

    /**
     * If a list entry has a contact_id that is already stored, that row is overwritten; the single
     * insert keeps Room's default of aborting on a duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<ContactThemeEntity>): LongArray

    @Update
    fun update(entity: ContactThemeEntity): Int

    @Query("DELETE FROM contact_theme WHERE contact_id = :id")
    fun deleteById(id: Long): Int

    /**
     * A null id makes the comparison false for every row, so the result is null.
     */
    @Query("Select * FROM contact_theme WHERE contact_id = :id")
    fun selectById(id: Long?): ContactThemeEntity?

    @Query("SELECT * FROM contact_theme")
    fun selectAll(): List<ContactThemeEntity>

    @Query("Select Count(*) FROM contact_theme")
    fun count(): Int
}
