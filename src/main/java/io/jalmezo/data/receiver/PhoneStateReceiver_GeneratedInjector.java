/*
 * Declares the hook a component uses to fill in a PhoneStateReceiver's injected fields.
 */
package io.jalmezo.data.receiver;

public interface PhoneStateReceiver_GeneratedInjector {
  void injectPhoneStateReceiver(PhoneStateReceiver phoneStateReceiver);
}
