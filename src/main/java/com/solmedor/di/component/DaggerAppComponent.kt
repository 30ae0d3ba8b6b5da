/*
 * Wires the app's dependency graph by hand: each of 48 activity and fragment classes gets a
 * provider field, a factory class that checks the target's type, and a subcomponent whose inject
 * fills that target's fields. A Builder collects the application and modules, requires three of
 * them, and passes the modules to the private constructor. createActivityInjector gathers all 48
 * providers into a class-keyed map inside a DispatchingAndroidInjector. That dispatcher is given
 * to the application and, freshly rebuilt, to every screen injected. Nothing is cached: each
 * inject builds new view models and repositories, and each dispatcher is a new object.
 */
package com.solmedor.di.component

import com.solmedor.base.ActivityBinder
import com.solmedor.base.FragmentBinder
import com.solmedor.config.SolmedorApplication
import com.solmedor.data.repository.*
import com.solmedor.di.module.*
import com.solmedor.view.BillInfoOrderActivity
import com.solmedor.view.activity.HelpingOcrActivity
import com.solmedor.view.activity.ImageSliderHotelActivity
import com.solmedor.view.activity.MainActivity
import com.solmedor.view.activity.OcrGoogleActivity
import com.solmedor.view.activity.SplashActivity
import com.solmedor.view.activity.TransactionPaymentLoadingActivity
import com.solmedor.view.activity.common.ActivityFailedPayment
import com.solmedor.view.activity.common.ActivitySuccessPayment
import com.solmedor.view.fragment.account.*
import com.solmedor.view.fragment.common.*
import com.solmedor.view.fragment.flight.*
import com.solmedor.view.fragment.flighthotel.*
import com.solmedor.view.fragment.hotel.*
import com.solmedor.view.fragment.insurance.*
import com.solmedor.view.fragment.pkg.*
import com.solmedor.view.fragment.train.*
import com.solmedor.view.onBoarding.OnBoardingActivity
import com.solmedor.viewmodel.*
import com.solmedor.viewmodel.train.*
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.DaggerApplication_MembersInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import dagger.android.support.DaggerFragment_MembersInjector
import dagger.internal.MapBuilder
import dagger.internal.Preconditions
import java.util.Collections
import javax.inject.Provider

/**
 * Besides the provider fields, these three constructor values are the only state the graph holds.
 * Every network-backed repository is built from netModule, and every preference or binding
 * resource is built from dataModule. The constructor is private, so instances come only from
 * Builder.build.
 */
