/*
 * Supplies the store returned by createPreferences on the given PreferencesProvider, and throws a
 * NullPointerException with the provides-method message if it is null.
 */
package com.solmedor.di.module;

import com.solmedor.data.resource.preferences.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideResourceFactory implements Factory<PreferenceStore> {
  public static PreferenceStore provideResource(PreferencesProvider instance) {
    return Preconditions.checkNotNull(instance.createPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreferenceStore get() {
    throw null;
  }
}
