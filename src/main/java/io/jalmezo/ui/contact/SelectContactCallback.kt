/*
 * Lets the contact list report to its host how many contacts are currently selected.
 */
package io.jalmezo.ui.contact

interface SelectContactCallback {
    fun onSelectSize(size: Int)
}
