/*
 * Handles dialog button clicks by switching on a fixed mode and acting on one shared target.
 * Depending on the mode, it navigates through the home director, cancels a coroutine job or logs
 * out. It can also start a background job over the gallery selection, open the system settings
 * page for the app, or run a plain callback. The button index i is never read, so the same action
 * runs for whichever button this listener is set on. Some branches dismiss the dialog themselves,
 * before or after the action, and the rest leave that to the dialog.
 */
package app.dialog.actions

import android.content.DialogInterface

import androidx.lifecycle.lifecycleScope

import app.profile.base.ProfileMenuController
import app.gallery.viewer.FullHdPhotoNoneLeftDialogHelper
import app.gallery.viewer.FullHdVideoNoneLeftDialogHelper
import home.HomeActivityDirector
import app.home.OwnedGalleryHeaderBehavior
import app.home.SelectedPhotosJob
import app.map.ui.EvleRenNavigator
import app.onboarding.selectdevice.SelectDeviceFragmentController
import app.photo.save.PhotoViewerResultHandler
import profile.measurementunit.ProfileModificationMeasurementUnitSaveHelper
import app.settings.ui.openAppSettings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import dalritor.applink.weather.AdvancedWeatherFragment
import dalritor.applink.weather.WeatherFragment

/**
 * One listener class serves many dialogs. Mode picks the branch, and target is cast to the type
 * that branch expects, so a mismatched target throws ClassCastException on click.
 * Mode 11 (a list widget's obfuscated callback) was dropped: library internals that nothing constructs.
 * Modes 3 and 4 (a choreographer's proceed, a date and time format save with camera settings) were dropped: another version's code, which nothing constructs.
 */
class DialogClickDispatcher(
    val target: Any,
    val mode: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // For example, mode 10 with a lambda target runs the lambda and then dismisses, while mode
        // 7 only runs it.
        when (mode) {
            0 -> {
                val director = (target as ZalsaTixNavigator).zalsaTixNavigationDelegate as HomeActivityDirector
                director.logger.log("HomeActivityDirector goFromZalsaTixToInsiders ")
                director.navigator.navigate(2131363236, null)
            }

            // Cancels the job with no cause.
            1 -> (target as Job).cancel(null)

            2 -> {
                // Dismisses before the logout and the logging, so the dialog is closed first.
                di.dismiss()
                val controller = target as ProfileMenuController
                controller.logger.log("ProfileMenuFragmentController on logout confirmed ")
                val director = controller.navigationDelegate as HomeActivityDirector
                director.sessionManager.logout(director.activity)
            }

            5 -> {
                val behavior = target as OwnedGalleryHeaderBehavior
                // The overlay is shown before the fragment lookup, so if findFragment returns null
                // the overlay stays up and no job starts.
                behavior.loadingOverlay.show()
                val fragment = behavior.findFragment()
                if (fragment != null) {
                    // Reads the selection, clears it in the view model, and hands what was read to
                    // SelectedPhotosJob on the IO dispatcher inside the fragment's lifecycle
                    // scope.
                    val selection = fragment.viewModel.selection()
                    fragment.viewModel.clearSelection()
                    fragment.lifecycleScope.launch(Dispatchers.IO, block = SelectedPhotosJob(behavior, selection, null))
                }
            }

            6 -> {
                // The settings page is opened from the activity that hosts the navigator's
                // fragment.
                val ctx = (target as EvleRenNavigator).fragment.requireActivity()
                ctx.openAppSettings()
            }

            // The lambda's return value is discarded in this and the other callback modes.
            7 -> (target as () -> Any?).invoke()

            8 -> (target as () -> Any?).invoke()

            9 -> (target as ProfileModificationMeasurementUnitSaveHelper).save()

            10 -> {
                (target as () -> Any?).invoke()
                di.dismiss()
            }

            12 -> (target as () -> Any?).invoke()

            // The boolean result of isReady is not used here.
            13 -> (target as SelectDeviceFragmentController).onboardingAddDeviceDelegate.isReady()

            14 -> (target as () -> Any?).invoke()

            // Modes 15 and 17 differ only in the helper type, photo or video, and navigate to the
            // same destination id.
            15 -> {
                di.dismiss()
                ((target as FullHdPhotoNoneLeftDialogHelper).galleryNavigationDelegate as HomeActivityDirector).navigator.navigate(2131363108, null)
            }

            16 -> {
                (target as () -> Any?).invoke()
                di.dismiss()
            }

            17 -> {
                di.dismiss()
                ((target as FullHdVideoNoneLeftDialogHelper).galleryNavigationDelegate as HomeActivityDirector).navigator.navigate(2131363108, null)
            }

            18 -> {
                (target as () -> Any?).invoke()
                di.dismiss()
            }

            // Calls the director's onStop directly instead of navigating.
            19 -> ((target as PhotoViewerResultHandler).navigationDelegate as HomeActivityDirector).onStop()

            20 -> {
                val ctx = (target as AdvancedWeatherFragment).requireActivity()
                ctx.openAppSettings()
            }

            else -> {
                // Every mode without its own branch lands here and needs a WeatherFragment target.
                val ctx = (target as WeatherFragment).requireActivity()
                ctx.openAppSettings()
            }
        }
    }
}
