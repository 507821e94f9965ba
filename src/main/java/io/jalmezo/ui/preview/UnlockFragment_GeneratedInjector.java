/*
 * Declares the hook through which dependencies are injected into UnlockFragment.
 */
package io.jalmezo.ui.preview;

public interface UnlockFragment_GeneratedInjector {
  void injectUnlockFragment(UnlockFragment unlockFragment);
}
