/*
 * Declares the one hook the component uses to inject a CallStyleActivity.
 */
package io.jalmezo.ui.callStyle;

public interface CallStyleActivity_GeneratedInjector {
  void injectCallStyleActivity(CallStyleActivity callStyleActivity);
}
