/*
 * Builds registrars for three fragment types (camera permission, scan and base web), chosen by an
 * int fixed at construction. Each combines the fragment, AppComponent providers and providers
 * taken from a second registrar passed in as delegate. Variants 0 and 1 read that delegate as a
 * SwitchInjector and every other value as a WelcomeActivityInjector, so the factory must be paired
 * with the matching registrar class or the cast throws ClassCastException. The scan branch builds
 * a cycle through an empty DelegateFactory that is completed at the end of the branch.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.autologin.scan.AutoLoginScanProcessorFactory;
import app.binding.BindingFactory;
import app.callbacks2.ComponentCallbacksFactory;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.di.ProviderWrapperB;
import app.di.ProviderWrapperG;
import app.pagerender.PageRenderFactory;
import app.permission.camera.PermissionFragmentProvider;
import app.profile.modification2.LoaderFactory;
import app.provider.SelectionFactory;
import app.providers.ProviderFactory;
import app.di.ProviderWrapperT;

import dalritor.applink.base.web.BaseWebFragment;
import dalritor.applink.scan.CameraPermissionFragment;
import dalritor.applink.scan.ScanFragment;

public final class WebScanInjectorFactory implements ComponentCallbacksFactory {
    // Selects which fragment type this factory builds an injector for.
    public final int variant;
    public final AppComponent appComponent;
    /**
     * Parent registrar whose fields supply activity-level providers; which cast is applied to it
     * depends on variant.
     */
    public final ComponentCallbacksRegistrar delegate;

    /**
     * Nothing checks i against the delegate's class, so a mismatch surfaces only when
     * createCallbacks casts.
     */
    public WebScanInjectorFactory(AppComponent appComponent, ComponentCallbacksRegistrar componentCallbacksRegistrar, int i) {
        this.variant = i;
        this.appComponent = appComponent;
        this.delegate = componentCallbacksRegistrar;
    }

    @Override // app.callbacks2.ComponentCallbacksFactory
    public final ComponentCallbacksRegistrar createCallbacks(ComponentCallbacks componentCallbacks) {
        switch (this.variant) {
            case 0:
                CameraPermissionFragment cameraPermissionFragment = (CameraPermissionFragment) componentCallbacks;
                cameraPermissionFragment.getClass();
                FragmentMembersInjector2 fragmentMembersInjector2 = new FragmentMembersInjector2(0);
                dagger.internal.InstanceFactory fragment$$Injector = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(cameraPermissionFragment);
                // switchInjector.context holds an InstanceFactory, which is passed first, ahead of
                // this fragment.
                SwitchInjector switchInjector = (SwitchInjector) this.delegate;
                dagger.internal.InstanceFactory instanceFactory = (dagger.internal.InstanceFactory) switchInjector.context;
                dagger.internal.Provider provider = this.appComponent.userSettingsProvider;
                dagger.internal.Provider provider2 = (dagger.internal.Provider) switchInjector.provider;
                // PermissionFragmentProvider (trailing 0) takes the SwitchInjector context, the
                // fragment, user settings and the SwitchInjector provider.
                fragmentMembersInjector2.provider = dagger.internal.DoubleCheck.provider(new PermissionFragmentProvider(instanceFactory, fragment$$Injector, provider, provider2, 0));
                return fragmentMembersInjector2;
            case 1:
                ScanFragment scanFragment = (ScanFragment) componentCallbacks;
                scanFragment.getClass();
                // PageRenderFactory (10) serves as a field holder: its fields are set in
                // dependency order and read back via casts.
                PageRenderFactory pageRenderFactory = new PageRenderFactory(10);
                dagger.internal.InstanceFactory fragment$$Injector2 = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(scanFragment);
                pageRenderFactory.fragmentProvider = fragment$$Injector2;
                // This dagger.internal.DelegateFactory goes into the scan code processor's factory now and is completed by dagger.internal.DelegateFactory.a below. That
                // call passes a BindingFactory built on provider12, which in turn depends on
                // the scan code processor's factory.
                dagger.internal.DelegateFactory delegateProvider = new dagger.internal.DelegateFactory();
                pageRenderFactory.contextProvider = delegateProvider;
                AppComponent appComponent = this.appComponent;
                dagger.internal.Provider provider3 = appComponent.sessionStore;
                dagger.internal.DelegateFactory contextProvider = appComponent.routerHolder;
                dagger.internal.Provider provider4 = appComponent.networkModuleProvider;
                SwitchInjector switchInjector2 = (SwitchInjector) this.delegate;
                // fourthFactory from the SwitchInjector is the fifth input of the processor
                // factory, between networkModuleProvider and mainDispatcher.
                dagger.internal.Provider provider5 = (dagger.internal.Provider) switchInjector2.fourthFactory;
                dagger.internal.Provider provider6 = appComponent.mainDispatcher;
                dagger.internal.Provider provider7 = dagger.internal.DoubleCheck.provider(new AutoLoginScanProcessorFactory(provider3, fragment$$Injector2, contextProvider, provider4, provider5, provider6, delegateProvider));
                pageRenderFactory.selectionProvider = provider7;
                // ProviderFactory 24 and 25 both wrap the processor provider and are joined by
                // ProviderWrapperT (0). LoaderFactory (6) then combines that result with the
                // fragment into provider12.
                pageRenderFactory.serviceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(provider7, 24));
                dagger.internal.Provider provider8 = (dagger.internal.Provider) pageRenderFactory.selectionProvider;
                dagger.internal.Provider provider9 = dagger.internal.DoubleCheck.provider(new ProviderFactory(provider8, 25));
                dagger.internal.Provider provider10 = (dagger.internal.Provider) pageRenderFactory.serviceProvider;
                dagger.internal.Provider provider11 = dagger.internal.DoubleCheck.provider(new ProviderWrapperT(provider10, provider9, 0));
                dagger.internal.InstanceFactory instanceFactory2 = (dagger.internal.InstanceFactory) pageRenderFactory.fragmentProvider;
                dagger.internal.Provider provider12 = dagger.internal.DoubleCheck.provider(new LoaderFactory(instanceFactory2, provider11, 6));
                pageRenderFactory.loaderProvider = provider12;
                dagger.internal.DelegateFactory contextProvider2 = (dagger.internal.DelegateFactory) pageRenderFactory.contextProvider;
                dagger.internal.InstanceFactory fragment$$Injector3 = (dagger.internal.InstanceFactory) pageRenderFactory.fragmentProvider;
                AppComponent appComponent2 = this.appComponent;
                dagger.internal.Provider provider13 = appComponent2.userSettingsProvider;
                // This is the same SwitchInjector provider field that variant 0 passes to
                // PermissionFragmentProvider.
                dagger.internal.Provider provider14 = (dagger.internal.Provider) switchInjector2.provider;
                // Must stay the last wiring step, because its BindingFactory needs provider12,
                // which in turn needs the scan code processor's factory that holds this dagger.internal.DelegateFactory.
                dagger.internal.DelegateFactory.setDelegate(contextProvider2, dagger.internal.DoubleCheck.provider(new BindingFactory(fragment$$Injector3, provider13, provider12, provider14, 8)));
                return pageRenderFactory;
            default:
                BaseWebFragment baseWebFragment = (BaseWebFragment) componentCallbacks;
                baseWebFragment.getClass();
                // AdminAdvancedMembersInjector variant 4, against variant 3 in
                // FragmentInjectorFactory's profile menu branch.
                AdminAdvancedMembersInjector adminAdvancedMembersInjector = new AdminAdvancedMembersInjector(4);
                dagger.internal.InstanceFactory fragment$$Injector4 = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(baseWebFragment);
                // signalType is cast to a provider. Any other object in that field throws
                // ClassCastException.
                dagger.internal.Provider provider15 = (dagger.internal.Provider) ((WelcomeActivityInjector) this.delegate).signalType;
                dagger.internal.Provider mainDispatcher = this.appComponent.mainDispatcher;
                // ProviderWrapperB (14) pairs the signal provider with the main dispatcher and is
                // passed uncached to ProviderWrapperG (2). ProviderWrapperG is the only object
                // this branch memoises.
                ProviderWrapperB providerWrapperB = new ProviderWrapperB(provider15, mainDispatcher, 14);
                adminAdvancedMembersInjector.provider = dagger.internal.DoubleCheck.provider(new ProviderWrapperG(fragment$$Injector4, providerWrapperB, 2));
                return adminAdvancedMembersInjector;
        }
    }
}
