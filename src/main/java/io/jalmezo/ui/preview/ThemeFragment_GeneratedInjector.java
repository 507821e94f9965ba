/*
 * Declares the hook through which dependencies are injected into ThemeFragment.
 */
package io.jalmezo.ui.preview;

public interface ThemeFragment_GeneratedInjector {
  void injectThemeFragment(ThemeFragment themeFragment);
}
