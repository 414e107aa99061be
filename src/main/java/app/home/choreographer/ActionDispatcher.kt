/*
 * Runs one UI action or returns one value, selected by type. The actions clear the coordinator's
 * state, build a log DAO, select a bottom menu item, hide a sheet, launch an update, go back,
 * finish an activity, scroll a form, or close a marker view. HomeFragmentCoordinator's pause
 * observer runs type 0.
 */
package app.home.choreographer

import app.createaccount.explanation.CreateAccountExplanationDependencies
import app.banner2.UpdateVersionBannerHelper
import app.home.HomeSecondaryBehavior
import app.choreo.RootFragmentChoreographer
import app.camera.tasks.HomeActivityController
import app.injection3.SpyLogDao
import app.map.ui.MapsMarkerDisplayController
import app.map.advanced.CustomLabelHelper
import expression.PaintValue
import app.map.advanced.BottomSheetHelper
import dalritor.spykit.log.db.SpyLogDb_Impl
import app.camera.settings2.TextValue
import app.navigation.WebPresenter

/**
 * One callable whose behaviour is chosen by type. target must be the class that branch casts to,
 * or invoke throws ClassCastException. Most branches return Unit, and the others return the value
 * they build or read.
 * Types 2, 11, 15, 16, 18, 19, 20, 21, 23, 25 and those above 28 were dropped: another version's screens, which
 * nothing constructs; 26 became the default.
 */
class ActionDispatcher(val target: Any?, val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            // Type 0 resets the coordinator to NONE on pause. After that, its onBackPressed no
            // longer consumes back for a photo viewer opened from the map.
            0 -> {
                (target as HomeFragmentCoordinator).state = ChoreographerState.NONE
                Unit
            }
            1 -> SpyLogDao(target as SpyLogDb_Impl)
            3 -> {
                val choreographer = target as RootFragmentChoreographer
                (choreographer.homeActivityController.get() as HomeActivityController).selectBottomMenuItem(2131362835)
                Unit
            }
            4 -> {
                (target as BottomSheetHelper).hide()
                Unit
            }
            5 -> {
                val helper = target as UpdateVersionBannerHelper
                helper.logger.debug("UpdateVersionBannerHelper updateApp click")
                helper.killSwitchDelegate.launchUpdate()
                Unit
            }
            6 -> {
                (target as HomeSecondaryBehavior).activity.onBackPressed()
                Unit
            }
            7 -> {
                val args = target as List<*>
                // Returns the third list element. It throws IndexOutOfBoundsException for fewer
                // than three elements and ClassCastException if that element is not an Int.
                args[2] as Int
            }
            8 -> {
                val helper = (target as WebPresenter).helper
                helper.logger.debug("BaseWebFragmentHelper - goBackToPreviousScreen")
                helper.navigationDelegate.navigateBack()
                Unit
            }
            // Returns the target itself, checked as a PaintValue.
            9 -> target as PaintValue
            10 -> {
                (target as CreateAccountExplanationDependencies).activity.finish()
                Unit
            }
            17 -> {
                val helper = target as CustomLabelHelper
                // Scrolls the marker form vertically so the save button's bottom edge is reached,
                // with x held at 0.
                helper.fragment.binding?.mapsMarkerformInclude?.mapsMarkerformRoot?.smoothScrollTo(
                    0,
                    helper.fragment.binding.mapsMarkerformInclude.mapsMarkerformSave.bottom
                )
                Unit
            }
            24 -> {
                (target as MapsMarkerDisplayController).onClose?.invoke()
                Unit
            }
            else -> target as TextValue
        }
    }
}
