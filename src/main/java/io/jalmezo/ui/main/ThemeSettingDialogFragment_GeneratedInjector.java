/*
 * Declares the hook through which dependencies are injected into ThemeSettingDialogFragment.
 */
package io.jalmezo.ui.main;

public interface ThemeSettingDialogFragment_GeneratedInjector {
  void injectThemeSettingDialogFragment(ThemeSettingDialogFragment themeSettingDialogFragment);
}
