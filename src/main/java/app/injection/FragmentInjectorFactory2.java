/*
 * Turns a fragment's component callbacks into the injector that will fill that fragment, with the
 * fragment type chosen by the kind fixed at construction. The app-wide component and the
 * onboarding component passed in supply the shared providers. createCallbacks casts the callbacks
 * to the fragment class for that kind, wraps the fragment as an instance provider and wires fresh
 * provider graphs around it. Kinds 0 and 7 hand the whole job to their own injector classes. The
 * other kinds build a small injector or container here and set its provider fields before
 * returning it, so it is ready for its inject call.
 */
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
    implements app.callbacks2.ComponentCallbacksFactory
{
    /**
     * Fixed per instance and read only by the switch in createCallbacks; any value outside 0 to 8,
     * negatives included, takes the default branch and expects a DeviceScanFragment.
     */
    public final int kind;
    /**
     * Source of app-wide providers such as userSettingsProvider and tokenProvider, shared by every
     * injector this factory builds.
     */
    public final AppComponent component;
    /**
     * Onboarding-scoped providers such as flowStateProvider, activityHandle and selectionProvider,
     * used next to the app component's providers.
     */
    public final OnboardingComponent module;

    public FragmentInjectorFactory2(AppComponent appcomponent, OnboardingComponent appmodules, int i)
    {
        kind = i;
        component = appcomponent;
        module = appmodules;
    }

    @Override
    public final app.callbacks2.ComponentCallbacksRegistrar createCallbacks(ComponentCallbacks componentcallbacks)
    {
        // Each branch casts componentcallbacks to one fragment class, so a kind paired with the
        // wrong fragment fails with ClassCastException before anything is built. Every call
        // creates new DoubleCheck wrappers, so the memoized objects belong to the returned
        // injector, and two fragments of the same kind get separate controllers.
        switch(kind)
        {
        case 0:
        {
            CreateAccountFragment fragment = (CreateAccountFragment)componentcallbacks;
            // Calling getClass on a null reference throws NullPointerException, so a null fragment
            // stops here instead of being wrapped into the graph; the later branches repeat this
            // check.
            fragment.getClass();
            return new CreateAccountFragmentInjector(component, module, fragment);
        }

        case 1:
        {
            BaseWebFragment fragment = (BaseWebFragment)componentcallbacks;
            fragment.getClass();
            WebFragmentInjector injector = new WebFragmentInjector(2);
            // Wrapping the fragment as a provider that returns this instance lets factories take
            // the fragment like any other dependency.
            dagger.internal.InstanceFactory handle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
            PairedServiceProvider services = new PairedServiceProvider(module.flowStateProvider, component.webConfigProvider, 14);
            // DoubleCheck memoizes, so the FragmentServiceProvider graph is built on the first get
            // made during inject and the same object is returned on later gets.
            injector.dependencyProvider = dagger.internal.DoubleCheck.provider(new FragmentServiceProvider(handle, services, 2));
            return injector;
        }

        case 2:
        {
            CameraPermissionFragment fragment = (CameraPermissionFragment)componentcallbacks;
            fragment.getClass();
            PermissionFragmentInjector injector = new PermissionFragmentInjector(2);
            dagger.internal.InstanceFactory handle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
            injector.dependencyProvider = dagger.internal.DoubleCheck.provider(new PermissionFragmentProvider(module.activityHandle, handle, component.userSettingsProvider, module.flowStateProvider, 0));
            return injector;
        }

        case 3:
        {
            DeviceActivationReferralFragment fragment = (DeviceActivationReferralFragment)componentcallbacks;
            fragment.getClass();
            // MultiFragmentInjector kind 4 casts to DeviceActivationReferralFragment and sets
            // referralHandler from dependencyProvider, which here ends up holding the
            // ReferralControllerProvider graph.
            MultiFragmentInjector injector = new MultiFragmentInjector(4);
            // The handle is stored on the injector first because the welcome provider and the
            // referral controller provider below read it back from injector.fragmentHandle;
            // building them before this line would pass them null.
            dagger.internal.InstanceFactory handle = injector.fragmentHandle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
            PairedServiceProvider services = new PairedServiceProvider(component.referralServiceProvider, component.tokenProvider, 18);
            // This view-model graph is kept in fragmentProvider and also handed to
            // ReferralControllerProvider, so both see the same memoized instance.
            injector.fragmentProvider = dagger.internal.DoubleCheck.provider(new ViewModelFactory(handle, component.routerHolder, component.cameraListNetworkServiceProvider, services, component.userSettingsProvider, component.cameraStreamProvider, module.selectionProvider, module.flowStateProvider));
            dagger.internal.Provider welcomeProvider = dagger.internal.DoubleCheck.provider(new WelcomeProviderFactory(injector.fragmentHandle, 25));
            // serviceProvider is built on welcomeProvider, which wraps this fragment's handle, so
            // the referral controller receives services bound to this fragment.
            dagger.internal.Provider serviceProvider = dagger.internal.DoubleCheck.provider(new ServiceFactory(component.userSettingsProvider, welcomeProvider, component.tokenProvider, 5));
            injector.dependencyProvider = dagger.internal.DoubleCheck.provider(new ReferralControllerProvider(module.activityHandle, injector.fragmentHandle, component.userSettingsProvider, module.referralProvider, injector.fragmentProvider, module.flowStateProvider, component.tokenProvider, serviceProvider, component.deviceRepositoryProvider, component.accountProvider));
            return injector;
        }

        case 4:
        {
            DeviceIdentificationFragment fragment = (DeviceIdentificationFragment)componentcallbacks;
            fragment.getClass();
            IdentificationFragmentInjector injector = new IdentificationFragmentInjector(1);
            injector.fragmentHandle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
            // The default branch builds a SingleSourceFactory over scannerProvider and a
            // DeviceLookupFactory with the same arguments, but each injector gets its own
            // instances.
            injector.sourceFactory = new SingleSourceFactory(component.scannerProvider, 17);
            // lookupProvider is memoized, so the view model factory below gets one device lookup
            // for the injector's lifetime.
            dagger.internal.Provider lookupProvider = dagger.internal.DoubleCheck.provider(new DeviceLookupFactory(component.cameraListNetworkServiceProvider, component.cameraStreamProvider, module.selectionProvider, component.deviceRepositoryProvider, module.flowStateProvider, 0));
            injector.dependencyProvider = dagger.internal.DoubleCheck.provider(new ViewModelFactory(injector.fragmentHandle, component.userSettingsProvider, injector.sourceFactory, component.deviceRepositoryProvider, component.shareProvider, component.scannerProvider, module.flowStateProvider, lookupProvider, 5));
            return injector;
        }

        case 5:
        {
            DeviceRegistrationOutcomeFragment fragment = (DeviceRegistrationOutcomeFragment)componentcallbacks;
            fragment.getClass();
            RegistrationOutcomeInjector injector = new RegistrationOutcomeInjector(0);
            injector.fragmentHandle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
            SingleSourceFactory sourceFactory = new SingleSourceFactory(component.userSettingsProvider, 21);
            TripleProviderFactory outcomeFactory = new TripleProviderFactory(component.userSettingsProvider, component.registrationProvider, sourceFactory, 7);
            // sourceFactory feeds outcomeFactory, and the OutcomeUseCase is constructed now, when
            // createCallbacks runs, then held as a fixed instance; only the ResultViewModelFactory
            // around it waits for the first get.
            dagger.internal.InstanceFactory outcomeHandle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(new OutcomeUseCase(outcomeFactory));
            injector.dependencyProvider = dagger.internal.DoubleCheck.provider(new ResultViewModelFactory(injector.fragmentHandle, component.userSettingsProvider, module.flowStateProvider, component.registrationProvider, component.accountProvider, component.mapProvider, outcomeHandle));
            return injector;
        }

        case 6:
        {
            JtMigrationInErrorAndApocalypseReachedFragment fragment = (JtMigrationInErrorAndApocalypseReachedFragment)componentcallbacks;
            fragment.getClass();
            MigrationFragmentInjector injector = new MigrationFragmentInjector(2);
            dagger.internal.InstanceFactory handle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
            injector.dependencyProvider = dagger.internal.DoubleCheck.provider(new ResultViewModelFactory(handle, component.userSettingsProvider, component.routerHolder, component.notificationProvider, component.sessionStore, module.flowStateProvider, component.gsonProvider));
            return injector;
        }

        case 7:
        {
            LoginFragment fragment = (LoginFragment)componentcallbacks;
            fragment.getClass();
            // As with kind 0, the injector class receives both components and the fragment and
            // builds the graph itself.
            return new LoginInjector(component, module, fragment);
        }

        case 8:
        {
            SelectDeviceFragment fragment = (SelectDeviceFragment)componentcallbacks;
            fragment.getClass();
            SelectDeviceInjector injector = new SelectDeviceInjector(3);
            dagger.internal.InstanceFactory handle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
            injector.dependencyProvider = dagger.internal.DoubleCheck.provider(new SessionProvider(handle, module.selectionProvider, component.deviceRepositoryProvider, component.userSettingsProvider, module.flowStateProvider, 8));
            return injector;
        }

        default:
        {
            // Every kind without its own case lands here, so 9 and up or any negative value is
            // also cast to DeviceScanFragment.
            DeviceScanFragment fragment = (DeviceScanFragment)componentcallbacks;
            fragment.getClass();
            ComponentContainer container = new ComponentContainer();
            container.fragmentHandle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
            container.sourceFactory = new SingleSourceFactory(component.scannerProvider, 17);
            // The delegate starts empty and goes to ScanControllerFactory before its target
            // exists. The scan controller depends on the delegate, and the delegate's target,
            // built last, depends on resultProvider, which reaches back to the scan controller
            // through derivedProvider and secondaryProvider. Dagger's DelegateFactory fails on get
            // before setDelegate, so nothing may call get on these providers before the end of
            // this branch.
            container.delegateProvider = new dagger.internal.DelegateFactory();
            dagger.internal.Provider lookupProvider = dagger.internal.DoubleCheck.provider(new DeviceLookupFactory(component.cameraListNetworkServiceProvider, component.cameraStreamProvider, module.selectionProvider, component.deviceRepositoryProvider, module.flowStateProvider, 0));
            // Fields just written on the container are read back and cast, so each factory
            // receives the exact provider instance the container holds.
            dagger.internal.InstanceFactory handle = (dagger.internal.InstanceFactory)container.fragmentHandle;
            SingleSourceFactory sourceFactory = (SingleSourceFactory)container.sourceFactory;
            dagger.internal.DelegateFactory delegate = (dagger.internal.DelegateFactory)container.delegateProvider;
            dagger.internal.Provider scanProvider = dagger.internal.DoubleCheck.provider(new ScanControllerFactory(handle, sourceFactory, delegate, lookupProvider, 6));
            container.primaryProvider = scanProvider;
            // derivedProvider and secondaryProvider both wrap the same memoized scan controller,
            // so CombinedProviderFactory reaches one controller through two sources.
            container.derivedProvider = dagger.internal.DoubleCheck.provider(new SingleSourceFactory(scanProvider, 24));
            dagger.internal.Provider primaryProvider = (dagger.internal.Provider)container.primaryProvider;
            dagger.internal.Provider secondaryProvider = dagger.internal.DoubleCheck.provider(new SingleSourceFactory(primaryProvider, 25));
            dagger.internal.Provider derivedProvider = (dagger.internal.Provider)container.derivedProvider;
            dagger.internal.Provider combinedProvider = dagger.internal.DoubleCheck.provider(new CombinedProviderFactory(derivedProvider, secondaryProvider, 0));
            dagger.internal.InstanceFactory resultHandle = (dagger.internal.InstanceFactory)container.fragmentHandle;
            dagger.internal.Provider resultProvider = dagger.internal.DoubleCheck.provider(new ScanResultFactory(resultHandle, combinedProvider, 6));
            // The container's combinedProvider field receives the ScanResultFactory provider, not
            // the CombinedProviderFactory one, so code reading this field gets the scan result
            // object.
            container.combinedProvider = resultProvider;
            dagger.internal.DelegateFactory delegateProvider = (dagger.internal.DelegateFactory)container.delegateProvider;
            dagger.internal.InstanceFactory controllerHandle = (dagger.internal.InstanceFactory)container.fragmentHandle;
            // Closes the dependency cycle through the delegate created above
            dagger.internal.DelegateFactory.setDelegate(delegateProvider, dagger.internal.DoubleCheck.provider(new CompositeProviderFactory(controllerHandle, component.userSettingsProvider, resultProvider, module.flowStateProvider, 8)));
            // The container is returned only after setDelegate, so the delegate is filled before
            // the container's inject can run.
            return container;
        }
        }
    }

}
