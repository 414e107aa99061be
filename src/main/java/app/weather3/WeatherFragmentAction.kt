/*
 * A no-argument action bound to a WeatherFragment whose type code selects one of three behaviours,
 * so one class can be passed wherever a () -> Unit is expected. Type 1 needs an attached fragment
 * because it calls requireContext.
 */
package app.weather3

import dalritor.applink.R
import androidx.appcompat.app.AlertDialog
import app.dialog.actions.DialogClickDispatcher
import dalritor.applink.weather.WeatherFragment

// type 0: reload weather, 1: explain missing location, else: refresh the camera list
class WeatherFragmentAction(private val fragment: WeatherFragment, private val type: Int) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> fragment.weatherRepository.fetchWeatherData()
            1 -> {
                // The dialog appears only while no location has been received; otherwise this
                // action does nothing.
                if (fragment.locationSource.gpsUserLocationHelper.locationState.value == null) {
                    fragment.uiState.log("WeatherFragment onNoLocationFoundIconClick ")
                    // The negative button just dismisses; the positive one routes through
                    // DialogClickDispatcher with code 21.
                    val builder = AlertDialog.Builder(fragment.requireContext(), R.style.alertDialogStyle).setNegativeButton(fragment.stringProvider.getString(R.string.advanced_location_permission_denied_description_got_it), null).setPositiveButton(fragment.stringProvider.getString(R.string.advanced_location_permission_denied_description_go), DialogClickDispatcher(fragment, 21)).setTitle(fragment.stringProvider.getString(R.string.advanced_location_permission_denied_title)).setMessage(fragment.stringProvider.getString(R.string.advanced_location_permission_denied_description))
                    builder.create()
                    builder.show()
                }
            }
            else -> fragment.messageProvider.refresh()
        }
    }
}
