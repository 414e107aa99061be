/*
 * Applies one of two header layouts to LogoAndSecondaryBehavior's views: logo mode shows the menu
 * and brand logo and wires the menu, back and alert clicks, while title mode shows the screen
 * title with a back caret. Each instance carries one request and applies it through update.
 */
package app.home

import android.view.View
import app.callbacks.FlagUpdateListener
import app.settings.ui.setClickListener
import flags.FeatureFlag

class LogoSecondaryUpdater(
    private val owner: LogoAndSecondaryBehavior,
    private val shouldShowLogo:Boolean,
    private val screenTitle: String
) {
    fun update() {
        // Written first because checkMessageCenterFlag below reads logoVisible to decide the alert
        // icon.
        owner.logoVisible = shouldShowLogo

        owner.logger.debug("LogoAndSecondaryBehavior " +
                "setUpScreenDisplay safeCollect currentScreen:$screenTitle shouldShowLogo :$shouldShowLogo")

        val binding = owner.binding

        if (owner.logoVisible) {
            binding.headerMenu.visibility = View.VISIBLE
            binding.headerBrandLogo.visibility = View.VISIBLE
            binding.headerScreenTitle.visibility = View.GONE
            binding.headerBackTouch.visibility = View.GONE
            binding.headerBackCaret.visibility = View.GONE

            // Sets the alert icon from the current flag value; the addFlagListener call after it
            // registers for IS_MESSAGE_CENTER_ENABLED changes and runs on every logo-mode update.
            owner.checkMessageCenterFlag()

            owner.logger.debug("LogoBehavior observeLaunchDarklyUpdate")
            owner.
                launchDarklyService.
                addFlagListener(
                    FeatureFlag.IS_MESSAGE_CENTER_ENABLED,
                    FlagUpdateListener(owner, 2)
                );

            binding.headerMenu.setClickListener(
                ToolbarAction(
                owner,
                1
                )
            )

            binding.headerBackTouch.setClickListener(
                ToolbarAction(
                owner,
                2
                )
            )

            // Action 3 here and action 0 from checkMessageCenterFlag run the same message-center
            // steps in ToolbarAction.
            binding.headerAlert.setClickListener(
                ToolbarAction(
                owner,
                3
                )
            )
        } else {
            binding.headerMenu.visibility = View.GONE
            binding.headerBrandLogo.visibility = View.GONE
            binding.headerAlert.visibility = View.GONE
            binding.headerScreenTitle.visibility = View.VISIBLE
            binding.headerBackTouch.visibility = View.VISIBLE
            binding.headerBackCaret.visibility = View.VISIBLE

            binding.headerScreenTitle.text =
                screenTitle

            // Action 4 has no case of its own in ToolbarAction, so it falls through to the
            // activity's onBackPressed.
            binding.headerBackTouch.setClickListener(
                ToolbarAction(
                owner,
                4
                )
            )
        }
    }
}
