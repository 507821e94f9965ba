/*
 * Declares the hook through which dependencies are injected into DownloadFragment.
 */
package io.jalmezo.ui.preview;

public interface DownloadFragment_GeneratedInjector {
  void injectDownloadFragment(DownloadFragment downloadFragment);
}
