/*
 * Declares no members and only extends the raw AndroidInjector.Factory interface.
 */
package com.solmedor.di.module;

import dagger.android.AndroidInjector;

public interface SubcomponentFactory78  extends AndroidInjector.Factory {

}
