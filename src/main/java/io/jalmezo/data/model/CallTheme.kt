/*
 * Holds one call theme document read from Firestore, with property names bound to its fields, and
 * flattens it into a Parcel so it can travel in Intents or Bundles. The Creator rebuilds it by
 * reading the fields back in the same order.
 */
package io.jalmezo.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.PropertyName

/**
 * Firebase data class for call theme video
 */
@SuppressLint("ParcelCreator")
data class CallTheme(
    var id: String,
    @PropertyName("name")
    val name: String,
    @PropertyName("videoUrl")
    val videoUrl: String,
    @PropertyName("videoCoverUrl")
    val videoCoverUrl: String,
    @PropertyName("is_locked")
    var isLocked: Boolean,
    @PropertyName("is_published")
    val isPublished: Boolean
) : Parcelable {
    /**
     * Firestore needs a no-argument constructor to deserialize documents; every field starts empty
     * or false.
     */
    constructor() : this("", "", "", "", false, false)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that createFromParcel must read back identically;
     * booleans go as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(videoUrl)
        parcel.writeString(videoCoverUrl)
        parcel.writeInt(if (isLocked) 1 else 0)
        parcel.writeInt(if (isPublished) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallTheme> = object : Parcelable.Creator<CallTheme> {
            override fun createFromParcel(parcel: Parcel) = CallTheme(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<CallTheme?> {
                return arrayOfNulls(size)
            }
        }
    }
}
