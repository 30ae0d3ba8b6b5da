/*
 * Supplies the store returned by createEncryptedPreferences on the given PreferencesProvider, and
 * throws a NullPointerException with the provides-method message if that result is null.
 */
package com.solmedor.di.module;

import com.solmedor.data.resource.preferences.StringPreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBindingResourceFactory implements Factory<StringPreferenceStore> {
  public static StringPreferenceStore provideBindingResource(PreferencesProvider instance) {
    return Preconditions.checkNotNull(instance.createEncryptedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StringPreferenceStore get() {
    throw null;
  }
}
