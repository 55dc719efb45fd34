/*
 * Wires the buyer-verification object graph for BuyerVerificationActivity: the constructor builds
 * every provider once, in dependency order across two initialize methods, and inject then hands
 * the activity a controller factory and the event logger. Providers wrapped in DoubleCheck memoize
 * their first result, so within one component instance the OkHttp client, Moshi, the 3DS client,
 * the event logger and the controller are shared. Unwrapped factories build a fresh object on each
 * get. Both Retrofit instances reuse the same OkHttpClient and Moshi but point at different base
 * URLs, one for payments and one for events.
 */
package sqip.internal;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.squareup.common.truststore.SquareTruststore;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Locale;
import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import sqip.internal.event.EventLogger;
import sqip.internal.event.EventLogger_Real_Factory;
import sqip.internal.event.EventModule_EventJsonAdapterFactory;
import sqip.internal.event.EventModule_EventStreamServiceFactory;
import sqip.internal.event.EventModule_EventsUploadExecutorFactory;
import sqip.internal.event.EventModule_RetrofitFactory;
import sqip.internal.event.EventStreamService;
import sqip.internal.event.IapEventJsonData;
import sqip.internal.verification.BuyerVerificationActivity;
import sqip.internal.verification.BuyerVerificationActivity_MembersInjector;
import sqip.internal.verification.BuyerVerificationController;
import sqip.internal.verification.BuyerVerificationControllerFactory;
import sqip.internal.verification.BuyerVerificationController_Factory;
import sqip.internal.verification.BuyerVerificationModule_BackgroundDispatcherFactory;
import sqip.internal.verification.BuyerVerificationModule_CreateErrorResponseAdapterFactory;
import sqip.internal.verification.BuyerVerificationModule_DelayedExecutorFactory;
import sqip.internal.verification.BuyerVerificationModule_ProvideSpeleoIdFactory;
import sqip.internal.verification.BuyerVerificationModule_SquareThreeDsServiceFactory;
import sqip.internal.verification.models.ConnectErrorResponse;
import sqip.internal.verification.server.RealSquareThreeDsClient;
import sqip.internal.verification.server.RealSquareThreeDsClient_Factory;
import sqip.internal.verification.server.SquareThreeDsClient;
import sqip.internal.verification.server.SquareThreeDsService;
import sqip.internal.verification.threeds.ThreeDS2Service;
import sqip.internal.verification.vendor.SquareThreeDsVerifier;
import sqip.internal.verification.vendor.SquareThreeDsVerifier_Factory;
import sqip.internal.verification.vendor.Verifier;
import sqip.internal.verification.vendor.VerifierEventLogger;
import sqip.internal.verification.vendor.VerifierEventLogger_Factory;
import sqip.internal.verification.vendor.netcetera.NetceteraModule_Companion_ThreeDS2ServiceFactory;

@DaggerGenerated
public final class DaggerBuyerVerificationActivityComponent {
  private DaggerBuyerVerificationActivityComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shorthand for builder().build(); each call makes a new component with its own set of memoized
   * objects, so nothing is shared between two components.
   */
  public static BuyerVerificationActivityComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {}

