/*
 * Declares the one hook the component uses to inject a TestActivity.
 */
package io.jalmezo.ui;

public interface TestActivity_GeneratedInjector {
  void injectTestActivity(TestActivity testActivity);
}
