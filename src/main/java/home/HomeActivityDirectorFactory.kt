/*
 * Builds a HomeActivityDirector from a positional list of providers: get() reads indices 0 through
 * 19, calls get() on each provider and casts the result to the constructor parameter at that
 * position. The providers must therefore arrive in exactly that order. Passing fewer than twenty
 * throws ArrayIndexOutOfBoundsException, and a provider yielding the wrong type throws
 * ClassCastException at its cast.
 */
package home

import app.account.AccountRepository
import app.api.provider.ApiClientFactory
import app.applink.prefs.PreferenceService
import app.camera.banner.LoadingOverlayHelper
import app.camera.tasks.HomeActivityController
import app.choreo.Level2FragmentChoreographer
import app.choreo.RootFragmentChoreographer
import app.exitreason.ApplicationNavigationDirector
import app.home.choreographer.ChoreographerHolder
import app.home.choreographer.FragmentRouter
import app.home.choreographer.HomeFragmentCoordinator
import app.home.choreographer.Level0FragmentHolder
import app.home.choreographer.Level0FragmentHolderAlt
import app.home.choreographer.Level2FragmentState
import app.home.choreographer.Level2FragmentStateAlt
import app.locale.StringProvider
import app.navigation.NavigationCallback
import dagger.internal.Factory
import dalritor.applink.app.home.HomeActivity
import di.providers.NotificationRepository
import toolbar.ToolbarManager

/**
 * Builds the home activity's director from its bindings, given in the order
 * of its constructor (each get() builds a new one).
 */
class HomeActivityDirectorFactory(private vararg val bindings: javax.inject.Provider<*>) : Factory<HomeActivityDirector> {
    /**
     * The providers are read only when get() runs, in index order from 0 to 19, and once each per
     * call. A provider that returns a new object on every call therefore gives each director its
     * own instance. Any providers past index 19 are never read. For example, index 13 must yield
     * the HomeFragmentCoordinator that backs mapsBehavior.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): HomeActivityDirector = HomeActivityDirector(
            bindings[0].get() as HomeActivity,
            bindings[1].get() as LoadingOverlayHelper,
            bindings[2].get() as RootFragmentChoreographer,
            bindings[3].get() as Level2FragmentChoreographer,
            bindings[4].get() as ToolbarManager,
            bindings[5].get() as PreferenceService,
            bindings[6].get() as FragmentRouter,
            bindings[7].get() as Level2FragmentState,
            bindings[8].get() as ChoreographerHolder,
            bindings[9].get() as Level2FragmentStateAlt,
            bindings[10].get() as ApplicationNavigationDirector,
            bindings[11].get() as ApiClientFactory,
            bindings[12].get() as AccountRepository,
            bindings[13].get() as HomeFragmentCoordinator,
            bindings[14].get() as StringProvider,
            bindings[15].get() as Level0FragmentHolderAlt,
            bindings[16].get() as Level0FragmentHolder,
            bindings[17].get() as HomeActivityController,
            bindings[18].get() as NavigationCallback,
            bindings[19].get() as NotificationRepository
    )
}
