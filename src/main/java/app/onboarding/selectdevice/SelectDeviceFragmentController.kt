/*
 * Drives the select-device screen through the fragment's view lifecycle. Creating the view
 * installs an empty dropdown adapter and the submit handler. The first resume of each view fetches
 * devices on the IO dispatcher, and destroying the view drops the adapter and resets the load
 * flag. Results are shown on the main thread.
 */
package app.onboarding.selectdevice

import androidx.lifecycle.lifecycleScope
import app.device.model.DeviceModel
import androidx.appcompat.app.AlertDialog
import composeui.DropdownItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.doOnFragmentResumed
import lifecycle.doOnViewCreated
import lifecycle.doOnViewDestroyed
import app.camera.banner.LoadingOverlayHelper
import app.logging.LogLevel
import app.logging.Logger2
import onboarding.PresenterView
import app.device.repository.DeviceRepository
import dalritor.applink.base.network.data.ApiCallResult.ApiCallConnectivityError
import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.second_selectdevice.SelectDeviceFragment
import app.locale.StringProvider

class SelectDeviceFragmentController(
	val fragment: SelectDeviceFragment,
	val baseLoadingOverlayHelper: LoadingOverlayHelper,
	val deviceRepository: DeviceRepository,
	val stringProvider: StringProvider,
	val onboardingAddDeviceDelegate: PresenterView
) {
	val loadingState = Logger2(LogLevel.NONE, false, 0)
	var adapter: DropdownItems? = null
	/**
	 * Makes the device list load on the first resume of each view only, not on every return to the foreground.
	 */
	var devicesLoaded = false

	init {
		doOnViewCreated(::onViewCreated, fragment)
		doOnFragmentResumed(::onFragmentResumed, fragment)
		doOnViewDestroyed(::onViewDestroyed, fragment)
	}

	private fun onViewCreated() {
		val binding = fragment.binding
		binding.onboardingSelectdeviceSpinner.adapter = DropdownItems(ArrayList(), "")
		// Keeps the adapter reference so the background load can fill it and onViewDestroyed can
		// drop it.
		adapter = binding.onboardingSelectdeviceSpinner.adapter
		binding.onboardingSelectdeviceSubmit.setOnClickListener { SelectDeviceCallback(this, 1).invoke() }
	}

	private fun onFragmentResumed() {
		if (!devicesLoaded) {
			// Set before launching, so a second resume during the fetch starts no second load.
			devicesLoaded = true
			fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { loadDevices() }
		}
	}

	private fun onViewDestroyed() {
		adapter = null
		// Resetting the flag makes the next created view load the list again on its first resume.
		devicesLoaded = false
	}

	// Shows an alert on connectivity errors, otherwise lists the cellular devices
	private suspend fun loadDevices(){
		when(val result = deviceRepository.getCurrentDevices(true)) {
			is ApiCallConnectivityError -> {
				loadingState.debug("SelectDeviceFragmentController onConnectionError")
				withContext(Dispatchers.Main) {

					AlertDialog.Builder(fragment.requireContext(), R.style.AlertDialogTheme)
						.setTitle(stringProvider.getString2(R.string.alert_dialog_add_camera_title))
						.setMessage(
							stringProvider.getString2(
								when (fragment.arguments?.getParcelable<SelectDeviceFragmentBundle>("BUNDLE_SELECT_DEVICE")?.deviceSelectionThrough ?: PolicyType.CAMERA_LIST) {
									PolicyType.CAMERA_LIST -> R.string.alert_dialog_add_camera_message
									else -> R.string.alert_dialog_add_camera_message_battery_failure
								}
							)
						)
						.setPositiveButton(
							stringProvider.getString2(R.string.alert_dialog_add_camera_button)
						) { _, _ -> onboardingAddDeviceDelegate.isReady() }
						.create()
						.show()

				}
			}
			is ApiCallSuccess -> filterAndShowDevices(result.value)
			else -> filterAndShowDevices(emptyList())
		}
	}

	private suspend fun filterAndShowDevices(devices: List<DeviceModel>){
		val cellularDevices = devices.filter(DeviceModel::cellular)
		withContext(Dispatchers.Main) {
			// An empty list is logged as an error, but the code still clears the adapter and hides
			// the overlay.
			if (cellularDevices.isEmpty()) {
				loadingState.error("InvalidSelectDeviceException - SelectDeviceFragmentController - loadDevices()", InvalidSelectDeviceException(message = "devices.isEmpty() == true"))
			}
			// The adapter is null if the view was destroyed in the meantime, and then the items
			// are skipped.
			adapter?.apply {
				clearItems()
				// Clearing first keeps a reload from adding duplicates; for example, devices B and
				// A show as A, B.
				addItems(cellularDevices.sortedWith(compareBy(DeviceModel::name)).map(::DeviceSpinnerItem))
			}
			baseLoadingOverlayHelper.hideLoading()
		}
	}
}
