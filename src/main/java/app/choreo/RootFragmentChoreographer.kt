/*
 * Manages the home screen's five root tabs. Each tab is a StackFragment in home_fragmentcontainer
 * with its own child back stack. setRootFragment creates or adopts the five stacks on first use,
 * leaves only the selected one attached, and seeds an empty stack with its root fragment.
 * openCameraMenu pushes camera screens onto the shown stack. onMenuSelected lets a current
 * AnimatedFragment confirm discarding changes, through MenuAction, before switching. Each switch
 * sets RunState.forced and reposts RESET_FORCED_TASK 400 ms later, and selectRootMenu can poll the
 * main handler until the expected screen is on top.
 */
package app.choreo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.camera.tasks.HomeActivityController
import app.home.choreographer.ActionDispatcher
import app.fragments.observers.DestroyActionObserver
import app.fragments.observers.FragmentEventListener
import app.mainthread.MainHandlerHolder
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.settings.ui.getSimpleClassName
import app.snackbar.AnimatedFragment
import app.tracking.RunState
import app.ui2.ContextUtils.getResourceName
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.app.home.choregrapher.StackFragment
import dalritor.applink.cameralist.CameraListFragment
import dalritor.applink.cameralist.status.CameraStatusFragment
import dalritor.applink.gallery.GalleryFragment
import dalritor.applink.maps.mapbox.EvleRenFragment
import dalritor.applink.settings.schedule.CameraSettingsCustomScheduleFragment
import dalritor.applink.settings.schedule.CameraSettingsScheduleFragment
import dalritor.applink.settings_new.CameraSettingsFragmentNew
import dalritor.applink.support.SupportFragment
import dalritor.applink.dranenex.DraneNexFragment
import dalritor.applink.weather.WeatherFragment

/**
 * Both lifecycle callbacks are registered at construction and unregistered when the home
 * activity's destroy observer fires, so one instance serves one activity lifetime.
 */
