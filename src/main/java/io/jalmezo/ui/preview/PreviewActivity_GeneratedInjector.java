/*
 * Declares the hook through which dependencies are injected into PreviewActivity.
 */
package io.jalmezo.ui.preview;

public interface PreviewActivity_GeneratedInjector {
  void injectPreviewActivity(PreviewActivity previewActivity);
}
