/*
 * Declares no members and only extends the raw, untyped AndroidInjector interface.
 */
package com.solmedor.di.module;

import dagger.android.AndroidInjector;

public interface SubcomponentInjector76  extends AndroidInjector {

}
