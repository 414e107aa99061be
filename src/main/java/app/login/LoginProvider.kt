package app.login

/**
 * The profile screens' measurement units helper (AccountMeasurementHelper, app.customtags.ProviderFactory
 * kind 21) over the strings, under the name the profile preferences screen's injector
 * (FragmentInjectorFactory case 10) reads it; the app graph binds it as loginProvider.
 */
class LoginProvider(strings: dagger.internal.Provider<*>) : app.customtags.ProviderFactory(strings, 21)
