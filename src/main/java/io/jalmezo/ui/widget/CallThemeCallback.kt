/*
 * Single-method callback for a call-button click.
 */
package io.jalmezo.ui.widget

interface CallThemeCallback {
    fun onClickCallButton()
}
