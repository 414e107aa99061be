/*
 * Wires the admin advanced screen's controls once the fragment's view exists, using a create
 * observer registered in the constructor. The landscape switch is handled by
 * DispatchingClickListener case 0, the place and action buttons by AdminActionInvoker with a case
 * number, and the two coordinate fields by FilterTextWatcher. launchForceLocationUpdate reads both
 * fields and parses them inside the view-lifecycle coroutine. It then stores either the parsed
 * location or null. showForceLocation writes coordinates back into the fields, and setText
 * notifies the text watchers registered on them.
 */
package admin

import android.location.Location
import app.di.PhotoCacheInterceptorProvider
import app.settings.ui.LifecycleObservers
import app.settings.ui.viewLifecycleScope
import geo.Coordinates
import kotlinx.coroutines.launch
import notification2.AppLinkMessagingController
import app.applink.prefs.ImageLoaderHelper
import app.applink.prefs.PreferenceService
import dalritor.applink.app.admin.AdminAdvancedFragment

class AdminAdvancedController(
    val fragment: AdminAdvancedFragment,
    val imageLoaderHelper: ImageLoaderHelper,
    val preferenceService: PreferenceService,
    val adminActivityController: AdminActivityController,
    val photoCacheInterceptorProvider: PhotoCacheInterceptorProvider,
    val appLinkFirebaseMessagingServiceController: AppLinkMessagingController
) {

    init {
        // The binding is read only inside the callback, which runs when the observer reports the
        // fragment's create event.
        LifecycleObservers.addOnCreateObserver(::onFragmentViewCreate, fragment)
    }

    private fun onFragmentViewCreate() {
        val binding = fragment.binding
        // The binding goes in as payload, so case 0 reads the switch's checked state at click time
        // rather than at setup.
        binding.adminAdvancedForceLandscape.setOnClickListener(DispatchingClickListener(0, this, binding))
        // A forced GPS place fills the coordinates, and each edit of them saves the forced
        // location; the low-cache and notification buttons run their actions.
        binding.adminAdvancedForceGpsLocationAti.setOnClickListener { AdminActionInvoker(this, 0)() }
        // Each invoker is built with this controller and its own case number, and it runs
        // immediately within the click.
        binding.adminAdvancedForceGpsLocationElwood.setOnClickListener { AdminActionInvoker(this, 4)() }
        binding.adminAdvancedForceGpsLocationPriego.setOnClickListener { AdminActionInvoker(this, 5)() }
        binding.adminAdvancedForceGpsLocationAnseong.setOnClickListener { AdminActionInvoker(this, 6)() }
        binding.adminAdvancedForceGpsLocationVinstra.setOnClickListener { AdminActionInvoker(this, 7)() }
        binding.adminAdvancedForceLocationLatitude.addTextChangedListener(FilterTextWatcher(this, 0))
        binding.adminAdvancedForceLocationLongitude.addTextChangedListener(FilterTextWatcher(this, 1))
        binding.adminAdvancedForceLowCache.setOnClickListener { AdminActionInvoker(this, 3)() }
        binding.adminAdvancedSimulateNotif.setOnClickListener { AdminActionInvoker(this, 2)() }
    }

    fun launchForceLocationUpdate() {
        // The text is captured before launching, so the coroutine works on the field values
        // present at this call.
        val latitude = fragment.binding.adminAdvancedForceLocationLatitude.text.toString()
        val longitude = fragment.binding.adminAdvancedForceLocationLongitude.text.toString()

        fragment.viewLifecycleScope.launch {
            try {
                val location = Location("")
                location.latitude = latitude.toDouble()
                location.longitude = longitude.toDouble()
                preferenceService.saveForceLocation(location)
                fragment.binding.adminAdvancedForceLocationValue.text = fragment.getString(
                    2131951685,
                    latitude,
                    longitude
                )
            } catch (e: Exception) {
                // Any failure clears the stored forced location and shows a different string
                // resource instead of the coordinates.
                preferenceService.saveForceLocation(null)
                fragment.binding.adminAdvancedForceLocationValue.text =
                    fragment.getString(2131951683)
            }
        }
    }

    fun showForceLocation(coordinates: Coordinates) {
        fragment.binding.adminAdvancedForceLocationLatitude.setText(coordinates.latitude.toString())
        fragment.binding.adminAdvancedForceLocationLongitude.setText(coordinates.longitude.toString())
    }
}
