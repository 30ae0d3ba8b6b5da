/*
 * Empty Dagger module; AppComponent's builder still requires an instance of it.
 */
package com.solmedor.di.module

import dagger.Module

@Module
class ResourceModule
