/*
 * Holds Firestore names for querying and mapping themes, plus three parallel resource arrays.
 */
package io.jalmezo.data

import io.jalmezo.R

object Constants {

    /**
     * Firestore
     */
    val FIRESTORE_THEMES_COLLECTION = "themes"

    val FIRESTORE_THEMES_NAME_FIELD = "name"
    val FIRESTORE_THEMES_VIDEO_URL_FIELD = "videoUrl"
    val FIRESTORE_THEMES_VIDEO_COVER_URL_FIELD = "videoCoverUrl"
    val FIRESTORE_THEMES_IS_LOCKED_FIELD = "is_locked"
    val FIRESTORE_THEMES_IS_PUBLISHED_FIELD = "is_published"

    /**
     * Resources
     */
    val AVATARS = arrayOf(
            R.drawable.avarta1, R.drawable.avarta2, R.drawable.avarta3,
            R.drawable.avarta4, R.drawable.avarta5, R.drawable.avarta6,
            R.drawable.avarta7, R.drawable.avarta8, R.drawable.avarta9)

    /**
     * This array, the avatars and the phone numbers each hold nine entries, so one index can
     * select matching items.
     */
    val NAMES = arrayOf("Simmon", "Michael", "Nathen", "Elite", "Kenenth", "Shault",
            "Suki", "Britney", "Anna")

    val PHONE_NUMBERS = arrayOf("044-321-5612", "014-221-6413", "044-362-7411",
            "044-521-8413", "744-726-4482", "544-821-2472", "644-121-6462", "344-321-2612",
            "244-621-1312")
}
