package app.injection;

import R8.a_2;
import R8.b_2;
import R8.d_2;
import R8.e_2;

import android.content.ComponentCallbacks;

import app.binding.BindingFactory;
import app.callbacks2.ComponentCallbacksFactory;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.common.CommonProvider;
import app.di.ProviderWrapperB;
import app.di.ProviderWrapperG;
import app.pagerender.PageRenderFactory;
import app.permission.camera.PermissionFragmentProvider;
import app.profile.modification2.LoaderFactory;
import app.provider.SelectionFactory;
import app.providers.ProviderFactory;
import app.providerwrapper.ProviderWrapperT;

import dalritor.applink.base.web.BaseWebFragment;
import dalritor.applink.scan.CameraPermissionFragment;
import dalritor.applink.scan.ScanFragment;

/**
 * The second dependency is a registrar that each branch casts to a concrete type: SwitchInjector
 * for variants 0 and 1, and WelcomeActivityInjector for any other value.
 */
public final class WebScanInjectorFactory implements ComponentCallbacksFactory {
    // Selects which fragment type this factory builds an injector for.
    public final int variant;
    public final AppComponent appComponent;
    public final ComponentCallbacksRegistrar delegate;

    /**
     * Neither the delegate type nor variant is checked here. A mismatch shows up only as a
     * ClassCastException inside createCallbacks.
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
                d_2 fragment$$Injector = d_2.a(cameraPermissionFragment);
                // Reads the delegate's context and provider fields, so both must already be set on
                // the SwitchInjector when this runs.
                SwitchInjector switchInjector = (SwitchInjector) this.delegate;
                d_2 instanceFactory = (d_2) switchInjector.context;
                e_2 provider = this.appComponent.userSettingsProvider;
                e_2 provider2 = (e_2) switchInjector.provider;
                fragmentMembersInjector2.provider = b_2.b(new PermissionFragmentProvider(instanceFactory, fragment$$Injector, provider, provider2, 0));
                return fragmentMembersInjector2;
            case 1:
                ScanFragment scanFragment = (ScanFragment) componentCallbacks;
                scanFragment.getClass();
                PageRenderFactory pageRenderFactory = new PageRenderFactory(10);
                d_2 fragment$$Injector2 = d_2.a(scanFragment);
                pageRenderFactory.fragmentProvider = fragment$$Injector2;
                // This a_2 goes into SelectionFactory now and is completed by a_2.a below. That
                // call passes a BindingFactory built on provider12, which in turn depends on
                // SelectionFactory.
                a_2 delegateProvider = new a_2();
                pageRenderFactory.contextProvider = delegateProvider;
                AppComponent appComponent = this.appComponent;
                e_2 provider3 = appComponent.sessionStore;
                a_2 contextProvider = appComponent.routerHolder;
                e_2 provider4 = appComponent.networkModuleProvider;
                SwitchInjector switchInjector2 = (SwitchInjector) this.delegate;
                e_2 provider5 = (e_2) switchInjector2.fourthFactory;
                e_2 provider6 = appComponent.mainDispatcher;
                e_2 provider7 = b_2.b(new SelectionFactory(provider3, fragment$$Injector2, contextProvider, provider4, provider5, provider6, delegateProvider));
                pageRenderFactory.selectionProvider = provider7;
                pageRenderFactory.serviceProvider = b_2.b(new ProviderFactory(provider7, 24));
                e_2 provider8 = (e_2) pageRenderFactory.selectionProvider;
                e_2 provider9 = b_2.b(new ProviderFactory(provider8, 25));
                e_2 provider10 = (e_2) pageRenderFactory.serviceProvider;
                e_2 provider11 = b_2.b(new ProviderWrapperT(provider10, provider9, 0));
                d_2 instanceFactory2 = (d_2) pageRenderFactory.fragmentProvider;
                e_2 provider12 = b_2.b(new LoaderFactory(instanceFactory2, provider11, 6));
                pageRenderFactory.loaderProvider = provider12;
                a_2 contextProvider2 = (a_2) pageRenderFactory.contextProvider;
                d_2 fragment$$Injector3 = (d_2) pageRenderFactory.fragmentProvider;
                AppComponent appComponent2 = this.appComponent;
                e_2 provider13 = appComponent2.userSettingsProvider;
                e_2 provider14 = (e_2) switchInjector2.provider;
                // Must stay the last wiring step, because its BindingFactory needs provider12,
                // which in turn needs the SelectionFactory that holds this a_2.
                a_2.a(contextProvider2, b_2.b(new BindingFactory(fragment$$Injector3, provider13, provider12, provider14, 8)));
                return pageRenderFactory;
            // Any variant other than 0 or 1, negatives included, lands here and needs a
            // WelcomeActivityInjector delegate.
            default:
                BaseWebFragment baseWebFragment = (BaseWebFragment) componentCallbacks;
                baseWebFragment.getClass();
                AdminAdvancedMembersInjector adminAdvancedMembersInjector = new AdminAdvancedMembersInjector(4);
                d_2 fragment$$Injector4 = d_2.a(baseWebFragment);
                // signalType is cast to CommonProvider. Any other object in that field throws
                // ClassCastException.
                CommonProvider provider15 = (CommonProvider) ((WelcomeActivityInjector) this.delegate).signalType;
                e_2 mainDispatcher = this.appComponent.mainDispatcher;
                ProviderWrapperB providerWrapperB = new ProviderWrapperB(provider15, mainDispatcher, 14);
                adminAdvancedMembersInjector.provider = b_2.b(new ProviderWrapperG(fragment$$Injector4, providerWrapperB, 2));
                return adminAdvancedMembersInjector;
        }
    }
}
