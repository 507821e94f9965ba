package io.jalmezo.data.model

/**
 * Throws NoSuchElementException when no Theme has this storage key, for example a stale stored
 * value.
 */
fun themeFromStorageKey(storageKey: String) = Theme.values().first { it.storageKey == storageKey }

/**
 * App themes; storageKey is what PreferenceStorage.selectedTheme persists.
 */
enum class Theme(val storageKey: String) {
    LIGHT("light"),
    DARK("dark"),
    SYSTEM("system"),
    BATTERY_SAVER("battery_saver")
}
