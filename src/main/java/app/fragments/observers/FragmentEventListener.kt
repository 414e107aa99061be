/*
 * Fragment manager callbacks that route each event to target according to mode. Mode 0 writes one
 * info line per callback, naming the fragment by simple class name and hash code. Mode 1 reacts
 * only to resumes of the current fragment: it binds the home header and bottom menu, runs pending
 * actions and may show the map onboarding sheet. Modes 2 and 3 react only to stops of web
 * fragments, reloading a plan on the main dispatcher. A callback with no branch for the mode does
 * nothing, and a target of the wrong type throws ClassCastException when cast.
 */
package app.fragments.observers

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.choreo.RootFragmentChoreographer
import app.compose.layout.MapOnboardingSheetContent
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.logging.LogLevel
import app.logging.Logger2
import app.dranenex.DraneNexPresenter
import app.dranenex.level2.DraneNexLevel2Presenter
import app.settings.ui.getSimpleClassName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalritor.applink.base.web.BaseWebFragment
import dalritor.applink.maps.mapbox.EvleRenFragment

/**
 * [mode] picks the role of [target]: 0 logs every callback through a logger,
 * 1 drives a choreographer, 2 and 3 drive transmission plan presenters.
 */
class FragmentEventListener(
    val target: Any,
    val mode: Int,
) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * The no-argument form builds its own Logger2 at LIFECYCLE level and runs in mode 0.
     */
    constructor() : this(Logger2(LogLevel.LIFECYCLE, false, 0), 0)

    override fun onFragmentActivityCreated(
        fm: FragmentManager,
        f: Fragment,
        savedInstanceState: Bundle?,
    ) {
        when (mode) {
            // Each line pairs the class name with the instance hash, so one fragment can be
            // followed across its callbacks.
            0 -> (target as Logger2).info("fragment onFragmentActivityCreated ${f.getSimpleClassName()}@\$${f.hashCode()}")
        }
    }

    override fun onFragmentAttached(
        fm: FragmentManager,
        f: Fragment,
        context: Context,
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentAttached ${f.getSimpleClassName()}@${f.hashCode()}")
        }
    }

    override fun onFragmentCreated(
        fm: FragmentManager,
        f: Fragment,
        savedInstanceState: Bundle?,
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentCreated ${f.getSimpleClassName()}@\$${f.hashCode()}")
        }
    }

    override fun onFragmentDestroyed(
        fm: FragmentManager,
        f: Fragment,
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentDestroyed ${f.getSimpleClassName()}@\$${f.hashCode()}")
        }
    }

    override fun onFragmentDetached(
        fm: FragmentManager,
        f: Fragment,
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentDetached ${f.getSimpleClassName()}@\$${f.hashCode()}")
        }
    }

    override fun onFragmentPaused(
        fm: FragmentManager,
        f: Fragment,
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentPaused ${f.getSimpleClassName()}@\$${f.hashCode()}")
        }
    }

    override fun onFragmentResumed(
        fm: FragmentManager,
        f: Fragment,
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentResumed ${f.getSimpleClassName()}@\$${f.hashCode()}")

            1 -> {
                val choreographer = target as RootFragmentChoreographer
                // The debug line is written on every resume in mode 1, before the current-fragment
                // check.
                choreographer.logger.debug("Level0FragmentChoreographer onFragmentResumed f:$f")
                // The home controller is the one told of the fragment; it is skipped when the
                // choreographer does not report f as current, so it is not told of other fragments.
                val controller = choreographer.homeActivityController.get()
                if (choreographer.currentFragment() == f) {
                    // The header and bottom menu are bound first. The pending actions then run
                    // over a copy made by toList, so an action that changes pendingActions cannot
                    // disturb the loop, and nothing here clears them.
                    controller.bindHeaderAndBottomMenu(f)
                    // Then the actions registered for a level 0 fragment change.
                    @Suppress("UNCHECKED_CAST")
                    choreographer.pendingActions.toList().forEach { (it as () -> Unit)() }
                    // A missing preference reads as false, so the sheet counts as not yet shown.
                    // This branch never stores true, so each qualifying resume sets the sheet
                    // content again until something else writes the flag.
                    val onboardingShown =
                        controller.preferenceService.prefs.getBoolean("PREF_USER_MAP_ONBOARDING_SHOW_SETTING", false)
                    // Only an EvleRenFragment gets the onboarding sheet; any other current
                    // fragment skips it.
                    if (f is EvleRenFragment && !onboardingShown) {
                        controller.logger.log("HomeActivityController showMapOnboarding")
                        val mapOnboardingSheet: ComposeView = controller.activity.binding.mapOnboardingSheet
                        // The composition is disposed when the host view's lifecycle owner is
                        // destroyed, rather than when the view leaves the window.
                        mapOnboardingSheet.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        mapOnboardingSheet.setContent {
                            MapOnboardingSheetContent(controller)
                        }
                    }
                }
            }
        }
    }

    override fun onFragmentStarted(
        fm: FragmentManager,
        f: Fragment,
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentStarted ${f.getSimpleClassName()}@\$${f.hashCode()}")
        }
    }

    override fun onFragmentStopped(
        fm: FragmentManager,
        f: Fragment,
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentStopped ${f.getSimpleClassName()}@\$${f.hashCode()}")

            2 -> {
                // Only web fragment stops trigger a reload. reloadPlan runs in a coroutine on the
                // presenter's lifecycle scope, so it may finish after this callback returns and is
                // cancelled if that owner is destroyed first.
                val presenter = target as DraneNexPresenter
                presenter.logger.log("DraneNexFragmentController onFragmentStopped f:$f")
                if (f is BaseWebFragment) {
                    presenter.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        presenter.reloadPlan()
                    }
                }
            }

            3 -> {
                // Same steps as mode 2 for the level 2 presenter type, down to the same log text.
                val presenter = target as DraneNexLevel2Presenter
                presenter.logger.log("DraneNexFragmentController onFragmentStopped f:$f")
                if (f is BaseWebFragment) {
                    presenter.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        presenter.reloadPlan()
                    }
                }
            }
        }
    }

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        view: View,
        savedInstanceState: Bundle?,
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentViewCreated ${f.getSimpleClassName()}@\$${f.hashCode()}")
        }
    }

    override fun onFragmentViewDestroyed(
        fm: FragmentManager,
        f: Fragment,
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentViewDestroyed ${f.getSimpleClassName()}@\$${f.hashCode()}")
        }
    }
}
