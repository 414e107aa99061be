/*
 * Runs a second layer of screens, called level 2, stacked over the home activity's content in its
 * own container. The back stack names each entry "Level2Fragment_" plus its position. setFragment
 * pushes a screen, and only the first push slides the container up. onBackPressed and
 * popBackStackToIndex pop screens, and removing the last one slides the container down and clears
 * the whole stack. After every push, and when the activity is created, Level2ToolbarDelegate is
 * told which fragment is on top, so its toolbar matches. The back stack listener is added at
 * construction and removed when the activity is destroyed.
 */
package app.choreo

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.FragmentTransaction
import app.fragments.observers.DestroyActionObserver
import app.fragments.observers.Gate
import app.logging.LogLevel
import flags.DebugFlags
import app.logging.Logger2
import app.settings.ui.hideKeyboard
import app.settings.ui.runOnLifecycle
import app.settings.ui.setFadeTransition
import app.snackbar.ScreenProvider
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.profile.account.AccountFragment

/**
 * Needs the activity's binding, because it moves the level 2 container, its background and its app
 * bar views.
 */
class Level2FragmentChoreographer(val homeActivity: HomeActivity, val level2ToolbarDelegate: Level2ToolbarDelegate) {
    /**
     * The holder gets a reference to this instance. The same object is passed to both add and
     * remove, so the listener can be unregistered.
     */
    val backStackListener: FragmentManager.OnBackStackChangedListener = Level2Holder(this)
    @JvmField
    val fragmentManager: FragmentManager = homeActivity.supportFragmentManager
    @JvmField
    val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)
    /**
     * Set to true whenever a hide slide starts. Nothing shown here sets it back to false.
     */
    var level2Hidden: Boolean = false
    /** Told of the level 2 fragment on top (null once the stack is empty) after each push or pop. */
    val fragmentListeners = mutableListOf<(Fragment?) -> Unit>()

    init {
        // runOnLifecycle receives onActivityCreated, and the DestroyActionObserver receives
        // onActivityDestroyed.
        homeActivity.runOnLifecycle(::onActivityCreated)
        homeActivity.lifecycle.addObserver(DestroyActionObserver(0, ::onActivityDestroyed))
        fragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    // Restores the toolbar for a level 2 fragment that is already present
    private fun onActivityCreated() {
        getLevel2Fragment()?.let { level2ToolbarDelegate.showToolbarFor(it) }
    }

    private fun onActivityDestroyed() {
        fragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    // Clears the level 2 back stack once the container has slid out
    private fun onAnimationFinished() {
        // The inclusive pop by the bottom entry's name removes every level 2 entry at once, for
        // example _0, _1 and _2.
        fragmentManager.popBackStack("Level2Fragment_0", POP_BACK_STACK_INCLUSIVE)
        level2ToolbarDelegate.hideToolbar()
    }

    fun animateLevel2FragmentSlide(show: Boolean, animationListener: () -> Unit) {
        logger.debug("Level2FragmentChoreographer animateLevel2FragmentSlide show:".plus(show))
        if (!show) {
            level2Hidden = true;
        }
        if (show) {
            homeActivity.binding.level2Snackbarcoordinatorlayout.visibility = VISIBLE
            homeActivity.binding.level2Fragmentcontainer.visibility = VISIBLE
            homeActivity.binding.level2FragmentcontainerBackground.visibility = VISIBLE
        }
        val homeRoot = homeActivity.binding.homeRoot
        // This is the measured height, so it stays 0 until layout has run. With 0, both ends of
        // the slide are 0 and nothing visibly moves.
        val homeRootHeight = homeRoot.measuredHeight.toFloat()
        // Showing on a 2000 px root moves translationY from 2000 to 0. Hiding moves it from 0 to
        // 2000, which leaves the views translated off screen.
        val level2SlideFrom = if (show) homeRootHeight else 0.0.toFloat()
        val level2SlideTill = if (show) 0.0.toFloat() else homeRootHeight

        val ani1 = ObjectAnimator.ofFloat(homeActivity.binding.level2Fragmentcontainer, View.TRANSLATION_Y, level2SlideFrom, level2SlideTill)
        val ani2 = ObjectAnimator.ofFloat(homeActivity.binding.level2FragmentcontainerBackground, View.TRANSLATION_Y, level2SlideFrom, level2SlideTill)
        val animatorSet = AnimatorSet()
        val animators: MutableList<Animator> = mutableListOf(ani1, ani2)

        // The app bar slides only while it is visible. This keeps a hidden toolbar from being
        // translated.
        if (homeActivity.binding.level2Appbarlayout.visibility == VISIBLE) {
            val ani3 = ObjectAnimator.ofFloat(homeActivity.binding.level2Appbarlayout, View.TRANSLATION_Y, level2SlideFrom, level2SlideTill)
            animators.add(ani3)
        }

        animatorSet.playTogether(animators)
        // The caller's callback is handed to SlideAnimatorListener together with the direction and
        // this instance.
        animatorSet.addListener(SlideAnimatorListener(show, this, animationListener))
        // With the debug flag on, the duration is 0.
        if (DebugFlags.isAnimationDisabled()) animatorSet.setDuration(0)
        animatorSet.start()
    }

    fun addFragmentListener(listener: (Fragment?) -> Unit) {
        fragmentListeners.add(listener)
    }

    fun closeLevel2() {
        logger.debug("Level2FragmentChoreographer closeLevel2 ")
        homeActivity.hideKeyboard()
        // Keyboard first, then a hide slide whose callback pops the whole level 2 stack and hides
        // the toolbar.
        animateLevel2FragmentSlide(false) { onAnimationFinished() }
    }

    fun getLevel2Fragment(): Fragment? {
        return fragmentManager.findFragmentById(R.id.level2_fragmentcontainer)
    }

    fun getLevel2FragmentsCount(): Int {
        var count = 0
        // Counts only entries whose name contains "Level2Fragment". Unnamed entries and entries
        // with other names are skipped.
        for (i in 0..<fragmentManager.backStackEntryCount) {
            if (fragmentManager.getBackStackEntryAt(i).name?.contains("Level2Fragment") == true)
                count++
        }
        return count
    }

    fun onBackPressed(): Boolean {
        val currentFragment: Fragment? = fragmentManager.findFragmentById(R.id.level2_fragmentcontainer)
        // An enabled Gate on top consumes the back press. In that case this method returns true
        // without popping, and null never matches.
        var result = currentFragment is Gate && currentFragment.isEnabled()
        logger.debug("Level2FragmentChoreographer onBackPressed START current fragment:".plus(currentFragment))
        if (currentFragment != null && !result) {
            logger.debug("Level2FragmentChoreographer onBackPressed   level2FragmentsCount:".plus(getLevel2FragmentsCount()))
            // With entries _0 and _1 the count is 2, so the pop targets "Level2Fragment_1"
            // inclusive and removes only the top screen. An AccountFragment showing its profile
            // handles the press itself.
            if (getLevel2FragmentsCount() > 1) {
                val swallowingBackPressByProfileView: Boolean =
                    (currentFragment as? AccountFragment)?.viewModel?.profileVisible == true
                if (swallowingBackPressByProfileView)
                    (currentFragment as AccountFragment).viewModel.onBackPressed()
                else
                    fragmentManager.popBackStack("Level2Fragment_".plus(getLevel2FragmentsCount() - 1), POP_BACK_STACK_INCLUSIVE)
            } else {
                // When only one level 2 screen is left, the whole layer slides away instead of
                // popping.
                animateLevel2FragmentSlide(false) { onAnimationFinished() }
            }
            // Reaching this point always consumes the press. The method returns false only when
            // the container holds no fragment.
            result = true
            homeActivity.hideKeyboard()
        }
        logger.debug("Level2FragmentChoreographer onBackPressed END result:".plus(result))
        return result
    }

    fun popBackStackToIndex(index: Int) {
        logger.debug("Level2FragmentChoreographer popBackStackToIndex index:".plus(index))
        // With flags 0, entries above the one named by index are popped and that entry stays on
        // top. Index 0 keeps only the first level 2 screen.
        fragmentManager.popBackStack("Level2Fragment_".plus(index), 0)
    }

    /**
     * Only the level 2 toolbar goes; the screens stay.
     */
    fun hideToolbar() {
        level2ToolbarDelegate.hideToolbar()
    }

    /** The same, under the name the message center's actions call. */
    fun showFragment(fragment: Fragment) = setFragment(fragment)

    fun setFragment(fragment: Fragment) {
        val level2FragmentsCount: Int = getLevel2FragmentsCount()
        logger.debug("Level2FragmentChoreographer setFragment fragment:".plus(fragment).plus(" level2FragmentsCount():".plus(level2FragmentsCount)))
        // A ScreenProvider gets the TOPO background. Every other fragment gets BLACK.
        homeActivity.binding.level2FragmentcontainerBackground.setLevel2Background(if (fragment is ScreenProvider) Level2Background.TOPO else Level2Background.BLACK)
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.add(R.id.level2_fragmentcontainer, fragment, null)
        // The fade is used only when stacking onto an existing level 2 screen, not on the first
        // push.
        if (getLevel2FragmentsCount() > 0)
            transaction.setFadeTransition()
        // The count is read before the transaction runs, so with two entries the new one is named
        // "Level2Fragment_2".
        transaction.addToBackStack("Level2Fragment_".plus(getLevel2FragmentsCount()))
        transaction.commit()
        level2ToolbarDelegate.showToolbarFor(fragment)
        // commit is asynchronous, so the container still shows the previous top fragment here.
        // Null therefore means this is the first push, and only then does the container slide in.
        if (fragmentManager.findFragmentById(R.id.level2_fragmentcontainer) == null) {
            animateLevel2FragmentSlide(true, animationListener = {})
        }
        homeActivity.hideKeyboard()
    }
}
