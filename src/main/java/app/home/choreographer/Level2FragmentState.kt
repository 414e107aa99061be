package app.home.choreographer

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.choreo.Level2FragmentChoreographer
import app.choreo.RootFragmentChoreographer
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.R
import onboarding.OnboardingState

/**
 * Holds the level-2 choreographer with a logger created at LogLevel.NONE. Adding a device from the
 * home runs the onboarding screens on the level 2 stack.
 */
class Level2FragmentState(
    val level2FragmentChoreographer: Level2FragmentChoreographer,
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    /** The home's root choreographer, read from the home's director once it is built. */
    val level0FragmentChoreographer: RootFragmentChoreographer
        get() = level2FragmentChoreographer.homeActivity.homeActivityDirector.level0FragmentChoreographer

    /**
     * The onboarding screens are level 2 screens: their back press is left to the level 2 stack.
     */
    fun onBackPressed(): Boolean = false

    // The add-device button's caller opens its first screen through `navigator.navigate`.
    val navigator get() = this

    fun navigate(fragment: Fragment) {
        level2FragmentChoreographer.setFragment(fragment)
    }

    fun goTo(state: OnboardingState, parcelable: Parcelable?) {
        logger.debug("AddDeviceBehavior goTo state:$state")
        level2FragmentChoreographer.setFragment(state.createFragment(parcelable))
    }

    /**
     * The flow is done: the level 2 stack closes over the camera list, which opens on the given
     * camera.
     */
    fun goToHomeActivityCamerasScreen(cameraId: String?) {
        logger.debug("AddDeviceBehavior goToHomeActivityCamerasScreen cameraId:$cameraId")
        level2FragmentChoreographer.closeLevel2()
        level0FragmentChoreographer.onMenuSelected(R.id.live_list, cameraId)
    }
}
