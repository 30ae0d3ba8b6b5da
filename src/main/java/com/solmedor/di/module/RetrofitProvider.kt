/*
 * Builds the singleton Retrofit client from an OkHttp client with fixed timeouts, the TokenManager
 * as both interceptor and authenticator, Gson conversion and RxJava3 call adapters. The result is
 * stored on the NetModule first. The TokenManager then gets its own Api made from it, so its calls
 * pass through the same client.
 */
package com.solmedor.di.module

import com.solmedor.data.resource.api.Api
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
open class RetrofitProvider {
    @Provides
    @Singleton
    fun provideRetrofit(module: NetModule): Retrofit {

        val retrofitBuilder = Retrofit.Builder()
                .baseUrl(NetModule.baseUrlFromJNI())

        val okBuilder = OkHttpClient().newBuilder()
        okBuilder.connectTimeout(60, TimeUnit.SECONDS)
        okBuilder.readTimeout(60, TimeUnit.SECONDS)
        okBuilder.writeTimeout(30, TimeUnit.SECONDS)

        // OkHttp calls the authenticator when a response comes back 401 or 407, letting
        // TokenManager return a retried request or null to give up.
        okBuilder.authenticator(module.tokenManager)
        // tokenManager also adds the stored token to every request.
        okBuilder.addInterceptor(module.tokenManager)

        val okHttpClient = okBuilder.build()
        // Assigned before the next two lines because both read mRetrofit, which is lateinit.
        module.mRetrofit = retrofitBuilder.client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()

        module.tokenManager.api = module.mRetrofit.create(Api::class.java)

        return module.getRetrofit()
    }

}
