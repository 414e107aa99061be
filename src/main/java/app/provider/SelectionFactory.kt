package app.provider

import app.di.providers.AppProviderFactory
import app.injection.arg
import app.lines.network.ServiceFactory
import app.onboarding.outcome.DeviceRegistrationOutcomeController
import app.onboarding.outcome.MigrationErrorPresenter
import app.photo.save.PhotoViewerDependencies
import dagger.internal.DelegateFactory
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * The gallery tabs' selection-related objects, by the shape the injectors build it with, from the
 * bindings in the order of the built object's constructor: the photo viewer's dependencies
 * (activity, fragment, pager adapter, loading overlay, snackbar, gallery repository, strings) or
 * the shared tab's filter sheet model (guests, strings, preferences, navigation, filter helper,
 * species helper, dialogs; on the IO dispatcher); for the home fragments' factory, the registration
 * outcome's controller (fragment, strings, onboarding director, device plans, flags, storage plans,
 * plan dialog factory) or the migration error's presenter (fragment, strings, account, server
 * address, preferences, onboarding director, browser links); for the admin screen's injector, the
 * general tab's share controller (activity, fragment, developer properties, strings, API client
 * factory, preferences, log sharing).
 */
class SelectionFactory private constructor(private val bindings: Array<out Provider<*>>, private val kind: Int) : Factory<Any> {
    constructor(activity: InstanceFactory<*>, fragment: InstanceFactory<*>, pagerAdapter: DelegateFactory<*>, loadingOverlay: Provider<*>,
                snackbar: ServiceFactory, galleryRepository: Provider<*>, strings: Provider<*>) :
            this(arrayOf(activity, fragment, pagerAdapter, loadingOverlay, snackbar, galleryRepository, strings), 0)

    constructor(guests: Provider<*>, strings: Provider<*>, preferences: Provider<*>, navigation: Provider<*>,
                filterHelper: gallery.species.ServiceProvider, speciesHelper: Provider<*>, dialogs: Provider<*>) :
            this(arrayOf(guests, strings, preferences, navigation, filterHelper, speciesHelper, dialogs), 1)

    constructor(fragment: InstanceFactory<*>, strings: Provider<*>, director: Provider<*>, devicePlans: Provider<*>,
                flags: Provider<*>, storagePlans: Provider<*>, planDialogs: InstanceFactory<*>) :
            this(arrayOf(fragment, strings, director, devicePlans, flags, storagePlans, planDialogs), 2)

    constructor(fragment: InstanceFactory<*>, strings: Provider<*>, account: DelegateFactory<*>, serverAddress: Provider<*>,
                preferences: Provider<*>, director: Provider<*>, browserLinks: app.welcome.ProviderFactory) :
            this(arrayOf(fragment, strings, account, serverAddress, preferences, director, browserLinks), 3)

    constructor(activity: InstanceFactory<*>, fragment: InstanceFactory<*>, developerProperties: Provider<*>, strings: Provider<*>,
                apiClientFactory: DelegateFactory<*>, preferences: Provider<*>, shareLogs: admin.ProviderFactory) :
            this(arrayOf(activity, fragment, developerProperties, strings, apiClientFactory, preferences, shareLogs), 4)

    override fun get(): Any = when (kind) {
        1 -> GalleryViewModel(AppProviderFactory.provideIoDispatcher(), bindings.arg(0), bindings.arg(1), bindings.arg(2), bindings.arg(3), bindings.arg(4), bindings.arg(5), bindings.arg(6))
        2 -> DeviceRegistrationOutcomeController(bindings.arg(0), bindings.arg(1), bindings.arg(2), bindings.arg(3), bindings.arg(4), bindings.arg(5), bindings.arg(6))
        3 -> MigrationErrorPresenter(bindings.arg(0), bindings.arg(1), bindings.arg(2), bindings.arg(3), bindings.arg(4), bindings.arg(5), bindings.arg(6))
        4 -> admin.AdminShareController(bindings.arg(0), bindings.arg(1), bindings.arg(2), bindings.arg(3), bindings.arg(4), bindings.arg(5), bindings.arg(6))
        else -> PhotoViewerDependencies(bindings.arg(0), bindings.arg(1), bindings.arg(2), bindings.arg(3), bindings.arg(4), bindings.arg(5), bindings.arg(6))
    }
}
