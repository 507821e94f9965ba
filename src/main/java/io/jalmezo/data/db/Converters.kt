/*
 * Gson converts a CallTheme to a JSON string and back, so Room can keep it in one text column.
 */
package io.jalmezo.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import io.jalmezo.data.model.CallTheme

class Converters {

    @TypeConverter
    fun toJson(item: CallTheme): String {
        return Gson().toJson(item)
    }

    @TypeConverter
    fun toCallTheme(json: String): CallTheme {
        return Gson().fromJson(json, CallTheme::class.java)
    }
}
