/*
 * Switches the home toolbar between a logo header and a titled header with a back control. The
 * layout is inflated by a hook registered at construction, bindToolbar places it in the activity's
 * toolbar, and setUpScreenDisplay passes the chosen mode to a LogoSecondaryUpdater, which sets
 * logoVisible and then calls checkMessageCenterFlag to show or hide the alert icon.
 */
package app.home

import android.view.View
import app.applink.prefs.LaunchDarklyServiceImpl
import app.choreo.RootFragmentChoreographer
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.runOnLifecycle
import app.settings.ui.setClickListener
import app.settings.ui.viewLifecycleScope
import app.support.ContactType
import flags.FeatureFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dagger.Lazy
import home.HomeActivityDirector
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.databinding.HomeToolbarLogoSecondaryBinding
import dalritor.applink.support.SupportFragment

class LogoAndSecondaryBehavior(
    val activity: HomeActivity,
    val level0FragmentChoreographer: RootFragmentChoreographer,
    val homeActivityDirector: Lazy<HomeActivityDirector>,
    val launchDarklyService: LaunchDarklyServiceImpl
): HeaderBehavior {

    /**
     * Written by LogoSecondaryUpdater.update before it calls checkMessageCenterFlag; while false
     * the alert icon stays hidden.
     */
    var logoVisible = false
    /**
     * Filled in onActivityCreated; calling bindToolbar or checkMessageCenterFlag before that
     * throws because the property is still uninitialized.
     */
    lateinit var binding: HomeToolbarLogoSecondaryBinding
    val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        activity.runOnLifecycle(
            block = this::onActivityCreated
        )
    }

    private fun onActivityCreated() {
        binding = HomeToolbarLogoSecondaryBinding.inflate(activity.layoutInflater)
    }

    override fun onBackPressed(): Boolean {
        val supportFragment = level0FragmentChoreographer.topFragment() as? SupportFragment

        var result = false

        // Handled only when the top fragment is a SupportFragment whose current screen is not
        // SUPPORT; on the SUPPORT screen or under any other fragment this returns false.
        if (supportFragment != null) {
            if (supportFragment.supportScreenViewModel.getCurrentScreen() !=
                ContactType.SUPPORT)  {
                supportFragment.supportScreenViewModel.onBackPressed()
                result = true
            }
        }
        logger.debug("LogoAndSecondaryBehavior onBackPressed handled: $result")

        return result
    }

    override fun onStart() {
        /* NO OP */
    }

    override fun bindToolbar() {
        logger.debug("LogoAndSecondaryBehavior bindToolbar")
        val toolbar = activity.homeToolbarBinding
        // Removes whatever header was placed there before, so only this layout remains.
        toolbar.headerToolbar.removeAllViews()
        toolbar.headerToolbar.addView(binding.root)

        setUpScreenDisplay(
            "",
            true
        )
    }

    fun checkMessageCenterFlag() {

        val isMessageCenterEnabled =
            launchDarklyService.isFlagOn(FeatureFlag.IS_MESSAGE_CENTER_ENABLED)

        logger.debug(
            "LogoBehavior checkAndUpdateMessageCenterFlag " +
                "isMessageCenterEnabled $isMessageCenterEnabled"
        )

        // Both conditions must hold: with the flag on but logoVisible false, the icon is set
        // INVISIBLE, which keeps its space in the row.
        binding.headerAlert.apply {
            if (isMessageCenterEnabled && logoVisible) {
                visibility = View.VISIBLE

                setClickListener(
                    ToolbarAction(
                        this@LogoAndSecondaryBehavior,
                        0
                    )
                )
            } else {
                visibility = View.INVISIBLE
            }
        }
    }

    fun setUpScreenDisplay(
        title: String,
        shouldShowLogo:Boolean
    ) {
        logger.debug("LogoAndSecondaryBehavior setUpScreenDisplay setUp")

        // The update runs as a coroutine dispatched to the main thread in the top fragment's
        // scope, so logoVisible and the views change after this call returns, not during it.
        level0FragmentChoreographer.topFragment().
            viewLifecycleScope.
            launch(Dispatchers.Main) {
                LogoSecondaryUpdater(
                    owner = this@LogoAndSecondaryBehavior,
                    shouldShowLogo = shouldShowLogo,
                    screenTitle = title
                ).update()
        }
    }
}
