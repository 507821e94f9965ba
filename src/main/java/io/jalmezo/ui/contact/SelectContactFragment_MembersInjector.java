/*
 * Puts a ContactAdapter into the contactAdapter field of a SelectContactFragment after the
 * fragment exists, drawing the adapter from a stored Provider.
 */
package io.jalmezo.ui.contact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectContactFragment_MembersInjector implements MembersInjector<SelectContactFragment> {
  private final Provider<ContactAdapter> contactAdapterProvider;

  public SelectContactFragment_MembersInjector(Provider<ContactAdapter> contactAdapterProvider) {
    this.contactAdapterProvider = contactAdapterProvider;
  }

  public static MembersInjector<SelectContactFragment> create(
      Provider<ContactAdapter> contactAdapterProvider) {
    return new SelectContactFragment_MembersInjector(contactAdapterProvider);
  }

  @Override
  public void injectMembers(SelectContactFragment instance) {
    // The provider is consulted on every call, so repeated injection may replace the adapter with
    // another instance.
    injectContactAdapter(instance, contactAdapterProvider.get());
  }

  /**
   * Static so that a known adapter can be assigned without creating the injector.
   */
  public static void injectContactAdapter(SelectContactFragment instance, ContactAdapter contactAdapter) {
    instance.contactAdapter = contactAdapter;
  }
}
