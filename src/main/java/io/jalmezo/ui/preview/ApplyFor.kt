/*
 * Two singleton cases, All and Contact, form a closed set of choices.
 */
package io.jalmezo.ui.preview

sealed class ApplyFor {
  object All: ApplyFor()
  object Contact: ApplyFor()
}
