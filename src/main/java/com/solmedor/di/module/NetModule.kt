/*
 * Holds the TokenManager and the Retrofit instance that RetrofitProvider builds, and loads the
 * native library that supplies the base URL.
 */
package com.solmedor.di.module

import com.solmedor.apiSerivceController.config.TokenManager
import dagger.Module
import retrofit2.Retrofit

@Module
class NetModule(val tokenManager: TokenManager) {
    /**
     * Throws UninitializedPropertyAccessException if called before RetrofitProvider has assigned
     * mRetrofit.
     */
    fun getRetrofit(): Retrofit {
        return mRetrofit
    }

    lateinit var mRetrofit: Retrofit

    companion object {
        /**
         * Runs once when NetModule's class is initialized, so the library is loaded before
         * baseUrlFromJNI is first called; if the library cannot be loaded, UnsatisfiedLinkError is
         * raised.
         */
        init {
            System.loadLibrary("native-lib")
        }

        @JvmStatic
        external fun baseUrlFromJNI(): String
    }
}
