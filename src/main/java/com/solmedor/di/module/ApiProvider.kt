/*
 * Supplies the app's single Api client, generated by Retrofit from the injected singleton Retrofit
 * instance.
 */
package com.solmedor.di.module

import com.solmedor.data.resource.api.Api
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
open class ApiProvider {
    @Provides
    @Singleton
    fun provideApi(retrofit: Retrofit): Api = retrofit.create(Api::class.java)
}
