/*
 * Declares the one hook the component uses to inject a SelectContactFragment.
 */
package io.jalmezo.ui.contact;

public interface SelectContactFragment_GeneratedInjector {
  void injectSelectContactFragment(SelectContactFragment selectContactFragment);
}
