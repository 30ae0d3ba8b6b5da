/*
 * Defines the app-wide Dagger singleton component that injects the SolmedorApplication and
 * assembles the listed modules. Its builder takes the application and five module instances as
 * bound values, so providers can receive those exact objects as parameters, as RetrofitProvider
 * does with NetModule.
 */
package com.solmedor.di.component

import com.solmedor.config.SolmedorApplication
import com.solmedor.di.module.ApiProvider
import com.solmedor.di.module.AppModule
import com.solmedor.di.module.NetModule
import com.solmedor.di.module.PreferencesProvider
import com.solmedor.di.module.ResourceModule
import com.solmedor.di.module.RetrofitProvider
import com.solmedor.di.module.ServiceModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules =
    [
        AndroidSupportInjectionModule::class,
        ActivityBuilder::class,
        FragmentBuilder::class,
        AppModule::class,
        NetModule::class,
        PreferencesProvider::class,
        ResourceModule::class,
        ApiProvider::class,
        RetrofitProvider::class,
        ServiceModule::class,]
)
/**
 * Extending AndroidInjector lets the component inject the SolmedorApplication instance it was
 * built for.
 */
interface AppComponent : AndroidInjector<SolmedorApplication> {
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: SolmedorApplication): Builder

        @BindsInstance
        fun netModule(netModule: NetModule): Builder

        @BindsInstance
        fun preferencesModule(preferencesModule: PreferencesProvider): Builder

        @BindsInstance
        fun resourceModule(resourceModule: ResourceModule): Builder

        @BindsInstance
        fun appModule(appModule: AppModule): Builder

        @BindsInstance
        fun serviceModule(serviceModule: ServiceModule): Builder
        /**
         * Dagger's generated build() throws IllegalStateException if any bound instance above was
         * not set, so every setter must be called before build().
         */
        fun build(): AppComponent
    }
}
