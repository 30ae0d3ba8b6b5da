/*
 * Dagger module holding the application instance, with no provider methods of its own.
 */
package com.solmedor.di.module

import com.solmedor.config.SolmedorApplication
import dagger.Module
import javax.inject.Inject

@Module
class AppModule @Inject constructor(private val application: SolmedorApplication)
