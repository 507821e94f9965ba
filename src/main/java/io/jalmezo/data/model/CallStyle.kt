/*
 * Maps stored integer codes to call styles. fromValue builds a fresh instance on each call, and
 * the subclasses are plain classes without equals, so compare results by type with is, not with
 * ==.
 */
package io.jalmezo.data.model

sealed class CallStyle(val value: Int) {
    class Default : CallStyle(DEFAULT)
    class Neon : CallStyle(NEON)
    class Default1 : CallStyle(DEFAULT1)
    class Default2 : CallStyle(DEFAULT2)
    class Tech : CallStyle(TECH)

    companion object {
        const val DEFAULT = 0
        const val NEON = 3
        const val DEFAULT1 = 1
        const val DEFAULT2 = 2
        const val TECH = 4

        /**
         * Any value other than the five constants yields Tech.
         */
        fun fromValue(value: Int): CallStyle = when (value) {
            DEFAULT -> Default()
            NEON-> Neon()
            DEFAULT1 -> Default1()
            DEFAULT2 -> Default2()
            else -> Tech()
        }
    }
}
