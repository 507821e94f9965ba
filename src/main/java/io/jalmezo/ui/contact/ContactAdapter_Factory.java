/*
 * Creates a ContactAdapter around a ContentResolver obtained through a Provider. get() resolves
 * the dependency on each call and passes it to newInstance, which can also be called directly with
 * a resolver that is already at hand.
 */
package io.jalmezo.ui.contact;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactAdapter_Factory implements Factory<ContactAdapter> {
  private final Provider<ContentResolver> contentResolverProvider;

  public ContactAdapter_Factory(Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public ContactAdapter get() {
    // Nothing is cached here, so each call returns a new adapter.
    return newInstance(contentResolverProvider.get());
  }

  public static ContactAdapter_Factory create(
      Provider<ContentResolver> contentResolverProvider) {
    return new ContactAdapter_Factory(contentResolverProvider);
  }

  public static ContactAdapter newInstance(ContentResolver contentResolver) {
    return new ContactAdapter(contentResolver);
  }
}
