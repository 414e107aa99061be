package app.injection;

import android.content.ComponentCallbacks;

import admin.CompositeProviderFactory;
import app.container.ComponentContainer;
import app.lines.network.SingleSourceFactory;
import app.onboarding.activation.ReferralControllerProvider;
import app.onboarding.identification.DeviceLookupFactory;
import app.onboarding.result.ResultViewModelFactory;
import app.outcome.OutcomeUseCase;
import app.permission.camera.PermissionFragmentProvider;
import app.scan.ScanControllerFactory;
import app.scanflow.CombinedProviderFactory;
import app.scanresult.ScanResultFactory;
import app.screen.level6.FragmentServiceProvider;
import app.screen.level6.PairedServiceProvider;
import app.shared.LoginInjector;
import app.shared.TripleProviderFactory;
import app.weather.ViewModelFactory;
import app.welcome.SessionProvider;
import app.welcome.WelcomeProviderFactory;
import connectivity.ServiceFactory;

import dalritor.applink.base.web.BaseWebFragment;
import dalritor.applink.login.LoginFragment;
import dalritor.applink.onboarding.fifth_registrationresult.DeviceRegistrationOutcomeFragment;
import dalritor.applink.onboarding.fifth_registrationresult.JtMigrationInErrorAndApocalypseReachedFragment;
import dalritor.applink.onboarding.first_createaccount.CreateAccountFragment;
import dalritor.applink.onboarding.fourth_refer.DeviceActivationReferralFragment;
import dalritor.applink.onboarding.second_selectdevice.SelectDeviceFragment;
import dalritor.applink.onboarding.third_deviceidentification.DeviceIdentificationFragment;
import dalritor.applink.onboarding.third_deviceidentification.DeviceScanFragment;
import dalritor.applink.scan.CameraPermissionFragment;

