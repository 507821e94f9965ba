/*
 * Declares the one hook the component uses to inject a ContactThemeActivity.
 */
package io.jalmezo.ui.contact;

public interface ContactThemeActivity_GeneratedInjector {
  void injectContactThemeActivity(ContactThemeActivity contactThemeActivity);
}
