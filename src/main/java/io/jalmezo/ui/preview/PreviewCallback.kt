/*
 * Contract a hosted fragment uses to ask its activity to recheck state.
 */
package io.jalmezo.ui.preview

interface PreviewCallback {
  fun onRecheckState()
}
