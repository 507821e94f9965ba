/*
 * Lets the theme list report a preview tap with the item's position.
 */
package io.jalmezo.ui.main

import io.jalmezo.data.model.CallTheme

/** Adapter callbacks */
interface ThemeAdapterCallback {
    fun onPreviewTheme(adapterPosition: Int, item: CallTheme)
}
