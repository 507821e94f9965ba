/*
 * Produces ContactThemeAdapter objects, each built around a ContentResolver drawn from the held
 * Provider when get() runs. create only stores the provider, and newInstance performs the actual
 * construction.
 */
package io.jalmezo.ui.contact;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactThemeAdapter_Factory implements Factory<ContactThemeAdapter> {
  private final Provider<ContentResolver> contentResolverProvider;

  public ContactThemeAdapter_Factory(Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public ContactThemeAdapter get() {
    // Every call yields a new adapter, and any sharing comes only from the binding's scope.
    return newInstance(contentResolverProvider.get());
  }

  public static ContactThemeAdapter_Factory create(
      Provider<ContentResolver> contentResolverProvider) {
    return new ContactThemeAdapter_Factory(contentResolverProvider);
  }

  public static ContactThemeAdapter newInstance(ContentResolver contentResolver) {
    return new ContactThemeAdapter(contentResolver);
  }
}