class RootFragmentChoreographer(
    val homeActivity: HomeActivity,
    val homeActivityController: dagger.Lazy<HomeActivityController>
) {
    /**
     * Indexed by the stack index that stackIndexOf returns (0 to 4). It is assigned once, by the
     * first setRootFragment call, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentStacks: List<StackFragment>

    val fragmentManager: FragmentManager = homeActivity.supportFragmentManager

    /** Actions run each time a fragment of the shown stack becomes the current one. */
    val pendingActions = ArrayList<Any>()

    val lifecycleCallbacks = FragmentEventListener()

    val fragmentCallbacks = FragmentEventListener(this, 1)

    val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        // The true flag registers recursively, so events from each StackFragment's child fragment
        // manager are reported too, not only from the activity's manager.
        fragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, true)
        fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        homeActivity.lifecycle.addObserver(DestroyActionObserver(0, ::onActivityDestroyed))
    }

    /**
     * Pairs with the two registrations in init; without it the callbacks would stay on the manager
     * after the activity is gone.
     */
    private fun onActivityDestroyed() {
        fragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)
        fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    /**
     * Builds a camera screen for menuId with cameraId under INTENT_EXTRA_CAMERA_ID, then pushes it
     * onto the currently shown stack. A menuId outside the five camera menus throws
     * IllegalArgumentException before any transaction starts.
     */
    fun openCameraMenu(
        menuId: Int,
        cameraId: CameraId,
        backPressSupported: Boolean,
        configurationData: String? = null,
        isFlexCamera: Boolean? = null
    ) {
        logger.debug("Level0FragmentChoreographer onCameraMenuSelected menuId:${homeActivity.getResourceName(menuId)} cameraId:$cameraId")

        val fragment: Fragment =
            when (menuId) {
                R.id.notification_schedule -> CameraSettingsScheduleFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("INTENT_EXTRA_CAMERA_ID", cameraId)
                    }
                }

                R.id.notification_custom_schedule -> CameraSettingsCustomScheduleFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("INTENT_EXTRA_CAMERA_ID", cameraId)
                    }
                }

                R.id.transmission_plan_menu -> DraneNexFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("INTENT_EXTRA_CAMERA_ID", cameraId)
                    }
                }

                R.id.camera_status_menu -> CameraStatusFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("INTENT_EXTRA_CAMERA_ID", cameraId)
                    }
                }

                R.id.camera_settings_menu -> CameraSettingsFragmentNew().apply {
                    arguments = Bundle().apply {
                        putParcelable("INTENT_EXTRA_CAMERA_ID", cameraId)
                        // configurationData may be null, in which case a null string is stored
                        // under the key.
                        putString("INTENT_EXTRA_TARGET_SETTING", configurationData)
                        // The flex flag is written only when known, so a receiving fragment finds
                        // no key at all when the caller passed null.
                        isFlexCamera?.let { putBoolean("INTENT_EXTRA_IS_FLEX_CAMERA", it) }
                    }
                }

                else -> throw IllegalArgumentException("Error newCameraFragment(): invalid CameraFragment menuId:${homeActivity.getResourceName(menuId)} cameraId:$cameraId")
            }

        logger.debug("Level0FragmentChoreographer addFragmentToCurrentStackFragmentStack fragment:${fragment.getSimpleClassName()} ")

        // Add the new fragment to the current stack, enable animations
        val stackFragment = rootStackFragment()
        stackFragment.childFragmentManager.beginTransaction().apply {
            setCustomAnimations(2130771996, 2130771997, 2130771996, 2130771997)
            replace(
                stackFragment.containerId.value,
                fragment,
                null
            )
            // The entry name joins stack index and current depth, for example stack 1 holding 2
            // entries gives "stack_1_2". These names differ from STACK_ROOT_FRAGMENT_ID, so
            // clearCurrentStack pops every one of them.
            addToBackStack("stack_${stackFragment.index.value}_${stackFragment.childFragmentManager.backStackEntryCount}")
            // commit is asynchronous, so right after this call currentFragment may still return
            // the previous screen.
            commit()
        }
        val runnable = RunState.RESET_FORCED_TASK
        MainHandlerHolder.handler.removeCallbacks(runnable)
        RunState.forced = true
        MainHandlerHolder.handler.postDelayed(runnable, 400L)
    }

    /**
     * With an AnimatedFragment on top, the switch is deferred to that fragment's callbacks, and
     * MenuAction later switches with a null camera id. Otherwise the switch happens at once and
     * cameraId reaches the new root fragment.
     */
    fun onMenuSelected(menuId: Int, cameraId: String?) {
        val currentFragment = currentFragment()
        logger.debug("Level0FragmentChoreographer onMenuSelected:${homeActivity.getResourceName(menuId)} currentFragment:$currentFragment")
        if (currentFragment is AnimatedFragment) {
            // check with current fragment before continuing
            when (currentFragment) {
                is CameraSettingsFragmentNew, is CameraSettingsScheduleFragment -> {
                    // The settings screens get two callbacks: MenuAction runs the switch, and the
                    // second builds an ActionDispatcher with code 3 and invokes it.
                    currentFragment.onConfirmDiscard(
                        MenuAction(this, menuId, 0),
                        { ActionDispatcher(this, 3)() }
                    )
                }

                else -> currentFragment.checkDiscardChanges(MenuAction(this, menuId, 1))
            }
        } else {
            setRootFragment(menuId, cameraId)
            val runnable = RunState.RESET_FORCED_TASK
            MainHandlerHolder.handler.removeCallbacks(runnable)
            RunState.forced = true
            MainHandlerHolder.handler.postDelayed(runnable, 400L)
        }
    }

    // region fragment management
    //------------------------------------------------------------
    /** The five root stacks, or null before the first root fragment was set. */
    val stack: List<StackFragment>? get() = if (::fragmentStacks.isInitialized) fragmentStacks else null

    /** A fresh root fragment of a menu, under the name the weather settings' job calls. */
    fun createFragment(menuId: Int, cameraId: String?): Fragment = newFragment(menuId, cameraId)

    /**
     * Only the five root menus have a stack. Any other id, camera menus included, throws, so
     * setRootFragment accepts root menus only.
     */
    fun stackIndexOf(menuId: Int): Int {
        return when (menuId) {
            R.id.live_list -> 0
            R.id.gallery -> 1
            R.id.maps -> 2
            R.id.weather -> 3
            R.id.support -> 4
            else -> throw IllegalArgumentException("Error fragmentMenuIdx(): invalid menuId:${homeActivity.getResourceName(menuId)}")
        }
    }

    /**
     * Pops every entry above the one named STACK_ROOT_FRAGMENT_ID, and flag 0 keeps that root
     * entry. For example, a root plus two camera screens loses the two screens. The pop is
     * asynchronous.
     */
    fun clearCurrentStack() {
        logger.debug("Level0FragmentChoreographer clearCurrentStack backStackEntryCount:${rootStackFragment().childFragmentManager.backStackEntryCount}")
        rootStackFragment().childFragmentManager.popBackStack("STACK_ROOT_FRAGMENT_ID", 0)
    }

    /**
     * The last child of the shown stack counts as the visible screen. The result is null when the
     * container holds no stack or the stack has no children.
     */
    fun currentFragment(): Fragment? {
        return (fragmentManager.findFragmentById(R.id.home_fragmentcontainer) as StackFragment?)
            ?.childFragmentManager
            ?.fragments
            ?.lastOrNull()
    }

    /**
     * The reset is scheduled before the switch, so RunState.forced is already set while
     * setRootFragment runs. clearCurrentStack then pops whichever stack is now shown back to its
     * root, even one just switched to.
     */
    fun selectRootMenu(menuId: Int, aroundAction: (() -> Unit)?) {
        val runnable = RunState.RESET_FORCED_TASK
        MainHandlerHolder.handler.removeCallbacks(runnable)
        RunState.forced = true
        MainHandlerHolder.handler.postDelayed(runnable, 400L)

        setRootFragment(menuId, null)
        clearCurrentStack()
        if (aroundAction != null) {
            // The screen appears only after the asynchronous commits and pops, so aroundAction
            // waits until the class for menuId is on top.
            waitForMenuRoot(
                when (menuId) {
                    R.id.live_list -> CameraListFragment::class.java
                    R.id.maps -> EvleRenFragment::class.java
                    R.id.gallery -> GalleryFragment::class.java
                    R.id.support -> {
                        // Resolves the lazily provided controller before waiting; the returned
                        // value is not used.
                        homeActivityController.get()
                        SupportFragment::class.java
                    }

                    R.id.weather -> {
                        homeActivityController.get()
                        WeatherFragment::class.java
                    }

                    R.id.notification_schedule -> CameraSettingsScheduleFragment::class.java
                    R.id.notification_custom_schedule -> CameraSettingsCustomScheduleFragment::class.java
                    R.id.camera_status_menu -> CameraStatusFragment::class.java
                    R.id.camera_settings_menu -> CameraSettingsFragmentNew::class.java
                    R.id.transmission_plan_menu -> DraneNexFragment::class.java

                    else -> throw IllegalArgumentException("Level0FragmentChoreographer Error classOf(): invalid menuId:${homeActivity.getResourceName(menuId)}")
                },


                aroundAction
            )
        }
    }

    /** Registers [action] to run each time a fragment of the shown stack becomes the current one. */
    fun addActions(action: () -> Unit) {
        pendingActions.add(action)
    }

    /**
     * On first use it builds the five stacks. After that, reselecting the shown tab pops it to its
     * root, and any other root menu detaches the old stack and attaches the new one.
     */
    fun setRootFragment(menuId: Int, cameraId: String?) {
        if (!::fragmentStacks.isInitialized) {
            // A StackFragment already in the manager, such as one the FragmentManager restored, is
            // adopted rather than duplicated.
            val currentStackFragment =
                fragmentManager.fragments
                    .filterIsInstance<StackFragment>()
                    .firstOrNull()

            // Create the five stack fragments, reusing the one already present
            fragmentStacks =
                Array(5) { i ->
                    if (currentStackFragment != null && i == currentStackFragment.index.value) {
                        currentStackFragment
                    } else {
                        StackFragment().apply {
                            arguments = Bundle().apply {
                                putInt("BUNDLE_STACK_INDEX", i)
                                putInt("BUNDLE_CONTAINER_ID", View.generateViewId())
                            }
                        }
                    }
                }.toList()

            // commitNow adds each missing stack synchronously, so the attach and detach calls
            // below act on fragments already in the manager.
            fragmentStacks.forEach { stackFragment ->
                if (!stackFragment.isAdded) {
                    fragmentManager.beginTransaction().apply {
                        add(R.id.home_fragmentcontainer, stackFragment)
                        commitNow()
                    }
                }
            }

            // After adoption only the existing stack stays attached. Without adoption all five
            // stay attached until the switch below detaches the unselected ones.
            currentStackFragment?.let {
                fragmentStacks
                    .forEach { stackFragment ->
                        if (stackFragment != currentStackFragment) {
                            fragmentManager.beginTransaction().apply {
                                detach(stackFragment)
                                commitNow()
                            }
                        } else {
                            fragmentManager.beginTransaction().apply {
                                attach(stackFragment)
                                commitNow()
                            }
                        }
                    }
            }
        }

        // findFragmentById searches attached fragments, so once switching leaves one stack
        // attached it returns that stack. The result is true only when that stack belongs to
        // menuId.
        val sameRootFragment =
            if ((fragmentManager.findFragmentById(R.id.home_fragmentcontainer) as StackFragment?) != null) {
                (fragmentManager.findFragmentById(R.id.home_fragmentcontainer) as StackFragment?) == fragmentStacks[stackIndexOf(menuId)]
            } else false
        logger.debug("Level0FragmentChoreographer setRootFragment menuId:${homeActivity.getResourceName(menuId)} sameRootFragment:$sameRootFragment currentStackFragment():${fragmentManager.findFragmentById(R.id.home_fragmentcontainer) as StackFragment?}")
        if (sameRootFragment) {
            clearCurrentStack()
        } else {
            logger.debug("Level0FragmentChoreographer switchRootStack menuId:${homeActivity.getResourceName(menuId)}")
            val stackFragmentIdx = stackIndexOf(menuId)
            fragmentStacks.forEach {
                val isSelected = it.index.value == stackFragmentIdx

                // Each change commits immediately, so the container ends with only the selected
                // stack attached.
                if (isSelected && it.isDetached) {
                    fragmentManager.beginTransaction().apply {
                        attach(it)
                        commitNow()
                    }
                } else if (!isSelected && !it.isDetached) {
                    fragmentManager.beginTransaction().apply {
                        detach(it)
                        commitNow()
                    }
                }
            }

            val inputStackFragment = fragmentStacks[stackIndexOf(menuId)]
            // Only an empty stack gets a root fragment. A stack visited before keeps its back
            // stack, so returning to the tab shows the screen left there.
            if (inputStackFragment.childFragmentManager.backStackEntryCount == 0) {
                inputStackFragment.childFragmentManager.beginTransaction().apply {
                    val rootFragment = newFragment(menuId, cameraId)
                    replace(
                        inputStackFragment.containerId.value,
                        rootFragment,
                        menuId.toString()
                    )
                    // clearCurrentStack pops back to this entry name; the root itself carries
                    // menuId as its tag.
                    addToBackStack("STACK_ROOT_FRAGMENT_ID")
                    commit()
                }
            }

            homeActivityController.get().selectBottomMenuItem(menuId)
        }
    }

    /**
     * Unlike currentFragment, this throws when no stack is in the container or the stack has no
     * children.
     */
    fun topFragment(): Fragment =
        rootStackFragment().childFragmentManager
            .fragments
            .last()

    /**
     * The cast is non-null, so calling this while the container holds no StackFragment throws.
     */
    fun rootStackFragment() = fragmentManager.findFragmentById(R.id.home_fragmentcontainer) as StackFragment

    /**
     * Builds the root fragment for one of the five root menus. Only the camera list receives
     * cameraId, while the gallery always gets an explicit null camera id.
     */
    fun newFragment(menuId: Int, cameraId: String?): Fragment =
        when (menuId) {
            R.id.live_list -> {
                CameraListFragment().apply {
                    arguments = Bundle().apply {
                        putString("INTENT_EXTRA_CAMERA_ID", cameraId)
                    }
                }
            }

            R.id.gallery -> {
                GalleryFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("INTENT_EXTRA_CAMERA_ID", null)
                    }
                }
            }

            R.id.maps -> EvleRenFragment()

            R.id.support -> {
                homeActivityController.get()
                SupportFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("BUNDLE_SHOW_PROFILE_UI", false)
                    }
                }
            }

            R.id.weather -> {
                homeActivityController.get()
                WeatherFragment()
            }

            else -> throw IllegalArgumentException("Level0FragmentChoreographer Error newFragment(): invalid menuId:${homeActivity.getResourceName(menuId)}")
        }

    fun waitForMenuRoot(
        targetClassType: Class<*>,
        aroundAction: () -> Unit
    ) {
        val currentFragment = currentFragment()
        logger.debug("Level0FragmentChoreographer waitForMenuRootToBeShown currentFragment:$currentFragment clazz:$targetClassType")
        // The class must match exactly; a subclass of targetClassType does not count as shown.
        if (currentFragment?.javaClass == targetClassType) {
            aroundAction()
        } else {
            // Check again on the main handler until the menu root is shown
            MainHandlerHolder.post {
                // The check re-posts itself with no retry limit and runs aroundAction on the first
                // pass where the class matches.
                waitForMenuRoot(targetClassType, aroundAction)
            }
        }
    }
}
