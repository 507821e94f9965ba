/*
 * Sets the contactThemeAdapter field on a ContactThemeActivity that has already been created,
 * taking the value from a Provider stored at construction.
 */
package io.jalmezo.ui.contact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactThemeActivity_MembersInjector implements MembersInjector<ContactThemeActivity> {
  private final Provider<ContactThemeAdapter> contactThemeAdapterProvider;

  public ContactThemeActivity_MembersInjector(
      Provider<ContactThemeAdapter> contactThemeAdapterProvider) {
    this.contactThemeAdapterProvider = contactThemeAdapterProvider;
  }

  public static MembersInjector<ContactThemeActivity> create(
      Provider<ContactThemeAdapter> contactThemeAdapterProvider) {
    return new ContactThemeActivity_MembersInjector(contactThemeAdapterProvider);
  }

  @Override
  public void injectMembers(ContactThemeActivity instance) {
    // Each injectMembers call asks the provider again, so injecting twice may assign a different
    // adapter, depending on the binding's scope.
    injectContactThemeAdapter(instance, contactThemeAdapterProvider.get());
  }

  /**
   * Static so that a known adapter can be assigned without building this injector.
   */
  public static void injectContactThemeAdapter(ContactThemeActivity instance,
      ContactThemeAdapter contactThemeAdapter) {
    instance.contactThemeAdapter = contactThemeAdapter;
  }
}
