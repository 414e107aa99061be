package app.di.android

import android.content.ComponentCallbacks
import app.applink.prefs.PreferenceService
import app.auth2.ApplicationContextProvider
import app.callbacks2.ComponentCallbacksRegistrar
import app.consent.SdkConsentInitializer
import app.injection.AppComponent
import dalritor.applink.app.splash.SplashActivity

/**
 * Injects a screen that takes application bindings alone. Kind 9 is the splash screen: its
 * preferences, its consent set-up and the session state come from the application's graph.
 */
class AndroidInjector(val component: AppComponent, val kind: Int) : ComponentCallbacksRegistrar {

    override fun unregisterCallbacks(component: ComponentCallbacks) {
        val splash = component as SplashActivity
        splash.preferenceService = this.component.preferenceServiceProvider.get() as PreferenceService
        splash.sdkConsentInitializer = this.component.sdkConsentInitializerProvider.get() as SdkConsentInitializer
        splash.applicationContextProvider = this.component.applicationContextProviderProvider.get() as ApplicationContextProvider
    }
}
