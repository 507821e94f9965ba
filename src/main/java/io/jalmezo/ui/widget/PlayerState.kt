/*
 * Mutable bookmark of window, position and play-when-ready, defaulting to playing from the start.
 */
package io.jalmezo.ui.widget

data class PlayerState(var window: Int = 0, var position: Long = 0, var whenReady: Boolean = true)
