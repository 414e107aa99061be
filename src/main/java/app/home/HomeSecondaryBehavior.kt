package app.home

import app.choreo.Level2FragmentChoreographer
import app.choreo.RootFragmentChoreographer
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.runOnLifecycle
import app.settings.ui.setClickListener
import app.snackbar.SecondaryToolbarFragment
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.databinding.HomeToolbarSecondaryBinding

/**
 * Header behavior for the Home screen's secondary toolbar. isBackEnabled reports false, but the
 * toolbar's own back touch still forwards to the activity's back dispatcher.
 */
class HomeSecondaryBehavior(
    val activity: HomeActivity,
    private val level0FragmentChoreographer: RootFragmentChoreographer,
    private val level2FragmentChoreographer: Level2FragmentChoreographer
) : HeaderBehavior {
    lateinit var binding: HomeToolbarSecondaryBinding
    private val toolbarState = Logger2(LogLevel.NONE, false, 0)

    init {
        // binding is assigned only in onActivityCreated. If bindToolbar runs before that, the
        // lateinit access throws UninitializedPropertyAccessException.
        activity.runOnLifecycle(::onActivityCreated)
    }

    private fun onActivityCreated() {
        binding = HomeToolbarSecondaryBinding.inflate(activity.layoutInflater)
    }

    override fun isBackEnabled(): Boolean {
        return false
    }

    override fun bindToolbar() {
        // This header is applied only while no level-2 fragment is shown.
        if (level2FragmentChoreographer.getLevel2Fragment() == null) {
            toolbarState.d("SecondaryScreenBehavior bindToolbar for Home screen")
            activity.homeToolbarBinding.apply {
                // Clears any previous header views so only this toolbar is shown.
                headerToolbar.removeAllViews()
                headerToolbar.addView(binding.root)
                val choreographer: RootFragmentChoreographer = level0FragmentChoreographer
                choreographer.topFragment()

                binding.apply {
                    headerBackTouch.setClickListener { activity.onBackPressedDispatcher.onBackPressed() }
                    // The title is null when the top fragment is not a SecondaryToolbarFragment.
                    headerScreenTitle.text = (choreographer.topFragment() as? SecondaryToolbarFragment)?.title
                }
            }
        }
    }

    override fun release() {
    }

}
