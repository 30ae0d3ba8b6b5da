/*
 * Starts the app. The companion loads a native library and keeps a base URL read from it, which
 * setBaseUrl can replace. The application instance builds the Dagger component from its modules,
 * and when it is created it sets up the time zone backport and the Maps SDK.
 */
package com.solmedor.config

import androidx.lifecycle.LifecycleObserver
import com.solmedor.apiSerivceController.config.TokenManager
import com.solmedor.di.component.DaggerAppComponent
import com.solmedor.di.module.AppModule
import com.solmedor.di.module.NetModule
import com.solmedor.di.module.PreferencesProvider
import com.solmedor.di.module.ResourceModule
import com.solmedor.di.module.ServiceModule
import com.solmedor.viewmodel.PreferencesViewModel
import com.google.android.gms.maps.MapsInitializer
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication

class SolmedorApplication : DaggerApplication(), LifecycleObserver {

    companion object {
        /**
         * Companion initializers run in textual order, so the library loads here before the
         * baseUrl initializer calls the external function; swapping them would throw an
         * UnsatisfiedLinkError.
         */
        init {
            System.loadLibrary("native-lib")
        }

        @JvmStatic external fun baseUrlFromJNI(): String

        // Base URL supplied by the native library
        private var baseUrl = baseUrlFromJNI()

        fun setBaseUrl(baseUrl: String) {
            Companion.baseUrl = baseUrl
        }
    }

    @javax.inject.Inject
    lateinit var viewModelFactory: PreferencesViewModel

    /**
     * Dagger calls this to get the root injector; NetModule receives a TokenManager bound to this
     * application, and the built component fills injected fields such as viewModelFactory.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return DaggerAppComponent.builder()
                .application(this)
                .appModule(AppModule(this))
                .netModule(NetModule(TokenManager(this)))
                .preferencesModule(PreferencesProvider(this))
                .serviceModule(ServiceModule())
                .resourceModule(ResourceModule())
                .build()
    }

    override fun onCreate() {
        super.onCreate()
        // ThreeTen needs its time zone data loaded before the backport's date types are used.
        com.jakewharton.threetenabp.AndroidThreeTen.init(this)
        MapsInitializer.initialize(this)
    }
}
