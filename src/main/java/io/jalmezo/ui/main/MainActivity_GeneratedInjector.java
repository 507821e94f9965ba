/*
 * Declares the hook through which dependencies are injected into MainActivity.
 */
package io.jalmezo.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
