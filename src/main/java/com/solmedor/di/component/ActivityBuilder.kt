package com.solmedor.di.component

import dagger.Module

/**
 * Names the activity injectors for Dagger's processor; DaggerAppComponent binds them by hand.
 */
@Module
abstract class ActivityBuilder
