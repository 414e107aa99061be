package app.fragments.observers

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.camera.ui.objectName
import app.choreo.RootFragmentChoreographer
import app.compose.layout.MapOnboardingSheetContent
import app.compose.platform.ComposeViewCompositionStrategy
import app.logging.LogLevel
import app.logging.Logger2
import app.dranenex.DraneNexPresenter
import app.dranenex.level2.DraneNexLevel2Presenter
import app.ui.FragmentLifecycleCallbacks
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
) : FragmentLifecycleCallbacks() {
    /**
     * The no-argument form logs every callback. Otherwise target must match mode, or the first
     * callback that mode handles throws ClassCastException.
     */
    constructor() : this(Logger2(LogLevel.LIFECYCLE, false, 0), 0)

    override fun onFragmentActivityCreated(
        fm: FragmentManager,
        f: Fragment,
    ) {
        // Only mode 0 reacts to this callback; every other mode ignores it.
        when (mode) {
            // Logs the fragment name, a literal "@$" and the hash code, so entries for one
            // instance can be matched.
            0 -> (target as Logger2).info("fragment onFragmentActivityCreated ${objectName(f)}@\$${f.hashCode()}")
        }
    }

    override fun onFragmentAttached(
        fm: FragmentManager,
        f: Fragment,
        context: Context,
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentAttached ${objectName(f)}@${f.hashCode()}")
        }
    }

    override fun onFragmentCreated(
        fm: FragmentManager,
        f: Fragment,
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentCreated ${objectName(f)}@\$${f.hashCode()}")
        }
    }

    override fun onFragmentDestroyed(
        fm: FragmentManager,
        f: Fragment,
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentDestroyed ${objectName(f)}@\$${f.hashCode()}")
        }
    }

    override fun onFragmentDetached(
        fm: FragmentManager,
        f: Fragment,
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentDetached ${objectName(f)}@\$${f.hashCode()}")
        }
    }

    override fun onFragmentPaused(
        fm: FragmentManager,
        f: Fragment,
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentPaused ${objectName(f)}@\$${f.hashCode()}")
        }
    }

    override fun onFragmentResumed(
        fm: FragmentManager,
        f: Fragment,
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentResumed ${objectName(f)}@\$${f.hashCode()}")

            1 -> {
                val choreographer = target as RootFragmentChoreographer
                choreographer.logger.log("Level0FragmentChoreographer onFragmentResumed f:$f")
                // Controllers whose navigator already reports f as current are skipped, so they
                // are not told twice about the same fragment.
                for (listener in choreographer.listeners) {
                    val controller = listener.controller
                    if (controller.navigator.currentFragment() == f) {
                        continue
                    }
                    controller.onFragmentChanged(f)
                    // A missing preference reads as false, so onboarding keeps showing until
                    // something stores true.
                    val onboardingShown =
                        controller.preferences.sharedPreferences.getBoolean("PREF_USER_MAP_ONBOARDING_SHOW_SETTING", false)
                    // Only the advanced map fragment gets the sheet. Each qualifying resume sets
                    // the content again, replacing the earlier composition.
                    if (f is EvleRenFragment && !onboardingShown) {
                        controller.logger.log("HomeActivityController showMapOnboarding")
                        val mapOnboardingSheet: ComposeView = controller.activity.binding.mapOnboardingSheet
                        mapOnboardingSheet.setViewCompositionStrategy(ComposeViewCompositionStrategy)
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
            0 -> (target as Logger2).info("fragment onFragmentStarted ${objectName(f)}@\$${f.hashCode()}")
        }
    }

    override fun onFragmentStopped(
        fm: FragmentManager,
        f: Fragment,
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentStopped ${objectName(f)}@\$${f.hashCode()}")

            2 -> {
                val presenter = target as DraneNexPresenter
                presenter.logger.log("DraneNexFragmentController onFragmentStopped f:$f")
                // When a web fragment stops, the plan reloads on the main thread in the
                // presenter's lifecycle scope. The reload is cancelled if that owner is destroyed.
                if (f is BaseWebFragment) {
                    presenter.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        presenter.reloadPlan()
                    }
                }
            }

            // Same handling as mode 2, for the level 2 presenter, with the same log tag.
            3 -> {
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
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentViewCreated ${objectName(f)}@\$${f.hashCode()}")
        }
    }

    override fun onFragmentViewDestroyed(
        fm: FragmentManager,
        f: Fragment,
    ) {
        when (mode) {
            0 -> (target as Logger2).info("fragment onFragmentViewDestroyed ${objectName(f)}@\$${f.hashCode()}")
        }
    }
}