    public BuyerVerificationActivityComponent build() {
      return new BuyerVerificationActivityComponentImpl();
    }
  }

  private static final class BuyerVerificationActivityComponentImpl
      implements BuyerVerificationActivityComponent {
    private final BuyerVerificationActivityComponentImpl buyerVerificationActivityComponentImpl =
        this;

    Provider<Moshi> moshiProvider;

    Provider<JsonAdapter<ConnectErrorResponse>> createErrorResponseAdapterProvider;

    Provider<SquareTruststore> squareTruststoreProvider;

    Provider<SharedPreferences> sharedPreferencesProvider;

    Provider<String> squareDeviceIdProvider;

    Provider<Locale> provideLocaleProvider;

    Provider<SquareHeadersInterceptor> squareHeadersInterceptorProvider;

    Provider<OkHttpClient> okHttpClientProvider;

    Provider<String> paymentUrlProvider;

    Provider<Retrofit> retrofitProvider;

    Provider<SquareThreeDsService> squareThreeDsServiceProvider;

    Provider<ConnectivityManager> connectivityManagerProvider;

    Provider<NetworkMonitor> networkMonitorProvider;

    Provider<Resources> resourcesProvider;

    Provider<String> installerPackageNameProvider;

    Provider<DeviceInfo> deviceInfoProvider;

    Provider<SpeleoIdGenerator> speleoIdGeneratorProvider;

    Provider<String> provideSpeleoIdProvider;

    Provider<RealSquareThreeDsClient> realSquareThreeDsClientProvider;

    Provider<ThreeDS2Service> threeDS2ServiceProvider;

    Provider<String> eventsUrlProvider;

    /**
     * This is the events Retrofit, separate from retrofitProvider, which targets the payment URL;
     * each is memoized on its own.
     */
    Provider<Retrofit> retrofitProvider2;

    Provider<EventStreamService> eventStreamServiceProvider;

    Provider<ExecutorService> eventsUploadExecutorProvider;

    Provider<JsonAdapter<IapEventJsonData>> eventJsonAdapterProvider;

    Provider<ApkInfo> apkInfoProvider;

    Provider<EventLogger.Real> realProvider;

    Provider<VerifierEventLogger> verifierEventLoggerProvider;

    Provider<SquareThreeDsVerifier> squareThreeDsVerifierProvider;

    Provider<BuyerVerificationController> buyerVerificationControllerProvider;

    /**
     * initialize must run before initialize2 because initialize2 passes providers assigned in
     * initialize (the event stream service, resources, the 3DS client and the 3DS2 service) into
     * new factories; reversed, those factories would capture null fields.
     */
    BuyerVerificationActivityComponentImpl() {

      initialize();
      initialize2();
    }

    /**
     * A new factory is made on each call, but it wraps the memoized controller provider, so every
     * factory from this component hands out the same BuyerVerificationController.
     */
    BuyerVerificationControllerFactory buyerVerificationControllerFactory() {
      return new BuyerVerificationControllerFactory(buyerVerificationControllerProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Each field is assigned before any later factory takes it as an argument, because a factory
      // captures the field's value at creation time and would keep a null if the order were
      // swapped.
      this.moshiProvider = DoubleCheck.provider(HttpModule_MoshiFactory.create());
      this.createErrorResponseAdapterProvider =
          DoubleCheck.provider(
              BuyerVerificationModule_CreateErrorResponseAdapterFactory.create(moshiProvider));
      this.squareTruststoreProvider =
          DoubleCheck.provider(
              HttpModule_SquareTruststoreFactory.create(AndroidModule_ApplicationFactory.create()));
      this.sharedPreferencesProvider =
          DoubleCheck.provider(
              HttpModule_SharedPreferencesFactory.create(AndroidModule_ApplicationFactory.create()));
      this.squareDeviceIdProvider =
          DoubleCheck.provider(HttpModule_SquareDeviceIdFactory.create(sharedPreferencesProvider));
      // Locale is not memoized, so each get re-invokes the module method instead of reusing a
      // first value.
      this.provideLocaleProvider =
          HttpModule_ProvideLocaleFactory.create(AndroidModule_ApplicationFactory.create());
      // Because okHttpClientProvider is memoized, the client factory runs at most once per
      // component, however many consumers ask for the client.
      this.squareHeadersInterceptorProvider =
          SquareHeadersInterceptor_Factory.create(squareDeviceIdProvider, provideLocaleProvider);
      this.okHttpClientProvider =
          DoubleCheck.provider(
              HttpModule_OkHttpClientFactory.create(
                  squareTruststoreProvider,
                  squareHeadersInterceptorProvider,
                  GzipRequestInterceptor_Factory.create()));
      this.paymentUrlProvider = DoubleCheck.provider(UrlModule_PaymentUrlFactory.create());
      this.retrofitProvider =
          DoubleCheck.provider(
              HttpModule_RetrofitFactory.create(okHttpClientProvider, moshiProvider, paymentUrlProvider));
      this.squareThreeDsServiceProvider =
          DoubleCheck.provider(BuyerVerificationModule_SquareThreeDsServiceFactory.create(retrofitProvider));
      this.connectivityManagerProvider =
          DoubleCheck.provider(HttpModule_ConnectivityManagerFactory.create(AndroidModule_ApplicationFactory.create()));
      // NetworkMonitor, Resources and DeviceInfo are unscoped here, so every get builds a new
      // instance.
      this.networkMonitorProvider = NetworkMonitor_Factory.create(connectivityManagerProvider);
      this.resourcesProvider = AndroidModule_ResourcesFactory.create(AndroidModule_ApplicationFactory.create());
      this.installerPackageNameProvider =
          DoubleCheck.provider(
              HttpModule_InstallerPackageNameFactory.create(AndroidModule_ApplicationFactory.create()));
      this.deviceInfoProvider =
          DeviceInfo_Factory.create(
              installerPackageNameProvider,
              provideLocaleProvider,
              AndroidModule_ApplicationFactory.create(),
              squareDeviceIdProvider);
      this.speleoIdGeneratorProvider = DoubleCheck.provider(SpeleoIdGenerator_Factory.create());
      // The generator is memoized but the id provider is not, so every request for an id re-runs
      // the module method against that one shared generator.
      this.provideSpeleoIdProvider =
          BuyerVerificationModule_ProvideSpeleoIdFactory.create(speleoIdGeneratorProvider);
      // Memoized, so the controller and the verifier, which both take this provider, receive the
      // same client instance.
      this.realSquareThreeDsClientProvider =
          DoubleCheck.provider(
              RealSquareThreeDsClient_Factory.create(
                  createErrorResponseAdapterProvider,
                  squareThreeDsServiceProvider,
                  networkMonitorProvider,
                  resourcesProvider,
                  deviceInfoProvider,
                  provideSpeleoIdProvider));
      this.threeDS2ServiceProvider =
          DoubleCheck.provider(NetceteraModule_Companion_ThreeDS2ServiceFactory.create());
      this.eventsUrlProvider = DoubleCheck.provider(UrlModule_EventsUrlFactory.create());
      // Same client and Moshi as the payment Retrofit, but built with the events URL.
      this.retrofitProvider2 =
          DoubleCheck.provider(
              EventModule_RetrofitFactory.create(okHttpClientProvider, moshiProvider, eventsUrlProvider));
      this.eventStreamServiceProvider =
          DoubleCheck.provider(EventModule_EventStreamServiceFactory.create(retrofitProvider2));
      this.eventsUploadExecutorProvider =
          DoubleCheck.provider(EventModule_EventsUploadExecutorFactory.create());
      this.eventJsonAdapterProvider =
          DoubleCheck.provider(EventModule_EventJsonAdapterFactory.create(moshiProvider));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize2() {
      // ApkInfo is unscoped and rebuilt on each get, though it is only read when the memoized
      // event logger is first created.
      this.apkInfoProvider = ApkInfo_Factory.create(AndroidModule_ApplicationFactory.create());
      this.realProvider =
          DoubleCheck.provider(
              EventLogger_Real_Factory.create(
                  eventStreamServiceProvider,
                  eventsUploadExecutorProvider,
                  eventJsonAdapterProvider,
                  resourcesProvider,
                  apkInfoProvider,
                  provideLocaleProvider,
                  squareDeviceIdProvider));
      // The double cast through a raw Provider only changes the generic type at compile time; get
      // still returns the memoized EventLogger.Real instance.
      this.verifierEventLoggerProvider =
          VerifierEventLogger_Factory.create((Provider<EventLogger>) (Provider) realProvider, resourcesProvider);
      // SquareThreeDsVerifier is unscoped, so each get builds a new verifier; the delayed-executor
      // and background-dispatcher factories are created inline instead of being stored in fields.
      this.squareThreeDsVerifierProvider =
          SquareThreeDsVerifier_Factory.create(threeDS2ServiceProvider,
              verifierEventLoggerProvider,
              (Provider<SquareThreeDsClient>) (Provider) realSquareThreeDsClientProvider,
              BuyerVerificationModule_DelayedExecutorFactory.create(),
              BuyerVerificationModule_BackgroundDispatcherFactory.create());
      // The controller is memoized, so the first get fixes which verifier it holds and later gets
      // return that same controller.
      this.buyerVerificationControllerProvider =
          DoubleCheck.provider(
              BuyerVerificationController_Factory.create((Provider<SquareThreeDsClient>) (Provider) realSquareThreeDsClientProvider,
                  (Provider<Verifier>) (Provider) squareThreeDsVerifierProvider,
                  (Provider<EventLogger>) (Provider) realProvider,
                  resourcesProvider));
    }

    @Override
    public void inject(BuyerVerificationActivity activity) {
      injectBuyerVerificationActivity(activity);
    }

    private BuyerVerificationActivity injectBuyerVerificationActivity(
        BuyerVerificationActivity instance) {
      // The activity receives a factory holding the controller provider, not a controller. The
      // event logger, by contrast, is resolved immediately through realProvider.get(), so the
      // first injection creates it.
      BuyerVerificationActivity_MembersInjector.injectViewModelFactory(instance,
          buyerVerificationControllerFactory());
      BuyerVerificationActivity_MembersInjector.injectEventLogger(instance, realProvider.get());
      // inject ignores this return value; it exists so the member-injection call can be chained.
      return instance;
    }
  }
}