/** Builds the injector for an onboarding screen; {@code kind} selects the fragment type. */
public final class FragmentInjectorFactory2
    implements P8.a_2
{
    public final int kind;
    public final AppComponent component;
    public final OnboardingComponent module;

    /**
     * module supplies the onboarding flow providers used below: flowStateProvider,
     * selectionProvider, activityHandle and referralProvider. component supplies the rest.
     */
    public FragmentInjectorFactory2(AppComponent appcomponent, OnboardingComponent appmodules, int i)
    {
        kind = i;
        component = appcomponent;
        module = appmodules;
    }

    @Override
    public final P8.b_2 a(ComponentCallbacks componentcallbacks)
    {
        // Each case casts to one fragment type, so kind and the fragment passed in must agree. Any
        // kind above 8 is treated as DeviceScanFragment.
        switch(kind)
        {
        case 0:
        {
            CreateAccountFragment fragment = (CreateAccountFragment)componentcallbacks;
            // getClass() throws NullPointerException for a null fragment. Every case therefore
            // fails here, before any provider is built.
            fragment.getClass();
            return new com.google.firebase.messaging.p(component, module, fragment);
        }

        case 1:
        {
            BaseWebFragment fragment = (BaseWebFragment)componentcallbacks;
            fragment.getClass();
            // The int given to each injector constructor selects the branch its own l takes. It
            // has to correspond to the fragment built for here.
            WebFragmentInjector injector = new WebFragmentInjector(2);
            R8.d_2 handle = R8.d_2.a(fragment);
            PairedServiceProvider services = new PairedServiceProvider(module.flowStateProvider, component.webConfigProvider, 14);
            injector.dependencyProvider = R8.b_2.b(new FragmentServiceProvider(handle, services, 2));
            return injector;
        }

        case 2:
        {
            CameraPermissionFragment fragment = (CameraPermissionFragment)componentcallbacks;
            fragment.getClass();
            PermissionFragmentInjector injector = new PermissionFragmentInjector(2);
            R8.d_2 handle = R8.d_2.a(fragment);
            injector.dependencyProvider = R8.b_2.b(new PermissionFragmentProvider(module.activityHandle, handle, component.userSettingsProvider, module.flowStateProvider, 0));
            return injector;
        }

        case 3:
        {
            DeviceActivationReferralFragment fragment = (DeviceActivationReferralFragment)componentcallbacks;
            fragment.getClass();
            // Kind 4 makes MultiFragmentInjector set referralHandler on
            // DeviceActivationReferralFragment.
            MultiFragmentInjector injector = new MultiFragmentInjector(4);
            // The handle is stored on the injector before anything else. The providers below read
            // it back through injector.fragmentHandle.
            R8.d_2 handle = injector.fragmentHandle = R8.d_2.a(fragment);
            PairedServiceProvider services = new PairedServiceProvider(component.referralServiceProvider, component.tokenProvider, 18);
            injector.fragmentProvider = R8.b_2.b(new ViewModelFactory(handle, component.routerHolder, component.deviceRepositoryProvider, services, component.userSettingsProvider, component.cameraStreamProvider, module.selectionProvider, module.flowStateProvider));
            R8.e_2 welcomeProvider = R8.b_2.b(new WelcomeProviderFactory(injector.fragmentHandle, 25));
            R8.e_2 serviceProvider = R8.b_2.b(new ServiceFactory(component.userSettingsProvider, welcomeProvider, component.tokenProvider, 5));
            // This must come last in the case, because it takes both fragmentProvider and
            // serviceProvider built above.
            injector.dependencyProvider = R8.b_2.b(new ReferralControllerProvider(module.activityHandle, injector.fragmentHandle, component.userSettingsProvider, module.referralProvider, injector.fragmentProvider, module.flowStateProvider, component.tokenProvider, serviceProvider, component.analyticsProvider, component.accountProvider));
            return injector;
        }

        case 4:
        {
            DeviceIdentificationFragment fragment = (DeviceIdentificationFragment)componentcallbacks;
            fragment.getClass();
            IdentificationFragmentInjector injector = new IdentificationFragmentInjector(1);
            injector.fragmentHandle = R8.d_2.a(fragment);
            // The same sourceFactory is kept on the injector and passed into the view model
            // factory below.
            injector.sourceFactory = new SingleSourceFactory(component.scannerProvider, 17);
            // The default case builds the same lookup chain separately for the scan screen.
            R8.e_2 lookupProvider = R8.b_2.b(new DeviceLookupFactory(component.deviceRepositoryProvider, component.cameraStreamProvider, module.selectionProvider, component.analyticsProvider, module.flowStateProvider, 0));
            injector.dependencyProvider = R8.b_2.b(new ViewModelFactory(injector.fragmentHandle, component.userSettingsProvider, injector.sourceFactory, component.analyticsProvider, component.shareProvider, component.scannerProvider, module.flowStateProvider, lookupProvider, 5));
            return injector;
        }

        case 5:
        {
            DeviceRegistrationOutcomeFragment fragment = (DeviceRegistrationOutcomeFragment)componentcallbacks;
            fragment.getClass();
            RegistrationOutcomeInjector injector = new RegistrationOutcomeInjector(0);
            injector.fragmentHandle = R8.d_2.a(fragment);
            SingleSourceFactory sourceFactory = new SingleSourceFactory(component.userSettingsProvider, 21);
            TripleProviderFactory outcomeFactory = new TripleProviderFactory(component.userSettingsProvider, component.registrationProvider, sourceFactory, 7);
            // OutcomeUseCase is constructed here, when the injector is created, not when the view
            // model is requested.
            R8.d_2 outcomeHandle = R8.d_2.a(new OutcomeUseCase(outcomeFactory));
            injector.dependencyProvider = R8.b_2.b(new ResultViewModelFactory(injector.fragmentHandle, component.userSettingsProvider, module.flowStateProvider, component.registrationProvider, component.accountProvider, component.mapProvider, outcomeHandle));
            return injector;
        }

        case 6:
        {
            JtMigrationInErrorAndApocalypseReachedFragment fragment = (JtMigrationInErrorAndApocalypseReachedFragment)componentcallbacks;
            fragment.getClass();
            MigrationFragmentInjector injector = new MigrationFragmentInjector(2);
            R8.d_2 handle = R8.d_2.a(fragment);
            injector.dependencyProvider = R8.b_2.b(new ResultViewModelFactory(handle, component.userSettingsProvider, component.routerHolder, component.notificationProvider, component.sessionStore, module.flowStateProvider, component.gsonProvider));
            return injector;
        }

        case 7:
        {
            LoginFragment fragment = (LoginFragment)componentcallbacks;
            fragment.getClass();
            return new LoginInjector(component, module, fragment);
        }

        case 8:
        {
            SelectDeviceFragment fragment = (SelectDeviceFragment)componentcallbacks;
            fragment.getClass();
            SelectDeviceInjector injector = new SelectDeviceInjector(3);
            R8.d_2 handle = R8.d_2.a(fragment);
            injector.dependencyProvider = R8.b_2.b(new SessionProvider(handle, module.selectionProvider, component.analyticsProvider, component.userSettingsProvider, module.flowStateProvider, 8));
            return injector;
        }

        default:
        {
            DeviceScanFragment fragment = (DeviceScanFragment)componentcallbacks;
            fragment.getClass();
            ComponentContainer container = new ComponentContainer();
            container.fragmentHandle = R8.d_2.a(fragment);
            container.sourceFactory = new SingleSourceFactory(component.scannerProvider, 17);
            // The delegate has to exist before scanProvider, because ScanControllerFactory takes
            // it. The provider it is joined to at the end needs resultProvider, and resultProvider
            // depends on scanProvider.
            container.delegateProvider = new R8.a_2();
            R8.e_2 lookupProvider = R8.b_2.b(new DeviceLookupFactory(component.deviceRepositoryProvider, component.cameraStreamProvider, module.selectionProvider, component.analyticsProvider, module.flowStateProvider, 0));
            // These casts read back from container the values stored just above.
            R8.d_2 handle = (R8.d_2)container.fragmentHandle;
            SingleSourceFactory sourceFactory = (SingleSourceFactory)container.sourceFactory;
            R8.a_2 delegate = (R8.a_2)container.delegateProvider;
            // From here each provider uses the one before it: scanProvider, then the derived and
            // secondary providers, then combinedProvider, then resultProvider. Reordering these
            // lines breaks the chain.
            R8.e_2 scanProvider = R8.b_2.b(new ScanControllerFactory(handle, sourceFactory, delegate, lookupProvider, 6));
            container.primaryProvider = scanProvider;
            container.derivedProvider = R8.b_2.b(new SingleSourceFactory(scanProvider, 24));
            R8.e_2 primaryProvider = (R8.e_2)container.primaryProvider;
            R8.e_2 secondaryProvider = R8.b_2.b(new SingleSourceFactory(primaryProvider, 25));
            R8.e_2 derivedProvider = (R8.e_2)container.derivedProvider;
            R8.e_2 combinedProvider = R8.b_2.b(new CombinedProviderFactory(derivedProvider, secondaryProvider, 0));
            R8.d_2 resultHandle = (R8.d_2)container.fragmentHandle;
            R8.e_2 resultProvider = R8.b_2.b(new ScanResultFactory(resultHandle, combinedProvider, 6));
            container.combinedProvider = resultProvider;
            R8.a_2 delegateProvider = (R8.a_2)container.delegateProvider;
            R8.d_2 controllerHandle = (R8.d_2)container.fragmentHandle;
            // Closes the dependency cycle through the delegate created above
            R8.a_2.a(delegateProvider, R8.b_2.b(new CompositeProviderFactory(controllerHandle, component.userSettingsProvider, resultProvider, module.flowStateProvider, 8)));
            // The container itself is returned as the fragment's injector.
            return container;
        }
        }
    }

}
