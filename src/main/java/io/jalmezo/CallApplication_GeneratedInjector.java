package io.jalmezo;

/**
 * Hilt's singleton component implements this to fill CallApplication's injected fields.
 */
public interface CallApplication_GeneratedInjector {
  void injectCallApplication(CallApplication callApplication);
}