class DaggerAppComponent private constructor(
    private val netModule: NetModule,
    private val dataModule: PreferencesProvider,
    private val dataModule2: ResourceModule
) : AppComponent {
    /**
     * Setters store a non-null value and return the same builder, so calls chain and a repeated
     * call keeps the last value. build may be called only after application, netModule and
     * preferencesModule have all been set.
     */
    class Builder : AppComponent.Builder {
        /**
         * Only its presence is checked in build; the component constructor receives just the three
         * modules.
         */
        private var application: SolmedorApplication? = null

        /**
         * Required: build throws if this is still null.
         */
        private var netModule: NetModule? = null

        /**
         * Optional: when never set, build replaces the null with a new ResourceModule().
         */
        private var resourceModule: ResourceModule? = null

        /**
         * Required: build passes it to the constructor, where it becomes dataModule.
         */
        private var preferencesModule: PreferencesProvider? = null

        /**
         * Preconditions.checkNotNull returns its argument unchanged, so the field stores the
         * application object itself.
         */
        override fun application(App: SolmedorApplication): AppComponent.Builder {
            application = Preconditions.checkNotNull(App);
            return this
        }

        /**
         * This module feeds ProvideRetrofitFactory for every repository built in the subcomponents
         * below.
         */
        override fun netModule(data: NetModule): AppComponent.Builder {
            this.netModule = Preconditions.checkNotNull(data);
            return this
        }

        /**
         * This module is the source for both PreferencesRepository in createAppViewModel and the
         * activities' ConfigViewModel resources.
         */
        override fun preferencesModule(data: PreferencesProvider): AppComponent.Builder {
            this.preferencesModule = Preconditions.checkNotNull(data);
            return this
        }

        /**
         * Setting this overrides the default ResourceModule that build would otherwise create.
         */
        override fun resourceModule(data: ResourceModule): AppComponent.Builder {
            this.resourceModule = Preconditions.checkNotNull(data);
            return this
        }

        // The module instance is not used by this component; it is only null-checked.
        @Deprecated("Module is not used by this component")
        override fun serviceModule(data: ServiceModule): AppComponent.Builder {
            Preconditions.checkNotNull(data);
            return this
        }

        // The module instance is not used by this component; it is only null-checked.
        @Deprecated("Module is not used by this component")
        override fun appModule(data: AppModule): AppComponent.Builder {
            Preconditions.checkNotNull(data);
            return this
        }

        /**
         * The checks run in this order, so with nothing set the error names SolmedorApplication
         * first. checkBuilderRequirement throws IllegalStateException for a null field, before any
         * component is made.
         */
        override fun build(): AppComponent {
            Preconditions.checkBuilderRequirement(application, SolmedorApplication::class.java);
            Preconditions.checkBuilderRequirement(netModule, NetModule::class.java);
            Preconditions.checkBuilderRequirement(preferencesModule, PreferencesProvider::class.java);
            // The default is filled only after the required checks pass, so a build that throws
            // leaves resourceModule null.
            if (resourceModule == null) { resourceModule = ResourceModule(); }
            // None of these !! operators can throw, because every null has already been rejected
            // or replaced above.
            return DaggerAppComponent(netModule!!, preferencesModule!!, resourceModule!!);
        }

    }

    companion object {
        /**
         * Each call returns a new, empty Builder, so state never leaks from one build to the next.
         */
        fun builder(): AppComponent.Builder = Builder()
    }

    /**
     * The provider is a lambda. Each get() makes a new MainSubcomponentBuilder, and each create
     * makes a new MainSubcomponent, so no injector object outlives one injection.
     */
    private val mainActivityFactory = Provider<MainActivityInjectorFactory> { MainSubcomponentBuilder() }

    /**
     * This is an inner class so its subcomponent can reach netModule, dataModule and
     * createActivityInjector of the enclosing component.
     */
    private inner class MainSubcomponentBuilder : MainActivityInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            // The cast runs before the null check, so an object of the wrong type fails here with
            // ClassCastException. The instance is not kept, so inject casts it again.
            Preconditions.checkNotNull(instance as MainActivity)
            return MainSubcomponent()
        }
    }

    /**
     * Activity injection runs in a fixed order: first the activity's own
     * DispatchingAndroidInjector, then the app, local and session view models through
     * ActivityBinder. MainActivity receives only this base set.
     */
    private inner class MainSubcomponent : MainActivityInjector {
        override fun inject(instance: Any) {
            val data = instance as MainActivity
            // This makes the activity a source of injectors for the fragments it hosts. Because
            // createActivityInjector builds a new dispatcher on every call, this one is separate
            // from the application's, though it holds the same 48 entries.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            // createAppViewModel builds a fresh PreferencesViewModel here, so this activity does
            // not share one with the application or with its fragments.
            ActivityBinder.bindAppViewModel(data, createAppViewModel())
            // A new ValidationHelper is made for each injected activity.
            ActivityBinder.bindLocalViewModel(data,ValidationHelper())
            // The session value is a ConfigViewModel over a ResourceRepository built from
            // dataModule via ProvideBindingResourceFactory. Only activity subcomponents bind one;
            // fragment subcomponents never call a session binder.
            ActivityBinder.bindSessionViewModel(data, ConfigViewModel(ResourceRepository(ProvideBindingResourceFactory.provideBindingResource(dataModule))))


        }
    }

    /**
     * Registered under SplashActivity::class.java, and lookup matches the exact class. A subclass
     * of SplashActivity would therefore find no factory here.
     */
    private val splashActivityFactory = Provider<SplashActivityInjectorFactory> { SplashSubcomponentBuilder() }

    private inner class SplashSubcomponentBuilder : SplashActivityInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as SplashActivity)
            return SplashSubcomponent()
        }
    }

    /**
     * After the base set, Splash gets two network-backed view models by direct field assignment.
     * Both fields must be writable properties on SplashActivity.
     */
    private inner class SplashSubcomponent : SplashActivityInjector {
        override fun inject(instance: Any) {
            val data = instance as SplashActivity
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            ActivityBinder.bindAppViewModel(data, createAppViewModel())
            ActivityBinder.bindLocalViewModel(data,ValidationHelper())
            ActivityBinder.bindSessionViewModel(data, ConfigViewModel(ResourceRepository(ProvideBindingResourceFactory.provideBindingResource(dataModule))))

            // Each of these two lines makes its own provideRetrofit and provideApi call, so one
            // Splash injection makes two provideRetrofit calls. Whether both return the same
            // Retrofit depends on NetModule.
            data.splashViewModel = TokenViewModel(TokenRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))
            // StartupRepository receives its own api object, not the one built for TokenRepository
            // on the line above.
            data.startupViewModel = StartupViewModel( StartupRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))
        }
    }

    /**
     * The builder class name does not name the target, but the provider is registered for
     * BillInfoOrderActivity and casts to it.
     */
    private val billInfoOrderActivityFactory = Provider<BillInfoOrderActivityInjectorFactory> { BaseActivitySubcomponentBuilder() }

    private inner class BaseActivitySubcomponentBuilder : BillInfoOrderActivityInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as BillInfoOrderActivity)
            return BaseActivitySubcomponent()
        }
    }

    /**
     * BillInfoOrderActivity gets only the three-binder base set and no screen-specific view model.
     */
    private inner class BaseActivitySubcomponent : BillInfoOrderActivityInjector {
        override fun inject(instance: Any) {
            val data = instance as BillInfoOrderActivity
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            ActivityBinder.bindAppViewModel(data, createAppViewModel())
            ActivityBinder.bindLocalViewModel(data,ValidationHelper())
            ActivityBinder.bindSessionViewModel(data, ConfigViewModel(ResourceRepository(ProvideBindingResourceFactory.provideBindingResource(dataModule))))


        }
    }


    /**
     * The failed-payment and success-payment activities are wired the same way but each has its
     * own subcomponent class, so changing one leaves the other as it is.
     */
    private val activityFailedPaymentFactory = Provider<ActivityFailedPaymentInjectorFactory> { ActivityFailedPaymentSubcomponentBuilder() }

    private inner class ActivityFailedPaymentSubcomponentBuilder : ActivityFailedPaymentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as ActivityFailedPayment)
            return ActivityFailedPaymentSubcomponent()
        }
    }

    private inner class ActivityFailedPaymentSubcomponent : ActivityFailedPaymentInjector {
        override fun inject(instance: Any) {
            val data = instance as ActivityFailedPayment
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            ActivityBinder.bindAppViewModel(data, createAppViewModel())
            ActivityBinder.bindLocalViewModel(data,ValidationHelper())
            ActivityBinder.bindSessionViewModel(data, ConfigViewModel(ResourceRepository(ProvideBindingResourceFactory.provideBindingResource(dataModule))))


        }
    }

    private val activitySuccessPaymentFactory = Provider<ActivitySuccessPaymentInjectorFactory> { ActivitySuccessPaymentSubcomponentBuilder() }

    private inner class ActivitySuccessPaymentSubcomponentBuilder : ActivitySuccessPaymentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as ActivitySuccessPayment)
            return ActivitySuccessPaymentSubcomponent()
        }
    }

    /**
     * Base set only. The success screen gets no payment view model, unlike
     * TransactionPaymentLoadingActivity.
     */
    private inner class ActivitySuccessPaymentSubcomponent : ActivitySuccessPaymentInjector {
        override fun inject(instance: Any) {
            val data = instance as ActivitySuccessPayment
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            ActivityBinder.bindAppViewModel(data, createAppViewModel())
            ActivityBinder.bindLocalViewModel(data,ValidationHelper())
            ActivityBinder.bindSessionViewModel(data, ConfigViewModel(ResourceRepository(ProvideBindingResourceFactory.provideBindingResource(dataModule))))


        }
    }

    /**
     * One of only two activities here, with SplashActivity, whose subcomponent adds a
     * network-backed view model.
     */
    private val transactionPaymentLoadingFactory = Provider<TransactionPaymentLoadingActivityInjectorFactory> { TransactionPaymentLoadingSubcomponentBuilder() }

    private inner class TransactionPaymentLoadingSubcomponentBuilder : TransactionPaymentLoadingActivityInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as TransactionPaymentLoadingActivity)
            return TransactionPaymentLoadingSubcomponent()
        }
    }

    private inner class TransactionPaymentLoadingSubcomponent : TransactionPaymentLoadingActivityInjector {
        override fun inject(instance: Any) {
            val data = instance as TransactionPaymentLoadingActivity
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            ActivityBinder.bindAppViewModel(data, createAppViewModel())
            ActivityBinder.bindLocalViewModel(data,ValidationHelper())
            ActivityBinder.bindSessionViewModel(data, ConfigViewModel(ResourceRepository(ProvideBindingResourceFactory.provideBindingResource(dataModule))))
            // viewModel is assigned last, after the binders. Each injection makes one
            // provideRetrofit call and a new PaymentRepository.
            data.viewModel = PaymentViewModel(PaymentRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))


        }
    }

    /**
     * ImageSliderHotelActivity is wired with the base set only. Its hotel data does not come
     * through this graph.
     */
    private val imageSliderHotelFactory = Provider<ImageSliderHotelActivityInjectorFactory> { ImageSliderHotelSubcomponentBuilder() }

    private inner class ImageSliderHotelSubcomponentBuilder : ImageSliderHotelActivityInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as ImageSliderHotelActivity)
            return ImageSliderHotelSubcomponent()
        }
    }

    private inner class ImageSliderHotelSubcomponent : ImageSliderHotelActivityInjector {
        override fun inject(instance: Any) {
            val data = instance as ImageSliderHotelActivity
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            ActivityBinder.bindAppViewModel(data, createAppViewModel())
            ActivityBinder.bindLocalViewModel(data,ValidationHelper())
            ActivityBinder.bindSessionViewModel(data, ConfigViewModel(ResourceRepository(ProvideBindingResourceFactory.provideBindingResource(dataModule))))


        }
    }

    private val ocrGoogleFactory = Provider<OcrGoogleActivityInjectorFactory> { OcrGoogleSubcomponentBuilder() }

    /**
     * This factory, like every one in the file, ignores the instance after the type check and
     * returns a subcomponent with no stored state.
     */
    private inner class OcrGoogleSubcomponentBuilder : OcrGoogleActivityInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as OcrGoogleActivity)
            return OcrGoogleSubcomponent()
        }
    }

    /**
     * OcrGoogleActivity and HelpingOcrActivity below get identical base-set wiring.
     */
    private inner class OcrGoogleSubcomponent : OcrGoogleActivityInjector {
        override fun inject(instance: Any) {
            val data = instance as OcrGoogleActivity
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            ActivityBinder.bindAppViewModel(data, createAppViewModel())
            ActivityBinder.bindLocalViewModel(data,ValidationHelper())
            ActivityBinder.bindSessionViewModel(data, ConfigViewModel(ResourceRepository(ProvideBindingResourceFactory.provideBindingResource(dataModule))))


        }
    }

    private val helpingOcrFactory = Provider<HelpingOcrActivityInjectorFactory> { HelpingOcrSubcomponentBuilder() }

    private inner class HelpingOcrSubcomponentBuilder : HelpingOcrActivityInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as HelpingOcrActivity)
            return HelpingOcrSubcomponent()
        }
    }

    private inner class HelpingOcrSubcomponent : HelpingOcrActivityInjector {
        override fun inject(instance: Any) {
            val data = instance as HelpingOcrActivity
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            ActivityBinder.bindAppViewModel(data, createAppViewModel())
            ActivityBinder.bindLocalViewModel(data,ValidationHelper())
            ActivityBinder.bindSessionViewModel(data, ConfigViewModel(ResourceRepository(ProvideBindingResourceFactory.provideBindingResource(dataModule))))


        }
    }

    /**
     * OnBoardingActivity is the last activity entry. Everything after it in the class is a
     * fragment.
     */
    private val onBoardingFactory = Provider<OnBoardingActivityInjectorFactory> { OnBoardingSubcomponentBuilder() }

    private inner class OnBoardingSubcomponentBuilder : OnBoardingActivityInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as OnBoardingActivity)
            return OnBoardingSubcomponent()
        }
    }

    /**
     * Base set only, the same as MainActivity.
     */
    private inner class OnBoardingSubcomponent : OnBoardingActivityInjector {
        override fun inject(instance: Any) {
            val data = instance as OnBoardingActivity
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            ActivityBinder.bindAppViewModel(data, createAppViewModel())
            ActivityBinder.bindLocalViewModel(data,ValidationHelper())
            ActivityBinder.bindSessionViewModel(data, ConfigViewModel(ResourceRepository(ProvideBindingResourceFactory.provideBindingResource(dataModule))))


        }
    }


    /**
     * Each provider field is initialized while the component is constructed. They are all set
     * before any method, including createActivityInjector, can read them, whatever their
     * declaration order.
     */
    private val baseCalenderFactory = Provider<BaseCalenderFragmentInjectorFactory> { BaseCalenderSubcomponentBuilder() }

    private inner class BaseCalenderSubcomponentBuilder : BaseCalenderFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as BaseCalenderFragment)
            return BaseCalenderSubcomponent()
        }
    }

    /**
     * Fragment subcomponents use DaggerFragment_MembersInjector and FragmentBinder, and bind only
     * the app and local view models. Unlike activities, they get no session view model.
     */
    private inner class BaseCalenderSubcomponent : BaseCalenderFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as BaseCalenderFragment
            // The fragment gets a brand-new dispatcher, not its host activity's. Child fragments
            // it hosts are then dispatched through this one, which holds the same 48 entries.
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            // A separate PreferencesViewModel from the one bound into the host activity, since
            // createAppViewModel builds a new one per call.
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val profileFactory = Provider<ProfileFragmentInjectorFactory> { ProfileSubcomponentBuilder() }

    private inner class ProfileSubcomponentBuilder : ProfileFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as ProfileFragment)
            return ProfileSubcomponent()
        }
    }

    /**
     * ProfileFragment, like HomeFragment, SettingsFragment, TravelerFragment and GenderFragment
     * below, receives only the fragment base set.
     */
    private inner class ProfileSubcomponent : ProfileFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as ProfileFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val homeFactory = Provider<HomeFragmentInjectorFactory> { HomeSubcomponentBuilder() }

    /**
     * The cast to HomeFragment is the only validation the factory does. A null cannot arrive here
     * because the parameter type is non-null.
     */
    private inner class HomeSubcomponentBuilder : HomeFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as HomeFragment)
            return HomeSubcomponent()
        }
    }

    private inner class HomeSubcomponent : HomeFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as HomeFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val settingsFactory = Provider<SettingsFragmentInjectorFactory> { SettingsSubcomponentBuilder() }

    private inner class SettingsSubcomponentBuilder : SettingsFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as SettingsFragment)
            return SettingsSubcomponent()
        }
    }

    /**
     * No network-backed view model is assigned, so netModule is never touched when this fragment
     * is injected.
     */
    private inner class SettingsSubcomponent : SettingsFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as SettingsFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val travelerFactory = Provider<TravelerFragmentInjectorFactory> { TravelerSubcomponentBuilder() }

    private inner class TravelerSubcomponentBuilder : TravelerFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as TravelerFragment)
            return TravelerSubcomponent()
        }
    }

    /**
     * TravelerFragment's base set holds a ValidationHelper of its own, not one shared with the
     * activity hosting it.
     */
    private inner class TravelerSubcomponent : TravelerFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as TravelerFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val genderFactory = Provider<GenderFragmentInjectorFactory> { GenderSubcomponentBuilder() }

    private inner class GenderSubcomponentBuilder : GenderFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as GenderFragment)
            return GenderSubcomponent()
        }
    }

    private inner class GenderSubcomponent : GenderFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as GenderFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val flightFactory = Provider<FlightFragmentInjectorFactory> { FlightSubcomponentBuilder() }

    private inner class FlightSubcomponentBuilder : FlightFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as FlightFragment)
            return FlightSubcomponent()
        }
    }

    /**
     * FlightFragment gets the base set only. Flight search view models are injected into
     * FlightResultFragment instead.
     */
    private inner class FlightSubcomponent : FlightFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as FlightFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val fromToFactory = Provider<FromToFragmentInjectorFactory> { FromToSubcomponentBuilder() }

    private inner class FromToSubcomponentBuilder : FromToFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as FromToFragment)
            return FromToSubcomponent()
        }
    }

    /**
     * FromToFragment adds one network-backed view model after the two binders.
     */
    private inner class FromToSubcomponent : FromToFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as FromToFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())
            // One provideRetrofit and one provideApi call per injection, feeding a new
            // RouteRepository.
            data.viewModel = RouteViewModel(RouteRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))


        }
    }

    private val reviewAndBookFactory = Provider<ReviewAndBookFragmentInjectorFactory> { ReviewAndBookSubcomponentBuilder() }

    private inner class ReviewAndBookSubcomponentBuilder : ReviewAndBookFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as ReviewAndBookFragment)
            return ReviewAndBookSubcomponent()
        }
    }

    /**
     * ReviewAndBookFragment carries the most view models of any subcomponent: three, besides the
     * two binder values.
     */
    private inner class ReviewAndBookSubcomponent : ReviewAndBookFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as ReviewAndBookFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())
            // Each of the three assignments builds its own repository with its own provideApi and
            // provideRetrofit call, so one injection of this fragment makes three provideRetrofit
            // calls.
            data.productPriceViewModel = ProductPriceViewModel(ProductRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))
            data.purchaseViewModel= PurchaseViewModel(PurchaseRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))
            // A NationalityViewModel is stored in the field named reviewViewModel, so that field's
            // declared type must accept NationalityViewModel.
            data.reviewViewModel= NationalityViewModel(NationalityRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))


        }
    }

    private val flightResultFactory = Provider<FlightResultFragmentInjectorFactory> { FlightResultSubcomponentBuilder() }

    private inner class FlightResultSubcomponentBuilder : FlightResultFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as FlightResultFragment)
            return FlightResultSubcomponent()
        }
    }

    /**
     * FlightResultFragment receives a search view model and a details view model, each over its
     * own repository.
     */
    private inner class FlightResultSubcomponent : FlightResultFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as FlightResultFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())
            // FlightSearchViewModel is built over FlightRepository2, a different class from the
            // FlightRepository returned by flightRepository().
            data.searchViewModel = FlightSearchViewModel(FlightRepository2(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))
            // This is built the same way as in ChangeFlightSubcomponent. The two fragments still
            // hold separate instances.
            data.detailsViewModel = FlightDetailsViewModel(FlightDetailsRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))


        }
    }

    private val flightFilterFactory = Provider<FlightFilterFragmentInjectorFactory> { FlightFilterSubcomponentBuilder() }

    private inner class FlightFilterSubcomponentBuilder : FlightFilterFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as FlightFilterFragment)
            return FlightFilterSubcomponent()
        }
    }

    /**
     * The filter fragment gets no view model of its own beyond the base set.
     */
    private inner class FlightFilterSubcomponent : FlightFilterFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as FlightFilterFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val hotelFactory = Provider<HotelFragmentInjectorFactory> { HotelSubcomponentBuilder() }

    private inner class HotelSubcomponentBuilder : HotelFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as HotelFragment)
            return HotelSubcomponent()
        }
    }

    /**
     * HotelFragment and RoomFragment below get the base set only.
     */
    private inner class HotelSubcomponent : HotelFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as HotelFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val roomFactory = Provider<RoomFragmentInjectorFactory> { RoomSubcomponentBuilder() }

    private inner class RoomSubcomponentBuilder : RoomFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as RoomFragment)
            return RoomSubcomponent()
        }
    }

    private inner class RoomSubcomponent : RoomFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as RoomFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val hotelResultFactory = Provider<HotelResultFragmentInjectorFactory> { HotelResultSubcomponentBuilder() }

    private inner class HotelResultSubcomponentBuilder : HotelResultFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as HotelResultFragment)
            return HotelResultSubcomponent()
        }
    }

    /**
     * HotelResultFragment is given both a hotel search and a flight-plus-hotel search view model,
     * two provideRetrofit calls per injection.
     */
    private inner class HotelResultSubcomponent : HotelResultFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as HotelResultFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())
            data.hotelViewModel = HotelResultViewModel(HotelSearchRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))
            // The flight-hotel view model is assigned after the hotel one. Each has its own
            // repository and api object.
            data.flightHotelViewModel = FlightHotelSearchViewModel(FlightHotelRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))


        }
    }

    private val hotelDetailsFactory = Provider<HotelDetailsFragmentInjectorFactory> { HotelDetailsSubcomponentBuilder() }

    private inner class HotelDetailsSubcomponentBuilder : HotelDetailsFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as HotelDetailsFragment)
            return HotelDetailsSubcomponent()
        }
    }

    /**
     * The two view models use distinct repository classes, HotelDetailsRepository and
     * HotelDetailsRepository2, each built over its own api.
     */
    private inner class HotelDetailsSubcomponent : HotelDetailsFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as HotelDetailsFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())
            data.hotelViewModel = HotelDetailsViewModel(HotelDetailsRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))
            data.roomViewModel = HotelDetailsRoomViewModel(HotelDetailsRepository2(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))


        }
    }

    private val roomPolicyFactory = Provider<HotelDetailsRoomPolicyFragmentInjectorFactory> { HotelDetailsRoomPolicySubcomponentBuilder() }

    private inner class HotelDetailsRoomPolicySubcomponentBuilder : HotelDetailsRoomPolicyFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as HotelDetailsRoomPolicyFragment)
            return HotelDetailsRoomPolicySubcomponent()
        }
    }

    /**
     * The room-policy fragment gets the base set, a factory field and a network-backed view model,
     * assigned in that order.
     */
    private inner class HotelDetailsRoomPolicySubcomponent : HotelDetailsRoomPolicyFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as HotelDetailsRoomPolicyFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())
            // viewModelFactory receives a second PreferencesViewModel, separate from the one
            // bindAppViewModel got two lines up. The fragment thus holds two distinct instances.
            data.viewModelFactory = createAppViewModel()
            // One provideRetrofit call builds the api behind HotelDetailsRoomPolicyRepository.
            data.viewModel = HotelDetailsRoomPolicyViewModel(HotelDetailsRoomPolicyRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))


        }
    }

    private val desUsefulFactory = Provider<HotelDetailsDesUsefulFacilityFragmentInjectorFactory> { HotelDetailsDesUsefulFacilitySubcomponentBuilder() }

    private inner class HotelDetailsDesUsefulFacilitySubcomponentBuilder : HotelDetailsDesUsefulFacilityFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as HotelDetailsDesUsefulFacilityFragment)
            return HotelDetailsDesUsefulFacilitySubcomponent()
        }
    }

    private inner class HotelDetailsDesUsefulFacilitySubcomponent : HotelDetailsDesUsefulFacilityFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as HotelDetailsDesUsefulFacilityFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())
            // viewModel is another new PreferencesViewModel, not the one handed to
            // bindAppViewModel. No repository beyond PreferencesRepository is built for this
            // fragment.
            data.viewModel = createAppViewModel()


        }
    }

    private val nearbyAttractionFactory = Provider<HotelDetailsNearbyAttractionFragmentInjectorFactory> { HotelDetailsNearbyAttractionSubcomponentBuilder() }

    private inner class HotelDetailsNearbyAttractionSubcomponentBuilder : HotelDetailsNearbyAttractionFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as HotelDetailsNearbyAttractionFragment)
            return HotelDetailsNearbyAttractionSubcomponent()
        }
    }

    private inner class HotelDetailsNearbyAttractionSubcomponent : HotelDetailsNearbyAttractionFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as HotelDetailsNearbyAttractionFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())
            // As in the facility fragment above, viewModel holds a PreferencesViewModel separate
            // from the bound one.
            data.viewModel = createAppViewModel()


        }
    }

    private val hotelMapFactory = Provider<HotelMapFragmentInjectorFactory> { HotelMapSubcomponentBuilder() }

    private inner class HotelMapSubcomponentBuilder : HotelMapFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as HotelMapFragment)
            return HotelMapSubcomponent()
        }
    }

    /**
     * HotelMapFragment gets the base set only, with no view-model field assignment.
     */
    private inner class HotelMapSubcomponent : HotelMapFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as HotelMapFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val reviewsFactory = Provider<ReviewsFragmentInjectorFactory> { ReviewsSubcomponentBuilder() }

    private inner class ReviewsSubcomponentBuilder : ReviewsFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as ReviewsFragment)
            return ReviewsSubcomponent()
        }
    }

    private inner class ReviewsSubcomponent : ReviewsFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as ReviewsFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())
            // ReviewsFragment's viewModel is a PreferencesViewModel, not a network-backed one, so
            // injecting it never calls provideRetrofit.
            data.viewModel = createAppViewModel()


        }
    }

    private val flightHotelFactory = Provider<FlightHotelFragmentInjectorFactory> { FlightHotelSubcomponentBuilder() }

    private inner class FlightHotelSubcomponentBuilder : FlightHotelFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as FlightHotelFragment)
            return FlightHotelSubcomponent()
        }
    }

    /**
     * FlightHotelFragment's search view model is not set here. FlightHotelSearchViewModel is
     * injected only into HotelResultFragment.
     */
    private inner class FlightHotelSubcomponent : FlightHotelFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as FlightHotelFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val hotelFilterFactory = Provider<HotelFilterFragmentInjectorFactory> { HotelFilterSubcomponentBuilder() }

    private inner class HotelFilterSubcomponentBuilder : HotelFilterFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as HotelFilterFragment)
            return HotelFilterSubcomponent()
        }
    }

    /**
     * HotelFilterFragment and PackageFilterFragment below get identical base-set wiring.
     */
    private inner class HotelFilterSubcomponent : HotelFilterFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as HotelFilterFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val packageFilterFactory = Provider<PackageFilterFragmentInjectorFactory> { PackageFilterSubcomponentBuilder() }

    private inner class PackageFilterSubcomponentBuilder : PackageFilterFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as PackageFilterFragment)
            return PackageFilterSubcomponent()
        }
    }

    private inner class PackageFilterSubcomponent : PackageFilterFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as PackageFilterFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val flightHotelRoomFactory = Provider<FlightHotelRoomFragmentInjectorFactory> { FlightHotelRoomSubcomponentBuilder() }

    private inner class FlightHotelRoomSubcomponentBuilder : FlightHotelRoomFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as FlightHotelRoomFragment)
            return FlightHotelRoomSubcomponent()
        }
    }

    /**
     * Base set only. Room data for flight-plus-hotel flows is not injected through this
     * subcomponent.
     */
    private inner class FlightHotelRoomSubcomponent : FlightHotelRoomFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as FlightHotelRoomFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val changeFlightFactory = Provider<ChangeFlightFragmentInjectorFactory> { ChangeFlightSubcomponentBuilder() }

    private inner class ChangeFlightSubcomponentBuilder : ChangeFlightFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as ChangeFlightFragment)
            return ChangeFlightSubcomponent()
        }
    }

    /**
     * ChangeFlightFragment receives three view models, two of them through the private
     * flightRepository helper.
     */
    private inner class ChangeFlightSubcomponent : ChangeFlightFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as ChangeFlightFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())
            // flightRepository() is called twice, so ChangeFlightViewModel and LoadFlightViewModel
            // each own a separate FlightRepository. State held in one repository is not visible
            // through the other.
            data.viewModel = ChangeFlightViewModel(flightRepository())
            data.loadFlightViewModel = LoadFlightViewModel(flightRepository())
            // A third repository and a third provideRetrofit call in the same injection.
            data.flightDetailsViewModel = FlightDetailsViewModel(FlightDetailsRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))


        }
    }

    private val packageFactory = Provider<PackageFragmentInjectorFactory> { PackageSubcomponentBuilder() }

    private inner class PackageSubcomponentBuilder : PackageFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as PackageFragment)
            return PackageSubcomponent()
        }
    }

    /**
     * PackageFragment and PackageRoomFragment get the base set only.
     */
    private inner class PackageSubcomponent : PackageFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as PackageFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val packageRoomFactory = Provider<PackageRoomFragmentInjectorFactory> { PackageRoomSubcomponentBuilder() }

    private inner class PackageRoomSubcomponentBuilder : PackageRoomFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as PackageRoomFragment)
            return PackageRoomSubcomponent()
        }
    }

    private inner class PackageRoomSubcomponent : PackageRoomFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as PackageRoomFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val packageResultFactory = Provider<PackageResultFragmentInjectorFactory> { PackageResultSubcomponentBuilder() }

    private inner class PackageResultSubcomponentBuilder : PackageResultFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as PackageResultFragment)
            return PackageResultSubcomponent()
        }
    }

    /**
     * PackageResultFragment's single view model takes two repositories.
     */
    private inner class PackageResultSubcomponent : PackageResultFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as PackageResultFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())
            // The arguments are PackageSearchRepository first, then ApiRepository, and each builds
            // its own api, so one injection makes two provideRetrofit calls.
            data.viewModel = PackageSearchViewModel(PackageSearchRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))),ApiRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))


        }
    }

    private val trainFactory = Provider<TrainFragmentInjectorFactory> { TrainSubcomponentBuilder() }

    private inner class TrainSubcomponentBuilder : TrainFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as TrainFragment)
            return TrainSubcomponent()
        }
    }

    /**
     * TrainFragment gets the base set. The train search and price view models go to the
     * departure-result fragment.
     */
    private inner class TrainSubcomponent : TrainFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as TrainFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val trainDepartureResultFactory = Provider<TrainDepartureResultFragmentInjectorFactory> { TrainDepartureResultSubcomponentBuilder() }

    private inner class TrainDepartureResultSubcomponentBuilder : TrainDepartureResultFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as TrainDepartureResultFragment)
            return TrainDepartureResultSubcomponent()
        }
    }

    private inner class TrainDepartureResultSubcomponent : TrainDepartureResultFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as TrainDepartureResultFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())
            // TrainViewModel uses TrainSearchRepository, while TrainPriceViewModel on the next
            // line uses TrainRepository. These are two classes with separate api objects.
            data.viewModel = TrainViewModel(TrainSearchRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))
            data.priceViewModel = TrainPriceViewModel(TrainRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))


        }
    }

    private val trainFilterFactory = Provider<TrainFilterFragmentInjectorFactory> { TrainFilterSubcomponentBuilder() }

    private inner class TrainFilterSubcomponentBuilder : TrainFilterFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as TrainFilterFragment)
            return TrainFilterSubcomponent()
        }
    }

    /**
     * The train filter fragment gets the base set only.
     */
    private inner class TrainFilterSubcomponent : TrainFilterFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as TrainFilterFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val insuranceFactory = Provider<InsuranceFragmentInjectorFactory> { InsuranceSubcomponentBuilder() }

    private inner class InsuranceSubcomponentBuilder : InsuranceFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as InsuranceFragment)
            return InsuranceSubcomponent()
        }
    }

    /**
     * InsuranceFragment and TravelersInsuranceFragment get the base set. Only
     * InsuranceResultFragment gets an insurance view model.
     */
    private inner class InsuranceSubcomponent : InsuranceFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as InsuranceFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val insuranceResultFactory = Provider<InsuranceResultFragmentInjectorFactory> { InsuranceResultSubcomponentBuilder() }

    private inner class InsuranceResultSubcomponentBuilder : InsuranceResultFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as InsuranceResultFragment)
            return InsuranceResultSubcomponent()
        }
    }

    private inner class InsuranceResultSubcomponent : InsuranceResultFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as InsuranceResultFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())
            // One provideRetrofit call per injection, feeding a new InsuranceRepository.
            data.insuranceViewModel = InsuranceSearchViewModel(InsuranceRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule))))


        }
    }

    private val travelersInsuranceFactory = Provider<TravelersInsuranceFragmentInjectorFactory> { TravelersInsuranceSubcomponentBuilder() }

    private inner class TravelersInsuranceSubcomponentBuilder : TravelersInsuranceFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as TravelersInsuranceFragment)
            return TravelersInsuranceSubcomponent()
        }
    }

    private inner class TravelersInsuranceSubcomponent : TravelersInsuranceFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as TravelersInsuranceFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val loginFactory = Provider<LoginFragmentInjectorFactory> { LoginSubcomponentBuilder() }

    private inner class LoginSubcomponentBuilder : LoginFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as LoginFragment)
            return LoginSubcomponent()
        }
    }

    /**
     * LoginFragment, RegisterFragment, VerificationFragment and ForgotPasswordFragment receive no
     * network-backed view model from this graph.
     */
    private inner class LoginSubcomponent : LoginFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as LoginFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val registerFactory = Provider<RegisterFragmentInjectorFactory> { RegisterSubcomponentBuilder() }

    private inner class RegisterSubcomponentBuilder : RegisterFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as RegisterFragment)
            return RegisterSubcomponent()
        }
    }

    private inner class RegisterSubcomponent : RegisterFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as RegisterFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val verificationFactory = Provider<VerificationFragmentInjectorFactory> { VerificationSubcomponentBuilder() }

    private inner class VerificationSubcomponentBuilder : VerificationFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as VerificationFragment)
            return VerificationSubcomponent()
        }
    }

    private inner class VerificationSubcomponent : VerificationFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as VerificationFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    private val forgotPasswordFactory = Provider<ForgotPasswordFragmentInjectorFactory> { ForgotPasswordSubcomponentBuilder() }

    private inner class ForgotPasswordSubcomponentBuilder : ForgotPasswordFragmentInjectorFactory {
        override fun create(instance: Any): AndroidInjector<*> {
            Preconditions.checkNotNull(instance as ForgotPasswordFragment)
            return ForgotPasswordSubcomponent()
        }
    }

    /**
     * ForgotPasswordFragment is the last entry registered in createActivityInjector.
     */
    private inner class ForgotPasswordSubcomponent : ForgotPasswordFragmentInjector {
        override fun inject(instance: Any) {
            val data = instance as ForgotPasswordFragment
            DaggerFragment_MembersInjector.injectAndroidInjector(data, createActivityInjector())
            FragmentBinder.bindAppViewModel(data, createAppViewModel())
            FragmentBinder.bindLocalViewModel(data,ValidationHelper())


        }
    }

    /**
     * The application gets its own dispatcher, separate from the ones given to each
     * screen, plus a PreferencesViewModel as viewModelFactory.
     */
    override fun inject(instance: SolmedorApplication) {
        // The parameter is typed as SolmedorApplication directly, so unlike the subcomponents
        // there is no cast.
        val data = instance
         // This dispatcher is the entry point for activity injection. Each activity then carries
         // its own dispatcher for its fragments, as set by the activity subcomponents.
         DaggerApplication_MembersInjector.injectAndroidInjector(data, createActivityInjector())
         // Assigned after the dispatcher, so the application's viewModelFactory is yet another
         // PreferencesViewModel instance, unshared with any screen.
         data.viewModelFactory = createAppViewModel()
    }

    // Maps every injectable activity and fragment class to the factory of its subcomponent.
    fun createActivityInjector(): DispatchingAndroidInjector<Any> {
        // The 48 passed to newMapBuilder is the expected size and matches the 48 put calls, 10
        // activities and 38 fragments. Keys are exact classes, and the empty second map adds no
        // name-keyed entries. A class missing here, including a subclass of a listed class, makes
        // DispatchingAndroidInjector.inject throw. The casts to
        // Provider<AndroidInjector.Factory<*>> are unchecked under erasure, so a mismatch would
        // show only when the dispatcher calls create.
        return DispatchingAndroidInjector_Factory.newInstance(
            MapBuilder.newMapBuilder<
                Class<*>,
                Provider<AndroidInjector.Factory<*>>
                >(48)
                .put(
                    MainActivity::class.java,
                    mainActivityFactory as Provider<AndroidInjector.Factory<*>>
                )
                .put(
                    SplashActivity::class.java,
                    splashActivityFactory as Provider<AndroidInjector.Factory<*>>
                )
                .put(
                    BillInfoOrderActivity::class.java,
                    billInfoOrderActivityFactory as Provider<AndroidInjector.Factory<*>>
                )
                .put(com.solmedor.view.activity.common.ActivityFailedPayment::class.java, activityFailedPaymentFactory as Provider<AndroidInjector.Factory<*>>)
                .put(com.solmedor.view.activity.common.ActivitySuccessPayment::class.java, activitySuccessPaymentFactory as Provider<AndroidInjector.Factory<*>>)
                .put(com.solmedor.view.activity.TransactionPaymentLoadingActivity::class.java, transactionPaymentLoadingFactory as Provider<AndroidInjector.Factory<*>>)
                .put(ImageSliderHotelActivity::class.java, imageSliderHotelFactory as Provider<AndroidInjector.Factory<*>>)
                .put(OcrGoogleActivity::class.java, ocrGoogleFactory as Provider<AndroidInjector.Factory<*>>)
                .put(HelpingOcrActivity::class.java, helpingOcrFactory as Provider<AndroidInjector.Factory<*>>)
                .put(OnBoardingActivity::class.java, onBoardingFactory as Provider<AndroidInjector.Factory<*>>)
                .put(BaseCalenderFragment::class.java, baseCalenderFactory as Provider<AndroidInjector.Factory<*>>)
                .put(ProfileFragment::class.java, profileFactory as Provider<AndroidInjector.Factory<*>>)
                .put(HomeFragment::class.java, homeFactory as Provider<AndroidInjector.Factory<*>>)
                .put(SettingsFragment::class.java, settingsFactory as Provider<AndroidInjector.Factory<*>>)
                .put(TravelerFragment::class.java, travelerFactory as Provider<AndroidInjector.Factory<*>>)
                .put(GenderFragment::class.java, genderFactory as Provider<AndroidInjector.Factory<*>>)
                .put(FlightFragment::class.java, flightFactory as Provider<AndroidInjector.Factory<*>>)
                .put(FromToFragment::class.java, fromToFactory as Provider<AndroidInjector.Factory<*>>)
                .put(ReviewAndBookFragment::class.java, reviewAndBookFactory as Provider<AndroidInjector.Factory<*>>)
                .put(FlightResultFragment::class.java, flightResultFactory as Provider<AndroidInjector.Factory<*>>)
                .put(FlightFilterFragment::class.java, flightFilterFactory as Provider<AndroidInjector.Factory<*>>)
                .put(HotelFragment::class.java, hotelFactory as Provider<AndroidInjector.Factory<*>>)
                .put(RoomFragment::class.java, roomFactory as Provider<AndroidInjector.Factory<*>>)
                .put(HotelResultFragment::class.java, hotelResultFactory as Provider<AndroidInjector.Factory<*>>)
                .put(HotelDetailsFragment::class.java, hotelDetailsFactory as Provider<AndroidInjector.Factory<*>>)
                .put(HotelDetailsRoomPolicyFragment::class.java, roomPolicyFactory as Provider<AndroidInjector.Factory<*>>)
                .put(HotelDetailsDesUsefulFacilityFragment::class.java, desUsefulFactory as Provider<AndroidInjector.Factory<*>>)
                .put(HotelDetailsNearbyAttractionFragment::class.java, nearbyAttractionFactory as Provider<AndroidInjector.Factory<*>>)
                .put(HotelMapFragment::class.java, hotelMapFactory as Provider<AndroidInjector.Factory<*>>)
                .put(ReviewsFragment::class.java, reviewsFactory as Provider<AndroidInjector.Factory<*>>)
                .put(FlightHotelFragment::class.java, flightHotelFactory as Provider<AndroidInjector.Factory<*>>)
                .put(HotelFilterFragment::class.java, hotelFilterFactory as Provider<AndroidInjector.Factory<*>>)
                .put(PackageFilterFragment::class.java, packageFilterFactory as Provider<AndroidInjector.Factory<*>>)
                .put(FlightHotelRoomFragment::class.java, flightHotelRoomFactory as Provider<AndroidInjector.Factory<*>>)
                .put(ChangeFlightFragment::class.java, changeFlightFactory as Provider<AndroidInjector.Factory<*>>)
                .put(PackageFragment::class.java, packageFactory as Provider<AndroidInjector.Factory<*>>)
                .put(PackageRoomFragment::class.java, packageRoomFactory as Provider<AndroidInjector.Factory<*>>)
                .put(PackageResultFragment::class.java, packageResultFactory as Provider<AndroidInjector.Factory<*>>)
                .put(TrainFragment::class.java, trainFactory as Provider<AndroidInjector.Factory<*>>)
                .put(TrainDepartureResultFragment::class.java, trainDepartureResultFactory as Provider<AndroidInjector.Factory<*>>)
                .put(TrainFilterFragment::class.java, trainFilterFactory as Provider<AndroidInjector.Factory<*>>)
                .put(InsuranceFragment::class.java, insuranceFactory as Provider<AndroidInjector.Factory<*>>)
                .put(InsuranceResultFragment::class.java, insuranceResultFactory as Provider<AndroidInjector.Factory<*>>)
                .put(TravelersInsuranceFragment::class.java, travelersInsuranceFactory as Provider<AndroidInjector.Factory<*>>)
                .put(LoginFragment::class.java, loginFactory as Provider<AndroidInjector.Factory<*>>)
                .put(RegisterFragment::class.java, registerFactory as Provider<AndroidInjector.Factory<*>>)
                .put(VerificationFragment::class.java, verificationFactory as Provider<AndroidInjector.Factory<*>>)
                .put(ForgotPasswordFragment::class.java, forgotPasswordFactory as Provider<AndroidInjector.Factory<*>>)
                .build(),
            Collections.emptyMap()
        )
    }

    /**
     * Called by every subcomponent and by the application inject. Each call builds a new
     * PreferencesRepository from dataModule via ProvideResourceFactory and wraps it in a new
     * PreferencesViewModel, so no two callers share one.
     */
    fun createAppViewModel(): PreferencesViewModel {
        return PreferencesViewModel(PreferencesRepository(ProvideResourceFactory.provideResource(dataModule)))
    }
    /**
     * Called only from ChangeFlightSubcomponent. Each call makes a new FlightRepository over its
     * own provideApi and provideRetrofit result.
     */
    private fun flightRepository(): FlightRepository {
        return FlightRepository(ProvideApiFactory.provideApi(ProvideRetrofitFactory.provideRetrofit(netModule)))
    }
}
