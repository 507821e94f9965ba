package io.jalmezo.data.model

/**
 * Throws NoSuchElementException when no Theme has this storage key, for example a stale stored
 * value.
 */
fun themeFromStorageKey(storageKey: String) = Theme.values().first { it.storageKey == storageKey }
