/*
 * Declares the one hook the component uses to inject a SelectContactActivity.
 */
package io.jalmezo.ui.contact;

public interface SelectContactActivity_GeneratedInjector {
  void injectSelectContactActivity(SelectContactActivity selectContactActivity);
}
